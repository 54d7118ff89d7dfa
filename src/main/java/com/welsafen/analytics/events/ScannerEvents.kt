/*
 * Builds document scanner analytics events named "Document Scanner: " plus an action. Private
 * helpers add sub-prefixes to that name. Crop events use " - " as the separator, while add,
 * arrange and preview events use ": ". One shared timestamp links startLoggingProcessingTime to
 * createScannedDocProcessing, so the start call must come first.
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.ActionType
import com.welsafen.analytics.AnalyticsArgument
import com.welsafen.analytics.AnalyticsEventData

/**
 * Analytics for Document Scanner
 */
object ScannerEvents {

    private const val DOCUMENT_SCANNER = "Document Scanner"
    private const val CROP = "Crop"
    private const val ADD = "Add"
    const val ADD_DOC_NOT_DETECTED = "Add: Doc Not Detected"
    private const val PREVIEW = "Preview"
    private const val ARRANGE_PAGES = "Arrange Pages"
    const val ARRANGE_PAGE  = "Arrange Page"
    const val PREVIEW_PAGE  = "Preview Page"
    /**
     * Raw argument key used by createSubmit instead of an AnalyticsArgument value.
     */
    private const val PAGE_COUNT = "PageCnt"
    /**
     * Start time in epoch milliseconds, set by startLoggingProcessingTime; it stays 0 until the
     * first call.
     */
    private var processingTime: Long = 0

    @JvmStatic fun createAddDocDetected() = addEvent("Doc Detected")

    @JvmStatic fun createAddDocFromGallery() = addEvent("Doc From Gallery")

    @JvmStatic fun createArrangePageRearrange() = arrangePagesEvent("Rearrange")

    @JvmStatic fun createArrangePageRemovePage() = arrangePagesEvent("Remove Page")

    @JvmStatic fun createArrangePageRotate() = arrangePagesEvent("Rotate")

    @JvmStatic fun createArrangePageShow() = arrangePagesEvent(ActionType.SHOW.value)

    @JvmStatic fun createCancel() = event(ActionType.CANCEL.value)

    @JvmStatic
    fun createCropCancel() = cropEvent(ActionType.CANCEL.value)

    @JvmStatic
    fun createCropConfirm() = cropEvent(ActionType.CONFIRM.value)

    @JvmStatic
    fun createCropEdit() = cropEvent(ActionType.EDIT.value)

    @JvmStatic fun createCropStart(via: String) =
            cropEvent(ActionType.START.value).addArgument(AnalyticsArgument.VIA.value, via)

    @JvmStatic fun createPreviewPageSwipe() = previewEvent("Page Swipe")

    @JvmStatic fun createPreviewRemoveDoc() = previewEvent("Remove Doc")

    @JvmStatic fun createPreviewRotate() = previewEvent("Rotate")

    @JvmStatic fun createRename() = event("Rename File And Submit")

    @JvmStatic
    fun createScannedDocProcessing(): AnalyticsEventData {
        val eventData = addEvent("Scanned Doc Processing")
        // Elapsed seconds since the last start call: a start at 10_000 ms and a call at 12_500 ms
        // give 2.5. Without a prior start the result is the whole epoch time in seconds.
        val time = (System.currentTimeMillis() - processingTime).toFloat() / 1_000
        eventData.addArgument(AnalyticsArgument.TIME.value, time)
        return eventData
    }

    @JvmStatic fun createShow() = event(ActionType.SHOW.value)

    @JvmStatic
    fun createSubmit(count: Int) =
            event(ActionType.SUBMIT.value).addArgument(PAGE_COUNT, count)

    @JvmStatic fun createTapToFocus() = event("Tap To Focus")

    @JvmStatic
    fun startLoggingProcessingTime() {
        processingTime = System.currentTimeMillis()
    }

    private fun addEvent(name: String) = event("$ADD: $name")

    private fun arrangePagesEvent(name: String) = event("$ARRANGE_PAGES: $name")

    /**
     * Yields names like "Document Scanner: Crop - " followed by the action.
     */
    private fun cropEvent(name: String) = event("$CROP - $name")

    private fun event(name: String) = AnalyticsEventData("$DOCUMENT_SCANNER: $name")

    private fun previewEvent(name: String) = event("$PREVIEW: $name")
}
