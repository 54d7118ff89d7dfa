/*
 * Extension functions split a list of JaldaNex items by fileSyncStatus. Each one copies the
 * matching items, in their original order, into a new mutable list and leaves the receiver
 * unchanged.
 */
package app.jaldanex

import com.welsafen.commons.models.jaldanex.FileSyncStatus
import com.welsafen.commons.models.jaldanex.JaldaNex

fun ArrayList<JaldaNex>.filterErrored(): List<JaldaNex> = filterTo(mutableListOf()) {
    it.fileSyncStatus == FileSyncStatus.ERRORED
}

fun ArrayList<JaldaNex>.filterCancelled(): List<JaldaNex> = filterTo(mutableListOf()) {
    it.fileSyncStatus == FileSyncStatus.CANCELED
}

/**
 * Four statuses count as in progress: waiting, to-retry, paused and in-progress. Every other
 * status is excluded.
 */
fun ArrayList<JaldaNex>.filterInProgress(): List<JaldaNex> = filterTo(mutableListOf()) {
    when (it.fileSyncStatus) {
        FileSyncStatus.WAITING,
        FileSyncStatus.TO_RETRY,
        FileSyncStatus.PAUSED,
        FileSyncStatus.INPROGRESS -> true
        else -> false
    }
}

fun ArrayList<JaldaNex>.filterFinished(): List<JaldaNex> = filterTo(mutableListOf()) {
    it.fileSyncStatus == FileSyncStatus.FINISHED
}
