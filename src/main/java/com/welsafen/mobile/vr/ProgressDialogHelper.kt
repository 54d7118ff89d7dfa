/*
 * Holds one reference to an indeterminate, cancelable progress dialog. clear dismisses it and
 * drops the reference, so repeated clears do nothing.
 */
package com.welsafen.mobile.vr

import android.app.ProgressDialog
import android.content.Context
import androidx.annotation.StringRes

class ProgressDialogHelper {
    var progressDialog: ProgressDialog? = null

    val isActive: Boolean
        get() = progressDialog?.isShowing ?: false

    fun create(context: Context, @StringRes messageResId: Int) {
        progressDialog = ProgressDialog.show(context, null, context.getString(messageResId), true, true)
    }

    fun clear() {
        progressDialog?.dismiss()
        progressDialog = null
    }
}
