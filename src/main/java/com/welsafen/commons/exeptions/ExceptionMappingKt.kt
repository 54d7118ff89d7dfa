/*
 * Maps a file-loading failure to a UiState: null becomes Cancelled, host-lookup failures become
 * Loading, one specific 403 message becomes Empty, and everything else becomes Ready.
 */
package com.welsafen.commons.exeptions

import ai.state.UiState
import java.net.UnknownHostException

fun ApiIoException.getFileStatus(): UiState<Nothing> = when {
    code == 403 && message?.contains("You do not have permissions to this folder") == true -> UiState.Empty
    cause is UnknownHostException -> UiState.Loading
    else -> UiState.Ready
}

/**
 * ApiIoException goes to the function above, so its cause is checked as well.
 */
fun Throwable?.getFileStatus(): UiState<Nothing> = when (this) {
    is ApiIoException -> getFileStatus()
    is UnknownHostException -> UiState.Loading
    null -> UiState.Cancelled
    else -> UiState.Ready
}
