/*
 * Converts a stored JaldaNexCommand into the JaldaNex model type that matches its sync type:
 * PushItem for UPLOAD, PullItem for DOWNLOAD and OfflineSyncPushItem for CHANGED. All three
 * receive the path, size, status, id, error, timestamp, user and domain fields. Each also gets a
 * progress percentage computed from the command's transferred and total sizes.
 */
package com.welsafen.mobile.filesync.utils

import app.jaldanex.OfflineSyncPushItem
import app.jaldanex.PullItem
import app.jaldanex.PushItem
import com.welsafen.commons.models.jaldanex.FileSyncType
import com.welsafen.commons.models.jaldanex.JaldaNex
import com.welsafen.mobile.filesync.database.JaldaNexCommand
import com.welsafen.mobile.filesync.database.cloudFullPath

class JaldaNexCommandMapper {

    /**
     * Arguments are positional, so their order must match each constructor's parameter order. As
     * an expression with no else branch, the when must stay exhaustive, so a new FileSyncType
     * value needs its own branch here.
     */
    fun jaldaNexToSyncCommand(jaldaNexCommand: JaldaNexCommand): JaldaNex = when (jaldaNexCommand.fileSyncType) {
        FileSyncType.UPLOAD -> PushItem(
                jaldaNexCommand.destinationPath,
                jaldaNexCommand.name,
                jaldaNexCommand.cloudFullPath(),
                jaldaNexCommand.fileSize,
                jaldaNexCommand.sourcePath,
                calculateProgress(jaldaNexCommand),
                jaldaNexCommand.status,
                jaldaNexCommand.id,
                jaldaNexCommand.errorMessage,
                jaldaNexCommand.addedTimestamp,
                jaldaNexCommand.user,
                jaldaNexCommand.domain,
        )
        FileSyncType.DOWNLOAD -> PullItem(
                jaldaNexCommand.destinationPath,
                jaldaNexCommand.name,
                jaldaNexCommand.cloudFullPath(),
                jaldaNexCommand.fileSize,
                jaldaNexCommand.localEid,
                jaldaNexCommand.cloudEid,
                jaldaNexCommand.eid,
                jaldaNexCommand.isAutoUpdate,
                calculateProgress(jaldaNexCommand),
                jaldaNexCommand.status,
                jaldaNexCommand.id,
                jaldaNexCommand.errorMessage,
                jaldaNexCommand.addedTimestamp,
                jaldaNexCommand.user,
                jaldaNexCommand.domain,
        )
        // The three literal false arguments are fixed for every changed-file item. Unlike
        // PullItem, no cloudEid, eid or auto-update flag is taken from the command.
        FileSyncType.CHANGED -> OfflineSyncPushItem(
                jaldaNexCommand.destinationPath,
                jaldaNexCommand.name,
                jaldaNexCommand.cloudFullPath(),
                jaldaNexCommand.fileSize,
                jaldaNexCommand.localEid,
                jaldaNexCommand.sourcePath,
                false,
                false,
                false,
                calculateProgress(jaldaNexCommand),
                jaldaNexCommand.status,
                jaldaNexCommand.id,
                jaldaNexCommand.errorMessage,
                jaldaNexCommand.addedTimestamp,
                jaldaNexCommand.user,
                jaldaNexCommand.domain,
        )
    }

    /**
     * The division is done in floating point and then truncated: 512 of 2048 gives 0.25 * 100 =
     * 25, and 1023 of 2048 gives 49.95, which becomes 49. With a fileSize of 0 the result is NaN
     * when nothing has been transferred, which toInt turns into 0. Otherwise it is Infinity, which
     * toInt clamps to Int.MAX_VALUE.
     */
    private fun calculateProgress(jaldaNex: JaldaNexCommand): Int = ((jaldaNex.fileProgressSize.toFloat() / jaldaNex.fileSize) * 100F).toInt()
}
