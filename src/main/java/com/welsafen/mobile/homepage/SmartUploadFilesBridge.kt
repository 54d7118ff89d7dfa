package com.welsafen.mobile.homepage

import com.welsafen.mobile.filesync.database.JaldaNex
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Relays lists of canceled files to collectors through a shared flow with no replay. A list
 * emitted while no one collects is lost.
 */
class SmartUploadFilesBridge {
    private val _canceledFiles = MutableSharedFlow<List<JaldaNex>>()
    val canceledFiles = _canceledFiles.asSharedFlow()

    suspend fun dispatchCanceledFilesEvent(value: List<JaldaNex>) {
        _canceledFiles.emit(value)
    }
}
