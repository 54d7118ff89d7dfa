/*
 * Shows a cancelable confirmation dialog with a Discard button on the left and a Save button on
 * the right. It builds the options, wraps them in a WelsafenBottomButtonsDialog instance and adds
 * that to the fragment's child fragment manager.
 */
package com.welsafen.mobile.documentscanner.list.arrange

import androidx.fragment.app.Fragment
import com.welsafen.mobile.R
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog

/**
 * Builds the WelsafenBottomButtonsDialog to be displayed during arrangement flow
 */
class ArrangeDialogBuilder(private val fragment: Fragment) {

	fun build() {
		WelsafenBottomButtonsDialog.Builder()
				.apply {
					setLeftBtnTxt(fragment.getString(R.string.discard))
					setRightBtnTxt(fragment.getString(R.string.save))
					setId(0)
					setTitle(fragment.getString(R.string.document_scanner_arrange_back_title))
					setCancelable(true)
					setMessage(fragment.getString(R.string.document_scanner_arrange_back))
				}.build()
				.let { WelsafenBottomButtonsDialog.getInstance(it) }
				.let {
					fragment.childFragmentManager.beginTransaction().also { transaction ->
						transaction.add(it, "0")
						// commit() throws IllegalStateException once the fragment's state has been
						// saved, so build() must run while the fragment is active.
						transaction.commit()
					}
				}
	}
}
