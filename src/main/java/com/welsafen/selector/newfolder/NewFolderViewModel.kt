/*
 * Validates a requested folder name and creates that folder under currentPath, reporting outcomes
 * through one-shot events. The flow checks for invalid characters, reads the folder's current
 * children once from the repository, rejects a case-insensitive name clash, and then asks the
 * folder actions to create the folder. isProgress is raised before the lookup and lowered before
 * each later event.
 */
package com.welsafen.selector.newfolder

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.welsafen.commons.coroutine.EventFlow
import com.welsafen.commons.file.isFilenameInvalid
import com.welsafen.commons.getContext
import com.welsafen.listing.actions.FolderActions
import com.welsafen.listing.asNodePath
import com.welsafen.listing.model.WelsafenFile
import com.welsafen.listing.model.WelsafenFolder
import com.welsafen.listing.repository.WelsafenNodeRepository
import com.welsafen.listing.repository.getOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import res.R
import userscope.UserScoped

class NewFolderViewModel(app: Application, private val currentPath: String) : AndroidViewModel(app), UserScoped {

    private val repo: WelsafenNodeRepository by inject()
    private val actions: FolderActions by inject()

    val isProgress = MutableStateFlow(false)

    val inputErrorEvent = EventFlow<String>()
    val successEvent = EventFlow<String>()

    fun onCreateClicked(folderName: String) = viewModelScope.launch {
        if (isFilenameInvalid(folderName)) {
            inputErrorEvent.emit(getContext().getString(R.string.name_cannot_contain_characters))
            return@launch
        }
        // The character check above runs without showing progress.
        isProgress.value = true
        val nodesResult = repo.getNodesInFolder(currentPath.asNodePath())
            .first()
        // A missing flow value and a failed result both become null here, and both are reported as
        // lost connectivity.
        val nodes = nodesResult?.getOrNull()

        if (nodes == null) {
            isProgress.value = false
            inputErrorEvent.emit(getContext().getString(R.string.no_network_connectivity))
            return@launch
        }

        // The match ignores case, so "Docs" clashes with an existing "docs". The first match picks
        // the file or folder message.
        val existingNode = nodes.firstOrNull { it.name.equals(folderName, ignoreCase = true) }
        if (existingNode != null) {
            val errorId = when (existingNode) {
                is WelsafenFile -> R.string.file_with_name_exists
                is WelsafenFolder -> R.string.folder_with_name_exists
                else -> error("Unknown implementation of WelsafenNode: $this")
            }
            isProgress.value = false
            inputErrorEvent.emit(getContext().getString(errorId, existingNode.name))
            return@launch
        }

        // Only the first emission of the creation flow is used.
        actions.createDirectory(currentPath.asNodePath(), folderName, false)
            .first()
            .let { result ->
                isProgress.value = false
                if (result.isSuccess)
                    successEvent.emit(folderName)
                // A failure is always shown as the connectivity message, not the exception's own
                // text.
                if (result.exceptionOrNull() != null)
                    inputErrorEvent.emit(getContext().getString(R.string.no_network_connectivity))
            }
    }
}
