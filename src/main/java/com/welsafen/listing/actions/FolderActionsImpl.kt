/*
 * Creates a directory through FsiApi under a folder given by id or path, emitting exactly one
 * Result from a cold Flow; ids are first resolved to paths through the injected repository.
 */
package com.welsafen.listing.actions

import com.welsafen.listing.NodeKey
import com.welsafen.listing.fsi.api.FsiApi
import com.welsafen.listing.repository.WelsafenNodeRepository
import com.welsafen.listing.repository.getOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import org.koin.core.component.inject
import userscope.UserScoped

class FolderActionsImpl(private val api: FsiApi) : FolderActions, UserScoped {

    private val repo: WelsafenNodeRepository by inject()

    override fun createDirectory(identifier: NodeKey, name: String, updateOnSuccess: Boolean): Flow<Result<Unit>> = flow {
        // An id takes the first value of the repository's folder flow; a missing or failed lookup
        // leaves the path null.
        val path = when (identifier) {
            is NodeKey.NodeId -> repo.getFolder(identifier).first()?.getOrNull()?.path
            is NodeKey.NodePath -> identifier.path
        }

        if (path == null) {
            emit(Result.failure(IllegalArgumentException("Failed to get path from: $identifier")))
            return@flow
        }

        val createResult = api.createDirectory(path, name)
        createResult.exceptionOrNull()?.let {
            emit(Result.failure(it))
        } ?: run {
            // This runs only after creation succeeded and the caller asked for a refresh.
            if (updateOnSuccess) repo.getFolder(identifier)
            emit(Result.success(Unit))
        }
    }
}
