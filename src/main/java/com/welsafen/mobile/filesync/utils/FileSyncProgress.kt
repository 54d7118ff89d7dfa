/*
 * Holds a mutable count of processed units for the sync record identified by fileSyncDbId.
 */
package com.welsafen.mobile.filesync.utils

class FileSyncProgress(
    var processed: Long,
    var fileSyncDbId: String)
