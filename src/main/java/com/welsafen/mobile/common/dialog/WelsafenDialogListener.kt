/*
 * Gives dialog hosts default callbacks: both bottom buttons just dismiss the dialog and cancelling
 * does nothing, so an implementer must supply only getContext and override what differs.
 */
package com.welsafen.mobile.common.dialog

import android.content.Context

interface WelsafenDialogListener : WelsafenDialog.WelsafenDialogHost {
    override fun onLeftBtnClicked(welsafenDialog: WelsafenBottomButtonsDialog) {
        welsafenDialog.dismiss()
    }

    override fun onRightBtnClicked(welsafenDialog: WelsafenBottomButtonsDialog) {
        welsafenDialog.dismiss()
    }

    override fun onCancelled(welsafenDialog: WelsafenDialog) {
        /* no-op */
    }

    override fun getContext(): Context
}
