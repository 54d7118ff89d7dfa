/*
 * Reports file sync API failures through a new ErrorEventLogger on each call, with calling screen
 * "File sync" and display method "Unknown".
 */
package com.welsafen.analytics.events.legacy

import android.content.Context
import com.welsafen.commons.exeptions.ApiIoException

/**
 * @suppress
 */
class SyncEventsLogger(val context: Context) {
    fun logApiException(e: ApiIoException) {
        ErrorEventLogger().logApiException(e, "File sync", "Unknown")
    }
}
