package com.welsafen.mobile.documentscanner.list.arrange

import com.welsafen.mobile.documentscanner.list.DocumentScannerPageItem

/**
 * Listener for returning result to main view after arrangement has ended
 */
interface OnArrangementFinishedListener {
	/**
	 * Receives the arranged pages and a result code saying whether to keep them.
	 */
	fun onArrangmenetFinished(items: List<DocumentScannerPageItem>, resultCode: Int)
}
