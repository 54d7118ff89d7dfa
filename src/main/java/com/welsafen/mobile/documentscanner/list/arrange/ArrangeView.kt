/*
 * Callbacks the presenter uses to fill the list, refresh one page, show the hint or the dialog,
 * and finish with a result code.
 */
package com.welsafen.mobile.documentscanner.list.arrange

import com.welsafen.mobile.documentscanner.list.DocumentScannerPageItem

/**
 * View contract for the page arrangement screen
 */
interface ArrangeView {
	fun initAdapter(items: List<DocumentScannerPageItem>)

	fun notifyItemChanged(item: DocumentScannerPageItem)

	fun showOnboardingMessage()

	fun showConfirmationDialog()

	fun onArrangementFinished(resultCode: Int)
}
