/*
 * Shows a bottom-buttons dialog whose right button closes it. newInstance stores the caller's
 * bundle as fragment arguments, so they remain available when the fragment is recreated.
 */
package com.welsafen.mobile.login.ui.fragment

import android.os.Bundle
import android.view.View
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog

/** Bottom-buttons dialog whose right button dismisses it. */
class LoginRequestDialog : WelsafenBottomButtonsDialog() {
    companion object {
        const val TAG = "LoginRequestDialog.TAG"

        fun newInstance(args: Bundle): LoginRequestDialog {
            val fragment = LoginRequestDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getOnRightBtnClickedListener(): View.OnClickListener =
            View.OnClickListener { dismiss() }
}
