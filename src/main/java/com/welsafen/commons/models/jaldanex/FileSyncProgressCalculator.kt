/*
 * Condenses one user's sync queue into a FileSyncProgress and turns that into a localised status
 * line. calculateProgress filters the queued, finished and failed records by username and domain.
 * It credits in-progress files with partial bytes and reports the remaining size in megabytes.
 * createProgressMessage then picks quantity strings from those counts.
 */
package com.welsafen.commons.models.jaldanex

import android.content.res.Resources
import app.resources5.StringResources as StringResourceIds

class FileSyncProgressCalculator {

    fun calculateProgress(items: List<JaldaNex>, processed: List<JaldaNex>, errored: List<JaldaNex>, username: String, domain: String): FileSyncProgress {
        // Waiting, to-retry and paused records all count as not yet done, while finished, canceled
        // or errored entries in items are ignored here.
        val waitingInQueueFiles = items.filter { (it.getFileSyncStatus() == FileSyncStatus.WAITING || it.getFileSyncStatus() == FileSyncStatus.TO_RETRY || it.getFileSyncStatus() == FileSyncStatus.PAUSED) && isCurrentUser(it, username, domain) }
        val inprogressInQueueFiles = items.filter { it.getFileSyncStatus() == FileSyncStatus.INPROGRESS && isCurrentUser(it, username, domain) }
        val successFiles = processed.filter { isCurrentUser(it, username, domain) }
        val erroredFilesForUser = errored.filter { isCurrentUser(it, username, domain) }
        val allFiles = waitingInQueueFiles + inprogressInQueueFiles + successFiles
        val allBytesInprogresDone = inprogressInQueueFiles.sumBy { calculateProcessedSize(it) }
        // Example: one 1000-byte file at 50% (500) plus 2000 finished bytes, over 1000 + 2000 +
        // 1000 waiting bytes, gives 2500/4000, which truncates to 62.
        val progress = ((allBytesInprogresDone + calculateSize(successFiles)).toDouble() / calculateSize(allFiles).toDouble()) * 100
        // In that example, 500 unsent in-progress bytes plus 1000 waiting bytes leave 1500 bytes.
        val sizeLeftOnDisk = (calculateSize(inprogressInQueueFiles) - allBytesInprogresDone) + calculateSize(waitingInQueueFiles)
        return FileSyncProgress(
                progress = progress.toInt(),
                filesSuccess = successFiles.size,
                filesLeft = inprogressInQueueFiles.size + waitingInQueueFiles.size,
                filesErrored = erroredFilesForUser.size,
                // bytes to megabytes
                sizeLeft = (sizeLeftOnDisk / 1048576f)
        )
    }

    fun createProgressMessage(resources: Resources, progress: FileSyncProgress): String {
        // The needs-action text is used only when failures are the sole outcome, with nothing left
        // and nothing succeeded.
        return if (isErroredProgress(progress)) {
            resources.getQuantityString(StringResourceIds.file_sync_needs_action, progress.filesErrored, progress.filesErrored)
        } else {
            var allfilesLeftMessage = ""
            // Pending files take priority, so the success count is shown only once the queue is
            // empty.
            if (progress.filesLeft > 0) {
                allfilesLeftMessage = resources.getQuantityString(StringResourceIds.file_sync_progress_message, progress.filesLeft, progress.filesLeft)
            } else if (progress.filesSuccess > 0) {
                allfilesLeftMessage = resources.getQuantityString(StringResourceIds.file_sync_success_message, progress.filesSuccess, progress.filesSuccess)
            }
            var erroredFilesMessage = ""
            if (progress.filesErrored > 0) {
                erroredFilesMessage = resources.getQuantityString(StringResourceIds.file_sync_error_message, progress.filesErrored, progress.filesErrored)
            }
            // A comma joins the two parts only when both exist, and all-zero counts yield an empty
            // string.
            if (allfilesLeftMessage.length > 0 && erroredFilesMessage.length > 0) "$allfilesLeftMessage, $erroredFilesMessage" else allfilesLeftMessage + erroredFilesMessage
        }
    }

    fun isErroredProgress(progress: FileSyncProgress) = progress.filesErrored > 0 && progress.filesLeft == 0 && progress.filesSuccess == 0

    private fun calculateSize(files: List<JaldaNex>): Long {
        return files.sumBy { it.getSizeInBytes() }
    }

    private fun calculateProcessedSize(jaldaNex: JaldaNex?): Long {
        if (jaldaNex == null) {
            return 0;
        }
        // Treats current progress as a percentage, so 40 on a 2000-byte file gives 800 bytes done.
        return (jaldaNex.getCurrentProgress() * jaldaNex.getSizeInBytes()) / 100
    }

    private fun isCurrentUser(jaldaNex: JaldaNex, username: String, domain: String): Boolean {
        // A record belongs to the user only when both username and domain match exactly.
        return username == jaldaNex.getUsername() && domain == jaldaNex.getDomain()
    }

    // Long-valued sum over the selector results
    private fun List<JaldaNex>.sumBy(selector: (JaldaNex) -> Long): Long {
        var sum = 0L
        for (element in this) {
            sum += selector(element)
        }
        return sum
    }
}
