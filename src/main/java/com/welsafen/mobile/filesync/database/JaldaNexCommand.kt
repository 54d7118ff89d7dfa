/*
 * Describes one files_to_sync row as the DAO returns it, with columns mapped by name.
 */
package com.welsafen.mobile.filesync.database

import com.welsafen.commons.models.jaldanex.FileSyncStatus
import com.welsafen.commons.models.jaldanex.FileSyncType
import java.util.UUID
import app.text.empty

/**
 * Without an explicit id, each construction draws a new random UUID, so two commands for one file
 * differ. addedTimestamp defaults to the creation time.
 */
data class JaldaNexCommand(

        val destinationPath: String,
        val name: String,
        val fileSize: Long,
        val localEid: String = "",
        val cloudEid: String = "",
        val eid: String = "",
        val fileProgressSize: Long = 0,
        val status: FileSyncStatus,
        val id: String = UUID.randomUUID().toString(),
        val sessionId: String = String.empty(),
        val errorMessage: String? = null,
        val addedTimestamp: Long = System.currentTimeMillis(),
        val fileSyncType: FileSyncType,
        val sourcePath: String,
        val user: String,
        val domain: String,
        val isAutoUpdate: Boolean = false
)
