/*
 * Holds the state of one file sync transfer as an immutable record implementing FileSyncItem: its
 * paths, owner, size, status, network policy, error and progress fields, timestamps, identifiers
 * and request headers; being a data class, its equality and copy use every constructor property.
 */
package com.welsafen.mobile.filesync.database

import com.welsafen.commons.models.jaldanex.FileSyncItem
import com.welsafen.commons.models.jaldanex.FileSyncStatus
import com.welsafen.commons.models.jaldanex.FileSyncType
import java.util.UUID
import app.text.empty
import app.upload.CustomHeaders

/**
 * JvmOverloads gives Java callers constructors that leave out trailing defaulted arguments.
 * Because id defaults to a new random UUID and addedTimestamp to the current clock time, two items
 * built from identical arguments without an id are not equal.
 */
data class JaldaNex @JvmOverloads constructor(
    override val name: String,
    override val sourcePath: String,
    override val destinationPath: String,
    val user: String,
    val domain: String,
    override val fileSize: Long,
    override val status: FileSyncStatus,
    val networkPolicy: SyncNetworkType,
    override val fileSyncType: FileSyncType,
    val priority: Int = 1,
    val lastErrorTimestamp: Long = 0L,
    override val errorCounter: Int = 0,
    val errorCode: Int? = null,
    val errorMessage: String? = null,
    val fileProgressSize: Long = 0L,
    val successTimestamp: Long = 0L,
    val addedTimestamp: Long = System.currentTimeMillis(),
    val showOnBottomBar: Boolean = true,
    val dismissed: Boolean = false,
    override val localEid: String = String.empty(),
    val cloudEid: String = String.empty(),
    val eid: String = String.empty(),
    val uploadId: String? = null,
    val isFromOfflineSync: Boolean = false,
    val isSourceFileEncrypted: Boolean = false,
    val isAutoUpdate: Boolean = false,
    val headers: CustomHeaders = CustomHeaders.empty(),
    override val id: String = UUID.randomUUID().toString(),
    override val sessionId: String = String.empty(),
) : FileSyncItem
