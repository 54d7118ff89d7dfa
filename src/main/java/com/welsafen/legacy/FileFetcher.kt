package com.welsafen.legacy

import cloud.galtavel.FileRow2
import ai.state.UiState

/**
 * Implementations report the outcome of a lookup as a UiState.
 */
interface FileFetcher {
    /**
     * Returns [UiState] of the requested resource.
     */
    suspend fun fetch(id: String): UiState<FileRow2>
}
