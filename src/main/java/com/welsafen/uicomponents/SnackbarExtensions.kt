/*
 * Gives Kotlin callers extension forms and Java callers static forms of SnackbarUtils' message
 * calls. Each forwards its arguments unchanged and returns whatever SnackbarUtils returns. Int
 * arguments are string resource ids, which lint checks through @StringRes; String arguments are
 * passed on as the text.
 */
package com.welsafen.uicomponents

import android.app.Activity
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/*
 * Stand-in: the first commit imports these Kotlin forms of SnackbarUtils but has no copy of them.
 * Each one hands its arguments to the SnackbarUtils method of the same shape.
 */

fun View.showMessage(@StringRes message: Int) = SnackbarUtils.showMessage(this, message)

fun View.showMessage(message: String) = SnackbarUtils.showMessage(this, message)

/**
 * Fragment has only this extension form; there is no showMessageIn that takes a Fragment.
 */
fun Fragment.showMessage(@StringRes message: Int) = SnackbarUtils.showMessage(this, message)

fun Fragment.showMessage(message: String) = SnackbarUtils.showMessage(this, message)

fun Activity.showMessage(@StringRes message: Int) = SnackbarUtils.showMessage(this, message)

fun Activity.showMessage(message: String) = SnackbarUtils.showMessage(this, message)

@JvmName("showMessageIn")
fun showMessage(view: View, @StringRes message: Int) = SnackbarUtils.showMessage(view, message)

@JvmName("showMessageIn")
fun showMessage(view: View, message: String) = SnackbarUtils.showMessage(view, message)

@JvmName("showMessageIn")
fun showMessage(activity: Activity, @StringRes message: Int) = SnackbarUtils.showMessage(activity, message)

@JvmName("showMessageIn")
fun showMessage(activity: Activity, message: String) = SnackbarUtils.showMessage(activity, message)

fun Fragment.showMessageWithAction(message: String, action: String, listener: View.OnClickListener) =
    SnackbarUtils.showMessageWithAction(this, message, action, listener)

fun Activity.showMessageWithAction(message: String, action: String, listener: View.OnClickListener) =
    SnackbarUtils.showMessageWithAction(this, message, action, listener)

/**
 * The same clash applies here, because Fragment.showMessageWithAction would otherwise compile to
 * the same static signature as this function.
 */
@JvmName("showMessageWithActionIn")
fun showMessageWithAction(fragment: Fragment, message: String, action: String, listener: View.OnClickListener) =
    SnackbarUtils.showMessageWithAction(fragment, message, action, listener)

/**
 * View has no extension form of showMessageWithAction, so here the rename only keeps the Java name
 * in line with the Fragment version.
 */
@JvmName("showMessageWithActionIn")
fun showMessageWithAction(view: View, message: String, action: String, listener: View.OnClickListener) =
    SnackbarUtils.showMessageWithAction(view, message, action, listener)
