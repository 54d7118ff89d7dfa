/*
 * Keeps the ordered list of scanned pages for the document list screen, and turns user actions and
 * child-activity results into calls on the view and the cache manager. The list and the
 * camera-started flag come from RestoredData at construction and go back into a Bundle through
 * saveState, so a recreated screen resumes where it stopped. Every reassignment of the list is
 * followed by imagesChanged, which reopens the camera when the list is empty and pushes the new
 * list to the view. Edits to a single page change that page in place and only call
 * notifyItemUpdated.
 */
package com.welsafen.mobile.documentscanner.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.welsafen.analytics.events.ScannerEvents
import com.welsafen.mobile.documentscanner.list.arrange.DocumentScannerArrangeActivity
import com.welsafen.mobile.documentscanner.list.utils.CacheManager
import rx.Subscription
import rx.subscriptions.Subscriptions
import java.io.Serializable

class DocumentScannerListPresenter(
    private val context: Context,
    private val view: DocumentScannerListView,
    private val cacheManager: CacheManager,
    restoredData: RestoredData
) {

    data class RestoredData(val list: List<DocumentScannerPageItem>, val cameraStartedWhenScreenOpened: Boolean)

    object RestoredDataBundleHelper {
        private const val LIST_EXTRA = "list_extra"
        private const val CAMERA_STARTED_EXTRA = "camera_started_extra"

        /**
         * A null bundle means a fresh screen, giving an empty list with the camera not yet
         * started. A non-null bundle must hold the list written by toBundle, because casting a
         * missing list to a non-null List throws.
         */
        fun bundleToData(bundle: Bundle?): RestoredData =
            if (bundle != null) {
                RestoredData(
                    bundle.getSerializable(LIST_EXTRA) as List<DocumentScannerPageItem>,
                    bundle.getBoolean(CAMERA_STARTED_EXTRA)
                )
            } else {
                RestoredData(emptyList(), false)
            }

        fun toBundle(list: List<DocumentScannerPageItem>, cameraStarted: Boolean, bundle: Bundle) {
            // The cast throws ClassCastException if the current list implementation is not
            // Serializable.
            bundle.putSerializable(LIST_EXTRA, list as Serializable)
            bundle.putSerializable(CAMERA_STARTED_EXTRA, cameraStarted as Serializable)
        }
    }

    interface DocumentScannerListView {
        fun showConfirmationDialog()
        fun openImagePreviewActivity(pageItem: DocumentScannerPageItem)
        fun openCropActivity(pageItem: DocumentScannerPageItem)
        fun startCamera()
        fun onImagesUpdated(list: List<DocumentScannerPageItem>, updateRecyclerView: Boolean)
        fun openArrangeActivity(list: List<DocumentScannerPageItem>)
        fun openUploadActivity(list: List<DocumentScannerPageItem>)
        fun finish()
        fun notifyItemUpdated()
        fun showProgressDialog(show: Boolean)
    }

    private var subscription: Subscription = Subscriptions.empty()

    private var list: List<DocumentScannerPageItem> = restoredData.list
    private var cameraStartedWhenScreenOpened = restoredData.cameraStartedWhenScreenOpened

    /**
     * Callers replace the list first and then call this. Of these callers, only addPage passes
     * true for updateRecyclerView.
     */
    private fun imagesChanged(updateRecyclerView: Boolean) {
        if (list.isEmpty()) {
            // start camera right away if document is empty
            view.startCamera()
        }
        view.onImagesUpdated(list, updateRecyclerView)
    }

    /**
     * Results are dispatched by request code, so these codes must match the ones the view uses
     * when it starts each activity. A result that fits no branch, such as a cancelled crop or
     * arrange, is ignored. Code 0 is handed on whatever its result code, because a cancel there
     * can close the screen.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            1 == requestCode &&
                    Activity.RESULT_OK == resultCode && data != null -> {
                // The arrange screen returns the whole reordered list, which replaces the current
                // one.
                val result = data.getSerializableExtra(DocumentScannerArrangeActivity.TAG_RESULT)
                        as ArrayList<DocumentScannerPageItem>
                onArrangeFinished(result)
            }

            0 == requestCode -> onCameraRequestResult(resultCode, data)

            // A successful result for code 2 clears all cached images before the screen finishes.
            2 == requestCode && Activity.RESULT_OK == resultCode -> {
                cacheManager.removeAllCacheImages(context)
                view.finish()
            }

            // Codes 3 and 4 each return one edited page under different extra keys, and both go
            // through onModificationFinished.
            3 == requestCode &&
                    Activity.RESULT_OK == resultCode && data != null -> {
                val result =
                    data.getSerializableExtra("TAG_RESULT_DocumentScannerCropActivity") as DocumentScannerPageItem
                onModificationFinished(result)
            }

            4 == requestCode &&
                    Activity.RESULT_OK == resultCode && data != null -> {
                val result =
                    data.getSerializableExtra("TAG_RESULT_DocumentScannerImagePreviewActivity") as DocumentScannerPageItem
                onModificationFinished(result)
            }
        }
    }

    /**
     * A result with no intent or no extras adds nothing. A cancel closes the screen only while no
     * pages exist, so cancelling a later shot leaves the document open. Other result codes are
     * ignored.
     */
    private fun onCameraRequestResult(resultCode: Int, data: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                if (data != null) {
                    data.extras?.let { extras ->
                        val value = extras.getSerializable("camera-page-item-result")
                        addPage(value as DocumentScannerPageItem)
                    }
                }
            }
            Activity.RESULT_CANCELED -> {
                if (list.isEmpty()) {
                    // close activity if user hasn't taken any pictures
                    ScannerEvents.createCancel().log()
                    view.finish()
                }
            }
        }
    }

    private fun onModificationFinished(it: DocumentScannerPageItem) {
        // Pages are matched by originalPhotoPath rather than identity, because the returned page
        // is a different object from the stored one. The edited page must still be in the list, or
        // this throws. Only corners, thumbnail path and rotation are copied onto the stored page,
        // so the list itself is not replaced.
        val listItem = list.find { element -> element.originalPhotoPath == it.originalPhotoPath }
                ?: throw IllegalStateException("List has to contain $it")
        listItem.corners = it.corners
        listItem.thumbnailPhotoPath = it.thumbnailPhotoPath
        listItem.photoRotation = it.photoRotation
        view.notifyItemUpdated()
    }

    fun onArrangeClicked() {
        ScannerEvents.createArrangePageShow().log()
        view.openArrangeActivity(list)
    }

    fun onProceedClicked() {
        view.openUploadActivity(list)
    }

    private fun onArrangeFinished(result: List<DocumentScannerPageItem>) {
        // delete removed cache images
        cacheManager.removeCache(list.filter { page -> result.none { kept -> page.originalPhotoPath == kept.originalPhotoPath } })

        list = result
        imagesChanged(false)
    }

    fun onPageRemoved(page: DocumentScannerPageItem) {
        ScannerEvents.createPreviewRemoveDoc().log()
        // minus builds a new list without the first element equal to page, using
        // DocumentScannerPageItem equality.
        list -= page
        cacheManager.removeCache(page)

        imagesChanged(false)
    }

    fun onRotateClicked(pageItem: DocumentScannerPageItem) {
        // rotate changes the page in place, so the list is kept and only notifyItemUpdated is
        // needed.
        pageItem.rotate()
        view.notifyItemUpdated()
        ScannerEvents.createPreviewRotate().log()
    }

    fun onItemClicked(pageItem: DocumentScannerPageItem) {
        view.openImagePreviewActivity(pageItem)
    }

    fun onAddClicked() {
        view.startCamera()
    }

    /**
     * The new page is appended at the end. The camera result uses this, and it is also public.
     */
    fun addPage(pageItem: DocumentScannerPageItem) {
        list += pageItem
        imagesChanged(true)
    }

    fun onCropClicked(pageItem: DocumentScannerPageItem) {
        ScannerEvents.createCropStart("Preview Page").log()
        view.openCropActivity(pageItem)
    }

    /**
     * The flag is saved by saveState, so the camera opens automatically only once, even across
     * recreation. The view always gets the current list with updateRecyclerView set to true.
     */
    fun start() {
        if (!cameraStartedWhenScreenOpened && list.isEmpty()) {
            // start camera right away if document is empty
            view.startCamera()
            cameraStartedWhenScreenOpened = true
        }
        view.onImagesUpdated(list, true)
    }

    /**
     * The host must call this while saving state, so that RestoredData holds the same list and
     * flag after recreation.
     */
    fun saveState(outBundle: Bundle) =
        RestoredDataBundleHelper.toBundle(list, cameraStartedWhenScreenOpened, outBundle)

    fun onDestroyView() {
        if (!subscription.isUnsubscribed) {
            subscription.unsubscribe()
        }
    }

    /**
     * An empty document closes at once. Otherwise the view asks for confirmation, and leaving is
     * then handled by onLeaveButtonClicked.
     */
    fun onBackClicked() {
        if (list.isEmpty()) {
            ScannerEvents.createCancel().log()
            // close activity if user didn't take any document
            view.finish()
        } else {
            view.showConfirmationDialog()
        }
    }

    /**
     * Unlike a back press on an empty list, this also clears the image cache before closing.
     */
    fun onLeaveButtonClicked() {
        ScannerEvents.createCancel().log()
        cacheManager.removeAllCacheImages(context)
        view.finish()
    }
}
