/*
 * Orders items with INPROGRESS status first: compareValues(false, true) returns -1, so an
 * in-progress item sorts before others, and same-kind pairs compare equal.
 */
package com.welsafen.mobile.filesync

import com.welsafen.commons.models.jaldanex.FileSyncStatus
import com.welsafen.commons.models.jaldanex.JaldaNex

class SyncInProgressFirstComparator : Comparator<JaldaNex> {
    override fun compare(item1: JaldaNex, item2: JaldaNex): Int {
        val different1 = item1.fileSyncStatus !== FileSyncStatus.INPROGRESS
        val different2 = item2.fileSyncStatus !== FileSyncStatus.INPROGRESS
        return compareValues(different1, different2)
    }
}
