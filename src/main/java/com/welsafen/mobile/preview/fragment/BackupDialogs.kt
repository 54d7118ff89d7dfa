/*
 * Shows a cancelable two-button bottom dialog about a backup for a named file, hosted by the
 * preview fragment. buildBackupDialogArgs packs string resources into a Bundle, showBackupDialog
 * passes it with DIALOG_ID_BACKUP, and showDialog adds the dialog to the child fragment manager.
 */
@file:JvmName("BackupDialogs")

package com.welsafen.mobile.preview.fragment

import android.os.Bundle
import com.welsafen.mobile.R
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog

const val DIALOG_ID_BACKUP = 3

private fun buildBackupDialogArgs(fragment: DownloadingPreviewFragment, id: Int, name: String): Bundle {
  return WelsafenBottomButtonsDialog.Builder().run {
    setId(id)
    setCancelable(true)
    setTitle(fragment.context?.getString(R.string.backup_dialog_title, name))
    setMessage(fragment.getString(R.string.backup_dialog_message))
    setLeftBtnTxt(fragment.getString(R.string.backup_dialog_left))
    setRightBtnTxt(fragment.getString(R.string.backup_dialog_right))
    build()
  }
}

fun DownloadingPreviewFragment.showBackupDialog(name: String) {
  val args = buildBackupDialogArgs(this, DIALOG_ID_BACKUP, name)
  showDialog(args, DIALOG_ID_BACKUP)
}

fun DownloadingPreviewFragment.showDialog(bundle: Bundle, id: Int) {
  val fragmentManager = childFragmentManager
  val fragment = WelsafenBottomButtonsDialog.getInstance(bundle)
  // The id's string form becomes the fragment tag, which can be used to find this dialog later.
  fragmentManager.beginTransaction().add(fragment, id.toString()).commit()
}
