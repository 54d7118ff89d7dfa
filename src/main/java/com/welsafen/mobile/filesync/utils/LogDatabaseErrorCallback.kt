/*
 * Turns any failure into a database error analytics event carrying only the throwable's message.
 */
package com.welsafen.mobile.filesync.utils

import com.welsafen.analytics.events.SyncEvents

/** Logs a database error event. */
object LogDatabaseErrorCallback : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        SyncEvents.databaseError(error.message).log()
    }
}
