/*
 * Builds and shows the edit screen's two dialogs: a save-as rename prompt and a modified-file
 * prompt offering discard or save and exit. Each dialog is added to the fragment manager under its
 * id as a string tag.
 */
package com.welsafen.mobile.preview.edit

import android.os.Bundle
import app.text.empty
import com.welsafen.mobile.DialogRename
import com.welsafen.mobile.R
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog

/**
 * These ids go into the dialog arguments and also serve as fragment tags, so they must stay
 * distinct.
 */
const val DIALOG_ID_SAVE = 1
const val DIALOG_ID_SAVE_AS = 2

private fun EditPdfActivity.buildSaveAsDialogArgs(): Bundle =
        WelsafenBottomButtonsDialog.Builder().apply {
            setId(DIALOG_ID_SAVE_AS)
            setCancelable(true)
            setTitle(resources.getString(R.string.save_as_pdf))
            setMessage(String.empty())
            setRightBtnTxt(resources.getString(R.string.save))
        }.build()

/**
 * The given name is passed to DialogRename along with the prompt text, and the dialog is added
 * under the tag "2".
 */
fun EditPdfActivity.showSaveAsDialog(name: String) {
    val dialog = DialogRename.newInstance(
            buildSaveAsDialogArgs(),
            resources.getString(R.string.enter_new_file_name),
            name,
            true
    )
    supportFragmentManager.beginTransaction()
            .add(dialog, DIALOG_ID_SAVE_AS.toString())
            .commit()
}


private fun EditPdfActivity.buildSaveDialogArgs(): Bundle {
    return WelsafenBottomButtonsDialog.Builder().apply {
        setId(DIALOG_ID_SAVE)
        setCancelable(true)
        setTitle(context.getString(R.string.file_modified))
        setMessage(this@buildSaveDialogArgs.getString(R.string.text_edited_message))
        setLeftBtnTxt(this@buildSaveDialogArgs.getString(R.string.discard))
        setRightBtnTxt(this@buildSaveDialogArgs.getString(R.string.save_and_exit))
    }.build()
}

/**
 * Shows the modified-file prompt under the tag "1", with discard on the left button and save and
 * exit on the right.
 */
fun EditPdfActivity.showSaveDialog() {
    supportFragmentManager.beginTransaction()
            .add(WelsafenBottomButtonsDialog.getInstance(buildSaveDialogArgs()),
                    DIALOG_ID_SAVE.toString())
            .commit()
}
