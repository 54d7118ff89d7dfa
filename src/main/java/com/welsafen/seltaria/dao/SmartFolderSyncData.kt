/*
 * Builds a smart folder from sync data. It is never local.
 */
package com.welsafen.seltaria.dao

import java.util.Date

data class SmartFolderSyncData(
    override val id: String,
    override val name: String,
    override val userId: Long,
    override val projectId: String?,
    override val lastUpdated: Date,
    override val location: Region,
    override val projectPath: String,
    override val uploadPath: String
) : SmartFolder {
    /**
     * These body properties are outside the data class constructor, so equals, hashCode and copy
     * ignore them, and copy() resets them to 0 and NO_DATE.
     */
    override var dismissCount: Int = 0
    override var lastUpload: Date = SmartFolder.NO_DATE
    override val isLocal: Boolean
        get() = false
}
