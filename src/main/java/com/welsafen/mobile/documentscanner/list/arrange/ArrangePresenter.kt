/*
 * Drives the page arrangement screen: it hands the page list to the view, keeps the latest order
 * it is given, and picks the result code the view finishes with on back, home, discard, save or
 * proceed. Leaving by back or home after a change shows a confirmation dialog first, and saving or
 * proceeding with changes logs a rearrange event. Crop results arrive through onActivityResult and
 * are merged into the matching page.
 */
package com.welsafen.mobile.documentscanner.list.arrange

import android.app.Activity
import android.content.Intent
import com.welsafen.analytics.events.ScannerEvents
import com.welsafen.mobile.documentscanner.list.DocumentScannerPageItem

/**
 * Presenter for the page arrangement screen
 */
class ArrangePresenter(
	private val view: ArrangeView,
	private var items: List<DocumentScannerPageItem>,
	private val arrangeStorage: OnboardingStorage,
	val originalItems: List<DocumentScannerPageItem>
) {

	fun onViewCreated() {
		view.initAdapter(items)
		// The onboarding hint is offered only while storage still asks for it and there are at
		// least two pages.
		if (arrangeStorage.isOnboardingNeeded() && items.size > 1) {
			view.showOnboardingMessage()
		}
	}

	/**
	 * Uses list equality, so order matters: pages A,B against B,A counts as modified, and so does
	 * a removed page.
	 */
	private fun wasDataSetModified() = originalItems != items

	private fun onCropFinished(croppedItem: DocumentScannerPageItem) {
		// Matches by original photo path and updates that item in place; if nothing matches, no
		// item changes but the view is still notified.
		items.firstOrNull { it.originalPhotoPath == croppedItem.originalPhotoPath }.apply {
			this?.corners = croppedItem.corners
			this?.thumbnailPhotoPath = croppedItem.thumbnailPhotoPath
		}
		view.notifyItemChanged(croppedItem)
	}

	fun onBackPressed(){
		navigateBackwards()
	}

	private fun navigateBackwards(){
		when {
			wasDataSetModified() -> view.showConfirmationDialog()
			else                 -> view.onArrangementFinished(Activity.RESULT_CANCELED)
		}
	}

	fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// Only request code 0 with RESULT_OK and non-null data is handled, and the extra is cast
		// straight to DocumentScannerPageItem.
		if (requestCode == 0 && resultCode == Activity.RESULT_OK && data != null) {
			data.getSerializableExtra("TAG_RESULT_DocumentScannerCropActivity")
				.let { it as DocumentScannerPageItem }
				.let { onCropFinished(it) }
		}
	}

	fun rotate(item: DocumentScannerPageItem) {
		item.rotate()
		view.notifyItemChanged(item)
	}

	fun onItemTap(){
		view.showOnboardingMessage()
	}

	fun onItemMoved(){
		arrangeStorage.setOnboardingShown()
	}

	fun onDataSetModified(items: List<DocumentScannerPageItem>) {
		this.items = items
	}

	fun onHomeClicked(){
		navigateBackwards()
	}

	fun onDiscardClicked() {
		view.onArrangementFinished(Activity.RESULT_CANCELED)
	}

	fun onSaveClicked(){
		view.onArrangementFinished(Activity.RESULT_OK)
		ScannerEvents.createArrangePageRearrange().log()
	}

	/**
	 * Unlike Save, Proceed returns RESULT_OK and logs only when the order differs from
	 * originalItems.
	 */
	fun onProceedClicked(){
		if(wasDataSetModified()) {
			view.onArrangementFinished(Activity.RESULT_OK)
			ScannerEvents.createArrangePageRearrange().log()
		} else {
			view.onArrangementFinished(Activity.RESULT_CANCELED)
		}
	}

}
