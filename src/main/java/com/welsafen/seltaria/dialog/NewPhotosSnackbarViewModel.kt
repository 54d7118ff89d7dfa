/*
 * For as long as the view model lives, it watches the service's state stream and reacts only to
 * folder-update states. When some folder in an update has more photos than its stored dismiss
 * count, it sends every folder's current photo count back to the service. It then fires a one-shot
 * snackbar event.
 */
package com.welsafen.seltaria.dialog

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.welsafen.commons.livedata.liveDataEvent
import com.welsafen.commons.livedata.post
import app.di.SeltaRiaService
import app.di.SeltaRiaService.SmartFolderAction.DismissCountsAction
import app.di.SeltaRiaService.SmartFolderAction.DismissCountsAction.DismissCount
import app.di.SeltaRiaService.SeltaRiaState.FoldersUpdatedState
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NewPhotosSnackbarViewModel(application: Application) : AndroidViewModel(application), KoinComponent {
    private val communicator: SeltaRiaService by inject()

    val showSnackbar = liveDataEvent()

    init {
        viewModelScope.launch {
            // Collection runs in viewModelScope, so it stops when the view model is cleared.
            communicator.receive().collect {
                when (it) {
                    is FoldersUpdatedState -> onNewDetectionResults(it)
                    else -> {}
                }
            }
        }
    }

    // Shows the snackbar only when some folder has more photos than its dismiss count
    private suspend fun onNewDetectionResults(result: FoldersUpdatedState) {
        val elements = result.folders
        if (elements.isEmpty()) {
            return
        }
        for (photosToUpload in elements) {
            if (photosToUpload.photos.size > photosToUpload.folder.dismissCount) {
                // All folders' counts are sent, not just the one that triggered. For example, with
                // 3 photos against a dismiss count of 5 and 7 against 5, the second folder
                // triggers and both 3 and 7 are emitted.
                communicator.emit(DismissCountsAction(elements.map {
                    DismissCount(it.folder.id, it.photos.size)
                }))
                showSnackbar.post()
                // Returning here gives at most one emit and one snackbar per update.
                return
            }
        }
    }
}
