package com.welsafen.mobile.documentscanner

import android.app.ProgressDialog
import androidx.appcompat.app.AppCompatActivity
import com.welsafen.mobile.R

/**
 * Blocking progress shown while scanned pages are processed or the PDF is generated. The dialog is
 * built on the first show, so the holder may be created before the activity is.
 */
class DocumentScannerProgressDialog(private val activity: AppCompatActivity) {

    private var progressDialog: ProgressDialog? = null

    fun show() {
        // Reused while shown, so repeated calls do not stack dialogs.
        val dialog = progressDialog ?: ProgressDialog(activity).apply {
            setMessage(activity.getString(R.string.processing_file))
            isIndeterminate = true
            setCancelable(false)
        }
        progressDialog = dialog
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    fun hide() {
        progressDialog?.dismiss()
        progressDialog = null
    }
}
