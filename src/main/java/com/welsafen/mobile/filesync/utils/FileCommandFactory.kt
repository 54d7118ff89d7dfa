/*
 * Builds the command that fetches the most recent version of a synced file, and supplies a
 * listener that reposts transfer progress on the default EventBus. getFileCommand resolves the
 * item's cloud path to a row in the directory database through the app object's helper. It fails
 * with FileNotFoundException when no row exists. The progress tracker is created lazily, once per
 * factory. getProgressListener resets its counters to zero before handing it out, so successive
 * transfers share one tracker and one event object.
 */
package com.welsafen.mobile.filesync.utils

import android.content.Context
import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.api.model.FileProgress
import com.welsafen.mobile.api.model.GetFileCommand
import com.welsafen.mobile.filesync.database.JaldaNex
import com.welsafen.mobile.filesync.database.cloudFullPath
import com.welsafen.mobile.persistance.DirectoryDbHelper
import com.welsafen.mobile.sync.ProgressListener
import com.welsafen.user.User2
import org.greenrobot.eventbus.EventBus
import java.io.FileNotFoundException

class FileCommandFactory {

    @Throws(FileNotFoundException::class)
    fun getFileCommand(jaldaNex: JaldaNex, context: Context, user: User2): GetFileCommand {
        val file = getDirectoryDbHelper(context)
            .getRowAtAbsolutePath(jaldaNex.cloudFullPath(), user)
            ?: throw FileNotFoundException("File not found")
        return GetFileCommand.GetFileCommandFactory.mostRecentVersionFromFileRow(file, context, true, jaldaNex.id, user)
    }

    private fun getDirectoryDbHelper(context: Context): DirectoryDbHelper {
        return WelsafenAppObj.get(context).getDirectoryDbHelper()
    }

    fun getProgressListener(): ProgressListener = progressListener.apply {
        processed = 0
        length = 0
    }

    private val progressListener by lazy { ProgressTracker() }

    inner class ProgressTracker : ProgressListener {

        var processed: Long = 0
        var length: Long = 0
        private var event = FileSyncProgress(0, "")

        override fun onProgressUpdate(progress: FileProgress) {
            // Counters only move upward: an update reporting a smaller processed or length than
            // already seen leaves them unchanged.
            if (processed < progress.processed) {
                processed = progress.processed
            }
            if (length < progress.length) {
                length = progress.length
            }
            // An update whose processed exceeds its own length raises length to match, e.g.
            // processed 120 with length 100 sets length to 120.
            if (progress.processed > progress.length) {
                length = progress.processed
            }
            // The same event instance is updated and reposted on every update rather than a new
            // one being created.
            event.processed = processed
            event.fileSyncDbId = progress.fileSyncDbId
            EventBus.getDefault().post(event)
        }
    }
}
