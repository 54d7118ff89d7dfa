/*
 * Sends a database error analytics event from the throwable's message, ignoring its stack trace.
 */
package com.welsafen.mobile.filesync.utils

import com.welsafen.analytics.events.SyncEvents

/** Logs a database error event. */
object LogDatabaseErrorOnly : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        SyncEvents.databaseError(error.message).log()
    }
}
