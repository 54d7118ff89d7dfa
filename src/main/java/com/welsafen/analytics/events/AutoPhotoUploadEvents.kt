/*
 * Builds analytics events for the automatic photo upload flow and returns them without logging, so
 * the caller decides when to send each one. Every event name passes through the private event
 * helper, which adds the shared prefix.
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.AnalyticsArgument.COUNT
import com.welsafen.analytics.AnalyticsEventData

object AutoPhotoUploadEvents {
    private const val TAG = "Auto-Photo Upload"

    @JvmStatic
    fun createBatchUploaded(count: Int): AnalyticsEventData {
        // The count goes under the shared COUNT argument key, the same key that
        // createNewBatchQueued uses.
        return event("Batch Uploaded").addArgument(COUNT.value, count)
    }

    @JvmStatic
    fun createError(
        exception: String,
        isCurrentPendingUploadCompleted: Boolean,
        isPendingUploadNotEmpty: Boolean,
        isDetailsSetInPendingWorkMap: Boolean
    ): AnalyticsEventData {
        // The exception text and the three flags are stored, in parameter order, under the four
        // keys written here.
        return event("Error").addArguments(
            "failureCause" to exception,
            "databaseCoherentWithStorage" to isCurrentPendingUploadCompleted,
            "isOffline" to isPendingUploadNotEmpty,
            "isValidSession" to isDetailsSetInPendingWorkMap
        )
    }

    @JvmStatic
    fun createNewBatchQueued(count: Int): AnalyticsEventData {
        return event("New Batch Queued").addArgument(COUNT.value, count)
    }

    @JvmStatic
    fun createRetry(): AnalyticsEventData {
        return event("Retry")
    }

    /**
     * A name such as "Retry" becomes "Auto-Photo Upload: Retry".
     */
    private fun event(name: String) = AnalyticsEventData("${TAG}: $name")
}
