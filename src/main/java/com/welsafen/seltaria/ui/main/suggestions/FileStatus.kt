/*
 * Plain value pairing a sync percentage with its file sync status.
 */
package com.welsafen.seltaria.ui.main.suggestions

import com.welsafen.commons.models.jaldanex.FileSyncStatus

data class FileStatus(
    val percent: Int,
    val status: FileSyncStatus
)
