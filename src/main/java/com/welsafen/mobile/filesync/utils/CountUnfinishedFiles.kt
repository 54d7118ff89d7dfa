package com.welsafen.mobile.filesync.utils

import com.welsafen.commons.models.jaldanex.FileSyncStatus
import com.welsafen.mobile.filesync.database.JaldaNex

/** Counts the files whose status is not FINISHED. */
object CountUnfinishedFiles : (List<JaldaNex>) -> Int {
    override fun invoke(files: List<JaldaNex>): Int {
        // Null status counts as unfinished: [FINISHED, null, other] gives 2; an empty list gives
        // 0.
        return files.filter { !FileSyncStatus.FINISHED.equals(it.status) }.size
    }
}
