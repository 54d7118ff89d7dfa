/*
 * Reports a failure as a database error analytics event; only the message is sent, possibly null.
 */
package com.welsafen.mobile.filesync.utils

import com.welsafen.analytics.events.SyncEvents

/** Logs a database error event. */
object LogDatabaseErrorFallback : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        SyncEvents.databaseError(error.message).log()
    }
}
