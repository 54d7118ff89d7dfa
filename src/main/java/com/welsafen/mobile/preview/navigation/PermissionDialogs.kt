/*
 * Shows a one-button failure dialog with a given message in a host fragment. buildDialogArgs packs
 * the title, message, button text and a fixed id into a Bundle. showPermissionDialog adds the
 * dialog under a tag made from that id.
 */
@file:JvmName("PermissionDialogsKt")

package com.welsafen.mobile.preview.navigation

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.welsafen.mobile.R
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog

private const val DIALOG_ID_NO_PERMISSION = 4
private const val TAG_DIALOG_NO_PERMISSION = DIALOG_ID_NO_PERMISSION.toString()

private fun Context.buildDialogArgs(message: String): Bundle {
    val builder = WelsafenBottomButtonsDialog.Builder()
    builder.setId(DIALOG_ID_NO_PERMISSION)
    builder.setCancelable(true)
    builder.setTitle(getString(R.string.action_fail))
    builder.setMessage(message)
    builder.setRightBtnTxt(getString(R.string.ok))
    return builder.build()
}

fun showPermissionDialog(hostFragment: Fragment, message: String) {
    // The tag check stops a second call from stacking another dialog while one is attached, so
    // that call's message is not shown.
    if (hostFragment.childFragmentManager.findFragmentByTag(TAG_DIALOG_NO_PERMISSION) == null) {
        hostFragment.childFragmentManager.beginTransaction()
            .add(WelsafenBottomButtonsDialog.getInstance(hostFragment.requireContext().buildDialogArgs(message)), TAG_DIALOG_NO_PERMISSION)
            .commit()
    }
}
