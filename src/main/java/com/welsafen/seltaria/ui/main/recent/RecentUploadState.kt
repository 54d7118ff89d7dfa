/*
 * Four singleton states of the recent-upload list, read through RecentUploadViewModel.viewState.
 */
package com.welsafen.seltaria.ui.main.recent

sealed class RecentUploadState {
    object Unavailable : RecentUploadState()
    object Empty : RecentUploadState()
    object Idle : RecentUploadState()
    object Loaded : RecentUploadState()
}
