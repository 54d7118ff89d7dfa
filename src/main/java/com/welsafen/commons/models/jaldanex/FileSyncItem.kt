/*
 * A read-only view of one queued sync file: its paths, identifiers, name, size, error count,
 * status and sync type.
 */
package com.welsafen.commons.models.jaldanex

interface FileSyncItem {

    val sourcePath: String
    val destinationPath: String
    val name: String
    val sessionId: String
    val id: String
    val localEid: String
    val errorCounter: Int
    val fileSize: Long
    val status: FileSyncStatus
    val fileSyncType: FileSyncType
}
