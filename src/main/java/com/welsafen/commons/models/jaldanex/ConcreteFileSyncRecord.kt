/*
 * A concrete file sync record that hands all its fields to the JaldaNex base and reports an empty
 * action. clone and updateProgress each build a new instance from the current values.
 * updateProgress swaps in only the progress value, so the receiver itself is left unchanged.
 */
package com.welsafen.commons.models.jaldanex

import app.text.empty

class ConcreteFileSyncRecord(
        cloudParentPath: String?,
        cloudFileName: String?,
        cloudFullPath: String?,
        sizeInBytes: Long?,
        currentProgress: Int,
        fileSyncStatus: FileSyncStatus?,
        databaseId: String?,
        errorMessage: String?,
        addedTimestamp: Long?,
        username: String?,
        domain: String?) :
        JaldaNex(cloudParentPath, cloudFileName, cloudFullPath, sizeInBytes, currentProgress, fileSyncStatus, databaseId, errorMessage, addedTimestamp, username, domain) {

    override fun getAction() = String.empty()

    override fun clone(): JaldaNex = ConcreteFileSyncRecord(cloudParentPath, cloudFileName, cloudFullPath, sizeInBytes, currentProgress, fileSyncStatus, databaseId, errorMessage, addedTimestamp, username, domain)

    /**
     * Returns a copy rather than mutating, so callers must keep the returned record to see the new
     * progress.
     */
    fun updateProgress(progress: Int): JaldaNex = ConcreteFileSyncRecord(cloudParentPath, cloudFileName, cloudFullPath, sizeInBytes, progress, fileSyncStatus, databaseId, errorMessage, addedTimestamp, username, domain)
}
