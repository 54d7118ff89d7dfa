/*
 * Sync states, each carrying a fixed integer code.
 */
package com.welsafen.commons.models.jaldanex

enum class FileSyncStatus(val code: Int) {
    WAITING(0),
    INPROGRESS(1),
    FINISHED(2),
    PAUSED(3),
    CANCELED(4),
    ERRORED(5),
    TO_RETRY(6)
}
