/*
 * Produces analytics event data for the BIM file preview: viewer gestures, file opens, and the
 * extension download and download suggestion flows. Every name goes through event, which adds the
 * "BIM File Preview: " prefix and a PLATFORM argument of "Mobile", then runs an optional block on
 * the same object. The paired public FromSuggestion and FromPreview methods each fix a
 * BimPreviewSource, so callers never pass the source themselves.
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.ActionType
import com.welsafen.analytics.AnalyticsArgument.EXTENSION
import com.welsafen.analytics.AnalyticsArgument.PLATFORM
import com.welsafen.analytics.AnalyticsArgument.SOURCE
import com.welsafen.analytics.AnalyticsArgument.TYPE
import com.welsafen.analytics.AnalyticsEventData
import com.welsafen.analytics.addArgument
import com.welsafen.commons.file.getFileExtension

object BimPreviewEvents {

    private const val EVENT_PREFIX = "BIM File Preview"

    private const val ZOOM = "Zoom"
    private const val PAN = "Pan"
    private const val ROTATE = "Rotate"
    private const val EXTENSION_DOWNLOAD = "Extension Download"
    private const val OPEN_FILE = "Open File"
    private const val DOWNLOAD_SUGGESTION = "Download Suggestion"

    fun openFile(fileName: String): AnalyticsEventData =
        event(OPEN_FILE) { addArgument(EXTENSION, getFileExtension(fileName)) }

    fun zoom(): AnalyticsEventData = event(ZOOM)

    fun pan(): AnalyticsEventData = event(PAN)

    fun rotate(): AnalyticsEventData = event(ROTATE)

    fun extensionDownloadInitFromSuggestion(): AnalyticsEventData =
        extensionDownloadInit(BimPreviewSource.SUGGESTION)

    fun extensionDownloadInitFromPreview(): AnalyticsEventData =
        extensionDownloadInit(BimPreviewSource.PREVIEW)

    /**
     * The base name EXTENSION_DOWNLOAD is combined through with with INIT, COMPLETE or ERROR,
     * which gives three distinct download events from one constant.
     */
    fun extensionDownloadComplete(): AnalyticsEventData = event(EXTENSION_DOWNLOAD with ActionType.COMPLETE)

    /**
     * The numeric code is folded into a TYPE string; errorCode 404 gives the argument "Error code
     * = 404".
     */
    fun extensionDownloadError(errorCode: Int): AnalyticsEventData =
        event(EXTENSION_DOWNLOAD with ActionType.ERROR) {
            addArgument(TYPE, "Error code = $errorCode")
        }

    fun downloadSuggestionShowFromSuggestion(): AnalyticsEventData =
        downloadSuggestionShow(BimPreviewSource.SUGGESTION)

    fun downloadSuggestionShowFromPreview(): AnalyticsEventData =
        downloadSuggestionShow(BimPreviewSource.PREVIEW)

    fun downloadSuggestionDismiss(): AnalyticsEventData = event(DOWNLOAD_SUGGESTION with ActionType.DISMISS)

    /**
     * value is the text stored in the SOURCE argument; SUGGESTION, for example, records
     * "Suggestion".
     */
    enum class BimPreviewSource(val value: String) {
        SUGGESTION("Suggestion"),
        PREVIEW("Preview")
    }

    /**
     * The source is passed as the enum constant's value, and the INIT action is added to the
     * extension download name.
     */
    private fun extensionDownloadInit(source: BimPreviewSource): AnalyticsEventData =
        event(EXTENSION_DOWNLOAD with ActionType.INIT) { addArgument(SOURCE, source.value) }

    private fun downloadSuggestionShow(source: BimPreviewSource): AnalyticsEventData =
        event(DOWNLOAD_SUGGESTION with ActionType.SHOW) { addArgument(SOURCE, source.value) }

    // Every event carries the platform argument; block adds event-specific arguments.
    private fun event(name: String, block: AnalyticsEventData.() -> AnalyticsEventData = { this }) =
        AnalyticsEventData(name = "$EVENT_PREFIX: $name")
            .addArgument(PLATFORM, "Mobile")
            .block()

}
