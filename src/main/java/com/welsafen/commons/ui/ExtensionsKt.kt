/*
 * Kotlin extension helpers for Android UI code. They cover view visibility, the soft keyboard,
 * lazily read Activity and Fragment extras, locale and configuration queries, and lazy values that
 * are forced by lifecycle events. Keyboard hiding goes through KeyboardUtils. Every lazy helper
 * reads its source once and caches the result, so later changes to intents or arguments are not
 * seen.
 */
@file:JvmName("ExtensionsKt")

package com.welsafen.commons.ui

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.icu.util.LocaleData
import android.icu.util.LocaleData.MeasurementSystem
import android.icu.util.ULocale
import android.telephony.TelephonyManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.welsafen.commons.R
import com.welsafen.commons.withSelfReference
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputEditText

fun View.hideKeyboardOnFocusLost() {
    // Replaces any earlier focus listener and hides only when focus is lost.
    setOnFocusChangeListener { view, hasFocus -> if (!hasFocus) KeyboardUtils.hideKeyboard(view) }
}

fun RecyclerView.adapterIsEmpty(): Boolean = !adapterIsNotEmpty()

/**
 * A missing adapter counts as empty, so adapterIsEmpty is true when no adapter is set.
 */
fun RecyclerView.adapterIsNotEmpty(): Boolean {
    val adapter = adapter
    return adapter != null && adapter.itemCount > 0
}

/**
 * Replaces any earlier editor-action listener and consumes only the DONE action. Returning false
 * lets other actions get their default handling.
 */
fun TextInputEditText.hideKeyboardOnDone() {
    setOnEditorActionListener { view, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Focus is cleared before the keyboard is hidden, so the field no longer appears
            // active.
            clearFocus()
            KeyboardUtils.hideKeyboard(view)

            true
        } else {
            false
        }
    }
}

/**
 * Adds a watcher without removing earlier ones, so calling this twice runs the action twice per
 * change. The action also fires on programmatic text changes.
 */
fun TextInputEditText.doAfterTextChange(action: () -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(
            charSequence: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(sequence: Editable?) {
            action()
        }
    })
}

fun <T> Activity.extra(key: String): Lazy<T> {
    // The cast to T is unchecked, so a value of the wrong type only fails where it is used.
    return lazy { intent?.extras?.get(key) as T }
}

val Context.country: String
    get() {
        // Prefers the network's country code and falls back to the configuration locale when the
        // network code is empty.
        var country = (getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkCountryIso
        if (country.isEmpty()) {
            country = resources.configuration.locale.country
        }
        return country
    }

/**
 * True for the UK and US measurement systems; usesMetricUnits is true only for SI.
 */
val ULocale.usesImperialUnits get() = arrayOf(MeasurementSystem.UK, MeasurementSystem.US).contains(
    LocaleData.getMeasurementSystem(this)
)

val ULocale.usesMetricUnits get() = LocaleData.getMeasurementSystem(this) == MeasurementSystem.SI

/**
 * GONE frees the view's layout space, while hide uses INVISIBLE and keeps that space.
 */
fun View.gone() {
    visibility = View.GONE
}

fun View.hide() {
    visibility = View.INVISIBLE
}

val Context.isDarkMode: Boolean
    get() {
        // Masks uiMode down to its night bits, so other mode bits do not affect the result.
        return resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }

/**
 * The answer comes from the isTablet boolean resource, so it follows the resource qualifiers that
 * apply to the device.
 */
val Context.isTablet get() = resources.getBoolean(R.bool.isTablet)

/**
 * A null view counts as not visible.
 */
fun View?.isVisible() = this?.visibility == View.VISIBLE

/**
 * Returns a lazy value that is forced when the owner reaches ON_CREATE. Earlier access initializes
 * it sooner, and later access reuses the cached value.
 */
fun <T> LifecycleOwner.onCreate(initializer: () -> T): Lazy<T> {
    return lazy(initializer).also {
        lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    // Reading value runs the initializer on first access only.
                    it.value
                }
            }
        )
    }
}

fun View.onLayoutOnce(action: () -> Unit) {
    // The listener unregisters itself after its first call.
    val listener = withSelfReference {
        ViewTreeObserver.OnGlobalLayoutListener {
            action()
            viewTreeObserver.removeOnGlobalLayoutListener(self)
        }
    }
    viewTreeObserver.addOnGlobalLayoutListener(listener)
}

/**
 * Same as onCreate, except the value is forced at ON_START.
 */
fun <T> LifecycleOwner.onStart(initializer: () -> T): Lazy<T> {
    return lazy(initializer).also {
        lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    it.value
                }
            }
        )
    }
}

/**
 * With viewHeight 1000, peekHeight becomes 600; the sheet then starts collapsed at that height.
 */
fun BottomSheetBehavior<FrameLayout>.setInitialCollapsedAppearance(viewHeight: Int) {
    hideFriction = 0.5f
    peekHeight = (viewHeight * 0.6).toInt()
    state = BottomSheetBehavior.STATE_COLLAPSED
}

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Unlike KeyboardUtils.showKeyboard, this asks for the keyboard even if the focus request fails.
 */
fun EditText.showKeyboard() {
    requestFocus()

    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * false maps to GONE, not INVISIBLE.
 */
fun Boolean.toVisibility() = if (this) View.VISIBLE else View.GONE

/**
 * Each default is the current padding, so callers pass only the sides they want to change.
 */
fun ShapeableImageView.updateContentPadding(
    leftPad: Int = contentPaddingLeft,
    topPad: Int = contentPaddingTop,
    rightPad: Int = contentPaddingRight,
    bottomPad: Int = contentPaddingBottom
) {
    setContentPadding(leftPad, topPad, rightPad, bottomPad)
}

fun <T> Fragment.extra(key: String): Lazy<T> {
    return lazy { arguments?.get(key) as T }
}

fun <T> Activity.extra(key: String, default: T): Lazy<T> {
    return lazy {
        // The default replaces a missing or null extra; a stored value is returned as is.
        intent?.extras?.get(key) as? T ?: default
    }
}

fun <T> Fragment.extra(key: String, default: T): Lazy<T> {
    return lazy {
        arguments?.get(key) as? T ?: default
    }
}
