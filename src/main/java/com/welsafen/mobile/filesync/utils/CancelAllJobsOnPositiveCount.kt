package com.welsafen.mobile.filesync.utils

import com.welsafen.analytics.events.SyncEvents

/** Logs the cancel-all-jobs event only when the count is positive. */
object CancelAllJobsOnPositiveCount : (Int) -> Unit {
    override fun invoke(count: Int) {
        // Zero or negative counts log nothing, so empty cancels leave no event.
        if (count > 0) {
            SyncEvents.cancelAllJobs(count, "dialog_cancel_all_sync_files").log()
        }
    }
}
