/*
 * Builds analytics event data for turning automatic folder update on and off, and for the warning
 * step between them. Every name goes through event, which adds the "Auto Update: " prefix. The
 * three warning variants share warningEvent, so their Show, Continue and Cancel records carry the
 * same count, size and via arguments. Callers only receive the event objects: nothing here sends
 * them or keeps state.
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.AnalyticsArgument.FILES_COUNT
import com.welsafen.analytics.AnalyticsArgument.FILES_SIZE
import com.welsafen.analytics.AnalyticsArgument.VIA
import com.welsafen.analytics.AnalyticsEventData
import com.welsafen.analytics.UiElement

object AutoFolderUpdateEvents {

    /**
     * Public string values for callers; nothing in this object reads them.
     */
    const val AUTO_FOLDER_UPDATE_WARNING_NOTIFICATION = "notification"
    const val AUTO_FOLDER_UPDATE_WARNING_DIALOG = "dialog"

    const val VALUE_LOCAL_FILE_REMOVED = "localFileRemoved"
    const val VALUE_FILES_SELECTION = "filesSelection"

    private const val EVENT_PREFIX = "Auto Update"

    fun startDisable(via: String): AnalyticsEventData {
        return event("Disable - Start").addArgument(VIA.value, via)
    }

    /**
     * A null via is recorded as UiElement.UNKNOWN.value rather than left out, as warningEvent also
     * does.
     */
    fun confirmDisable(via: String?): AnalyticsEventData {
        return event("Disable - Confirm")
            .addArgument(VIA.value, via ?: UiElement.UNKNOWN.value)
    }

    fun confirmEnable(via: String, filesCount: Int, filesSize: Long): AnalyticsEventData {
        return event("Enable - Confirm").addArguments(
            VIA.value to via,
            FILES_COUNT.value to filesCount,
            FILES_SIZE.value to filesSize
        )
    }

    fun startEnable(via: String): AnalyticsEventData {
        return event("Enable - Start").addArgument(VIA.value, via)
    }

    fun disableAll(via: String): AnalyticsEventData {
        return event("Disable All").addArgument(VIA.value, via)
    }

    /**
     * Only the Show variant adds warningCause; Continue and Cancel carry just the three shared
     * arguments.
     */
    fun warningShow(filesCount: Int, filesSize: Long, via: String?, warningCause: String): AnalyticsEventData {
        return warningEvent(filesCount, filesSize, via, "Show")
            .addArgument("warningCause", warningCause)
    }

    fun warningContinue(filesCount: Int, filesSize: Long, via: String?): AnalyticsEventData {
        return warningEvent(filesCount, filesSize, via, "Continue")
    }

    fun warningCancel(filesCount: Int, filesSize: Long, via: String?): AnalyticsEventData {
        return warningEvent(filesCount, filesSize, via, "Cancel")
    }

    private fun warningEvent(
        filesCount: Int,
        filesSize: Long,
        via: String?,
        nameSuffix: String
    ): AnalyticsEventData {
        // For example, nameSuffix "Cancel" gives the name "Auto Update: Warning - Cancel".
        return event("Warning - $nameSuffix").addArguments(
            FILES_COUNT.value to filesCount,
            FILES_SIZE.value to filesSize,
            VIA.value to (via ?: UiElement.UNKNOWN.value)
        )
    }

    fun encryptionChange(): AnalyticsEventData {
        return event("Encryption Change")
    }

    private fun event(name: String): AnalyticsEventData {
        return AnalyticsEventData(name = "$EVENT_PREFIX: $name")
    }
}
