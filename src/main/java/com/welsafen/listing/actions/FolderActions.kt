package com.welsafen.listing.actions

import com.welsafen.listing.NodeKey
import kotlinx.coroutines.flow.Flow

/**
 * Failures come back as Result values in the returned Flow rather than being thrown.
 */
interface FolderActions {
    /**
     * Creates a directory named [name] inside the folder given by [identifier].
     * If [updateOnSuccess] is set, the folder is requested from the repository again after creation.
     *
     * @return Emits SUCCESS(Unit), if the folder was created.
     * Emits FAILURE, if the parent path couldn't be resolved or the folder wasn't created.
     */
    fun createDirectory(identifier: NodeKey, name: String, updateOnSuccess: Boolean = true): Flow<Result<Unit>>
}
