/*
 * Creates upload analytics events named "Upload: " plus the step, covering start, source choice,
 * errors, submit and finish. Every function attaches TYPE from toType(newUpload), and newUpload
 * defaults to false, so callers that omit it are reported as OLD_UPLOAD. Arguments mix
 * AnalyticsArgument values with plain string keys such as "requiredSpace". submit and uploadFinish
 * both carry SESSION_ID, and smartFolderUpload reuses submit.
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.AnalyticsArgument
import com.welsafen.analytics.AnalyticsEventData

object UploadEvents {
    private const val TAG = "Upload"

    private fun event(event: String) =
        AnalyticsEventData("$TAG: $event")

    @JvmStatic
    fun newPhotoOrVideo(newUpload: Boolean = false) = event("Upload New Photo/Video")
        .addArguments(AnalyticsArgument.TYPE.value to toType(newUpload))

    /**
     * Both sizes are sent unchanged as Long values; this function does not compare them.
     */
    @JvmStatic
    fun errorNotEnoughSpace(
        displayMethod: String,
        requiredSpace: Long,
        availableSpace: Long,
        newUpload: Boolean = false,
    ) = event("Error - Not Enough Space").addArguments(
        AnalyticsArgument.DISPLAY_METHOD.value to displayMethod,
        "requiredSpace" to requiredSpace,
        "availableSpace" to availableSpace,
        AnalyticsArgument.TYPE.value to toType(newUpload)
    )

    /**
     * allItems and failedItems are sent as separate counts; no ratio or difference is computed.
     */
    @JvmStatic
    fun errorCouldNotPrepareFiles(
        displayMethod: String, allItems: Int, failedItems: Int, newUpload: Boolean = false,
    ) = event("Error - Couldnt prepare files").addArguments(
        AnalyticsArgument.DISPLAY_METHOD.value to displayMethod, "allItems" to allItems,
        "failedItems" to failedItems,
        AnalyticsArgument.TYPE.value to toType(newUpload)
    )

    @JvmStatic
    fun from3rdParty(action: String, isBulk: Boolean, newUpload: Boolean = false) =
        event("Upload From 3rd Party").addArguments(
            AnalyticsArgument.ACTION.value to action,
            AnalyticsArgument.IS_BULK.value to isBulk,
            AnalyticsArgument.TYPE.value to toType(newUpload)
        )

    @JvmStatic
    fun existingFile(newUpload: Boolean = false) = event("Upload Existing File")
        .addArguments(AnalyticsArgument.TYPE.value to toType(newUpload))

    @JvmStatic
    fun fromDocumentScanner(newUpload: Boolean = false) =
        event("Upload From Document Scanner")
            .addArguments(AnalyticsArgument.TYPE.value to toType(newUpload))

    /**
     * IS_BULK comes from itemsCount, so 2 items gives true and 1 gives false, while ITEMS_COUNT
     * keeps the exact number.
     */
    @JvmStatic
    fun submit(
        itemsCount: Int,
        fileNameChanged: Boolean,
        via: String,
        sessionId: String,
        newUpload: Boolean = false,
    ) = event("Upload - Submit").addArguments(
        AnalyticsArgument.IS_BULK.value to (itemsCount > 1),
        "fileNameChanged" to fileNameChanged,
        AnalyticsArgument.ITEMS_COUNT.value to itemsCount,
        AnalyticsArgument.VIA.value to via,
        AnalyticsArgument.SESSION_ID.value to sessionId,
        AnalyticsArgument.TYPE.value to toType(newUpload)
    )

    /**
     * Produces the same "Upload: Upload - Submit" event as submit; only VIA is fixed to "smart
     * folders".
     */
    @JvmStatic
    fun smartFolderUpload(
        itemsCount: Int, fileNameChanged: Boolean, sessionId: String, newUpload: Boolean = false,
    ) = submit(itemsCount, fileNameChanged, "smart folders", sessionId, newUpload)

    /**
     * Carries the same SESSION_ID key as submit, but no IS_BULK or VIA.
     */
    fun uploadFinish(itemsCount: Int, sessionId: String, newUpload: Boolean = false) =
        event("Upload - Finish").addArguments(
            AnalyticsArgument.ITEMS_COUNT.value to itemsCount,
            AnalyticsArgument.SESSION_ID.value to sessionId,
            AnalyticsArgument.TYPE.value to toType(newUpload)
        )

    /**
     * via and extension may be null and are added to the pairs as they are; unlike submit, isBulk
     * is taken from the caller.
     */
    @JvmStatic
    fun start(via: String?, extension: String?, isBulk: Boolean, newUpload: Boolean = false) =
        event("Upload - Start").addArguments(
            AnalyticsArgument.VIA.value to via,
            AnalyticsArgument.EXTENSION.value to extension,
            AnalyticsArgument.IS_BULK.value to isBulk,
            AnalyticsArgument.TYPE.value to toType(newUpload)
        )
}
