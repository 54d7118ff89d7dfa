package com.welsafen.listing.model

/**
 * Count holder exposed through WelsafenFolder.contents; implementations supply all three numbers.
 */
interface Contents {
    val count: Int
    val totalFileCount: Int
    val totalFolderCount: Int
}
