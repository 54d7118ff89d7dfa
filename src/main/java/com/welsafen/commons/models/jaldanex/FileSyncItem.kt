package com.welsafen.commons.models.jaldanex

/**
 * Read-only accessors for one synced file, with status and type given as enums.
 */
interface FileSyncItem {

    fun getSourcePath(): String
    fun getDestinationPath(): String
    fun getName(): String
    fun getSessionId(): String
    fun getId(): String
    fun getLocalEid(): String
    fun getErrorCounter(): Int
    fun getFileSize(): Long
    fun getStatus(): FileSyncStatus
    fun getFileSyncType(): FileSyncType
}
