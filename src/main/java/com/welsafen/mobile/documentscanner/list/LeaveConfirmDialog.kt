/*
 * Shows the leave-confirmation bottom-buttons dialog, with its title, message and two button
 * labels taken from string resources, id 0 and cancelable. It is added to the fragment's child
 * fragment manager under the tag "0"; the commit is carried out asynchronously.
 */
package com.welsafen.mobile.documentscanner.list

import androidx.fragment.app.Fragment
import com.welsafen.mobile.R
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog

class LeaveConfirmDialog(private val fragment: Fragment) {

    fun build() {
        val dialogBuilder = WelsafenBottomButtonsDialog.Builder().apply {
            setTitle(fragment.getString(R.string.document_scanner_leave_title))
            setMessage(fragment.getString(R.string.document_scanner_leave_message))
            setLeftBtnTxt(fragment.getString(R.string.document_scanner_leave_left_btn))
            setRightBtnTxt(fragment.getString(R.string.document_scanner_leave_right_btn))
            setId(0)
            setCancelable(true)
        }

        val dialog = WelsafenBottomButtonsDialog.getInstance(dialogBuilder.build())

        // Adding it through childFragmentManager ties the dialog to this fragment's lifecycle.
        fragment.childFragmentManager.beginTransaction().apply {
            add(dialog, 0.toString())
            commit()
        }
    }
}
