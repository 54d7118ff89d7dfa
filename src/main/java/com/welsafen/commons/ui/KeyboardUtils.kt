/*
 * Shows and hides the soft keyboard through the view's InputMethodManager. Top-level wrappers let
 * callers use either extension or plain function syntax.
 */
package com.welsafen.commons.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {

    @JvmStatic
    fun showKeyboard(view: View) {
        // Asks for the keyboard only if the view actually takes focus.
        if (view.requestFocus()) {
            getInputMethodManager(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    @JvmStatic
    fun hideKeyboard(view: View): Boolean {
        // Hides through the view's window token and returns the manager's result.
        return getInputMethodManager(view).hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun getInputMethodManager(view: View): InputMethodManager {
        return (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
    }
}

/** Callers write both view.hideKeyboard() and hideKeyboard(view). */
fun View.hideKeyboard(): Boolean = KeyboardUtils.hideKeyboard(this)

/**
 * Renamed for the JVM because otherwise it would clash with the extension above, which compiles to
 * the same static signature.
 */
@JvmName("hideKeyboardOf")
fun hideKeyboard(view: View): Boolean = KeyboardUtils.hideKeyboard(view)
