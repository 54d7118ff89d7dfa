/*
 * Holds one FileSyncStatus value in a single read-only property.
 */
package com.welsafen.mobile.filesync.database

import com.welsafen.commons.models.jaldanex.FileSyncStatus

class FileSyncStatusHolder(val status: FileSyncStatus)
