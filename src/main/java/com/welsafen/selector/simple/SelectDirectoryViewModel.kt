/*
 * Drives a folder-picker screen on top of ListingViewModel. Each navigation clears two flags,
 * loads the listing through the parent, then reads the folder's permission to decide whether
 * creating and selecting are offered. Button clicks become one-shot events carrying the current
 * folder path. A created folder marks its parent for refresh, then navigation moves into it.
 */
package com.welsafen.selector.simple

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welsafen.commons.coroutine.EventFlow
import com.welsafen.commons.sort.SortOrder
import com.welsafen.listing.ListingViewModel
import com.welsafen.listing.ScrollPosition
import com.welsafen.listing.asNodePath
import com.welsafen.listing.model.WelsafenFolder
import com.welsafen.listing.model.Permission2 as Permission
import com.welsafen.listing.repository.getOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * A null or empty path falls back to the root "/".
 */
class SelectDirectoryViewModel(app: Application, path: String?) :
    ListingViewModel(app, path?.takeIf { it.isNotEmpty() } ?: DEFAULT_PATH) {

    companion object {
        private const val DEFAULT_PATH = "/"
        private val disabledFolders = listOf("/", "/Shared", "/Private")
        private val insufficientPermissions = listOf(Permission.NAV, Permission.VIEWER, Permission.VIEWER_ONLY)
    }

    val newFolderVisible = MutableStateFlow(false)
    val selectFolderEnabled = MutableStateFlow(false)
    val directorySelected = EventFlow<String>()
    val launchNewFolder = EventFlow<String>()

    init {
        goToPath(currentFolder.value.path)
    }

    override suspend fun goToPathInternal(
        path: String,
        sortOrder: SortOrder,
        keepHistory: Boolean,
        scrollPosition: ScrollPosition?
    ) {
        // Both flags drop before loading, so neither action is offered while navigation is in
        // flight.
        newFolderVisible.value = false
        selectFolderEnabled.value = false

        super.goToPathInternal(path, sortOrder, keepHistory, scrollPosition)

        // Folder creation needs a sufficient permission; top-level folders can never be selected.
        val folder: WelsafenFolder? = nodeRepository.getFolder(path.asNodePath()).first()?.getOrNull()
        val permission = folder?.permission
        // A folder that isn't found, or that has no permission, counts as insufficient.
        val canCreateNewFolder = permission != null && permission !in insufficientPermissions
        newFolderVisible.value = canCreateNewFolder
        // For example, "/Shared" with a sufficient permission shows New Folder but can't be
        // selected.
        selectFolderEnabled.value = canCreateNewFolder && path !in disabledFolders
    }

    fun onBreadCrumbClicked(path: String) {
        goToPath(path)
    }

    fun onNewFolderClicked() = viewModelScope.launch {
        val path = currentFolder.value.path
        launchNewFolder.emit(path)
    }

    fun onNewFolderCreated(folderName: String) {
        // Marks the parent stale, so the new child appears when the parent is listed again.
        nodeRepository.setNeedsRefresh(currentFolder.value.path.asNodePath())
        // trimEnd prevents a double slash at the root: "/" and "Docs" give "/Docs".
        goToPath("${currentFolder.value.path.trimEnd('/')}/$folderName")
    }

    fun onSelectClicked() = viewModelScope.launch {
        val path = currentFolder.value.path
        directorySelected.emit(path)
    }
}
