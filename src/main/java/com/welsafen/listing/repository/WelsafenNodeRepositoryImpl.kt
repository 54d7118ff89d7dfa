/*
 * A cache-first repository for folders, files and folder listings, backed by a Realm store and an
 * FSI API. Each flow reads the store first and serves a row only while it reports itself up to
 * date. Otherwise it calls the API, writes any successful response into the store, and then reads
 * the store again. Results carry a RefreshStatus that tells cached data from freshly fetched data.
 * A listing of the root path "/" is cut down to the folders that user preferences allow, and every
 * public flow runs its work on Dispatchers.IO.
 */
package com.welsafen.listing.repository

import com.welsafen.commons.sort.SortOrder
import com.welsafen.listing.NodeKey
import com.welsafen.listing.asNodePath
import com.welsafen.listing.db.model.WelsafenNodeRealm
import com.welsafen.listing.fsi.api.FilterType
import com.welsafen.listing.fsi.api.FsiApi
import com.welsafen.listing.fsi.api.SortBy
import com.welsafen.listing.fsi.api.SortDirection
import com.welsafen.listing.fsi.api.failedWith404
import com.welsafen.listing.model.WelsafenFile
import com.welsafen.listing.model.WelsafenFolder
import com.welsafen.listing.model.WelsafenNode
import com.welsafen.listing.repository.Result.RefreshStatus
import com.welsafen.prefs.UserPrefs
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import app.fsi.folder.FileResponse
import app.fsi.folder.FsiJsonFolderModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber

class WelsafenNodeRepositoryImpl(
    internal val db: WelsafenNodeRealm,
    private val api: FsiApi,
    private val prefs: CurrentUserPrefsManager,
) : WelsafenNodeRepository {
    /**
     * Emits exactly one value and then completes. A fresh cached folder is returned as CACHED
     * without any network call. Otherwise the folder is refreshed: a 404 yields Empty, and any
     * other outcome re-reads the store. A failed refresh over a stale cached row still yields
     * Success with that stale row, and its status comes from fromApiResult(false).
     */
    override fun getFolder(
        identifier: NodeKey,
        forceRefresh: Boolean,
    ): Flow<Result<WelsafenFolder>> = flow {
        val folder =
            if (forceRefresh) {
                null
            } else {
                // first() takes only the current store value, so later store changes do not
                // re-emit this flow.
                db.getFolderDetails(identifier).first()
            }

        when {
            folder != null && folder.isUpToDate() -> emit(Result.Success(folder, RefreshStatus.CACHED))
            else -> {
                val result =
                    refreshFolder(identifier)

                result.exceptionOrNull()
                    ?.let { logError(it) }

                when {
                    // Empty is emitted without reading the store again, even if a cached row
                    // exists.
                    result.failedWith404() -> emit(Result.Empty())
                    else -> {
                        val refreshedFolder =
                            db.getFolderDetails(identifier).first()
                        when {
                            // Nothing is stored for this key even after the refresh attempt, for
                            // example when a folder that was never cached fails to load for a
                            // reason other than 404.
                            refreshedFolder == null -> emit(Result.Loading())
                            else -> emit(
                                Result.Success(
                                    refreshedFolder,
                                    RefreshStatus.fromApiResult(result.isSuccess),
                                ),
                            )
                        }
                    }
                }
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Follows the same cache, refresh and re-read sequence as getFolder, using the file lookups
     * and the file endpoint.
     */
    override fun getFile(
        identifier: NodeKey,
        forceRefresh: Boolean,
    ): Flow<Result<WelsafenFile>> = flow {
        val file =
            if (forceRefresh) {
                null
            } else {
                db.getFileDetails(identifier).first()
            }

        when {
            file != null && file.isUpToDate() -> emit(Result.Success(file, RefreshStatus.CACHED))
            else -> {
                val result =
                    refreshFile(identifier)

                result.exceptionOrNull()
                    ?.let { logError(it) }

                when {
                    result.failedWith404() -> emit(Result.Empty())
                    else -> {
                        val refreshedFile =
                            db.getFileDetails(identifier).first()

                        when (refreshedFile) {
                            null -> emit(Result.Loading())
                            else -> emit(
                                Result.Success(
                                    refreshedFile,
                                    RefreshStatus.fromApiResult(result.isSuccess),
                                ),
                            )
                        }
                    }
                }
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Returns the children of a folder, sorted by orderType and optionally limited to folders.
     * Children come from the store only when the folder's own row is fresh. Otherwise the folder
     * is refreshed first, because the store query needs the folder's id and the root check needs
     * its path.
     */
    override fun getNodesInFolder(
        identifier: NodeKey,
        orderType: SortOrder,
        foldersOnly: Boolean,
        forceRefresh: Boolean,
    ): Flow<Result<List<WelsafenNode>>> = flow {
        val folder =
            if (forceRefresh) {
                null
            } else {
                db.getFolderDetails(identifier)
                    .first()
            }?.takeIf { it.isUpToDate() }

        val childIdsAndPath = folder?.let { Pair(it.id, it.path) }
        when {
            childIdsAndPath != null -> {
                val (nodeId, nodePath) = childIdsAndPath
                val nodes: List<WelsafenNode> =
                    getNodesInFolderQuery(nodeId, orderType, foldersOnly)
                        .first()

                val retVal = Result.Success(nodes, RefreshStatus.CACHED)
                when {
                    // Only the root path is filtered through alterForRoot. Every other folder
                    // emits its full child list.
                    nodePath != "/" ->
                        emit(retVal)
                    else ->
                        emit(alterForRoot(retVal))
                }
            }
            else -> {
                val result =
                    refreshFolder(identifier)

                result.exceptionOrNull()
                    ?.let { logError(it) }

                when {
                    result.failedWith404() -> emit(Result.Empty())
                    else -> {
                        // The key supplies one half of the pair, and the other half comes from the
                        // API response or, if the call failed, from the cached row. For example, a
                        // NodePath "/Docs" with a failed request but a cached row takes its id
                        // from the store.
                        val refreshedIdsAndPath: Pair<String?, String?> =
                            when (identifier) {
                                is NodeKey.NodeId ->
                                    Pair(
                                        identifier.id,
                                        result.getOrNull()?.path
                                            ?: db.getFolderDetails(identifier)
                                                .first()
                                                ?.path,
                                    )
                                is NodeKey.NodePath ->
                                    Pair(
                                        result.getOrNull()?.id
                                            ?: db.getFolderDetails(identifier)
                                                .first()
                                                ?.id,
                                        identifier.path,
                                    )
                            }
                        val (nodeId, nodePath) = refreshedIdsAndPath
                        when {
                            // Neither the response nor the store knows the missing half, so no
                            // child query can run.
                            nodeId == null ||
                                nodePath == null ->
                                emit(Result.Loading())
                            else -> {
                                val nodes =
                                    getNodesInFolderQuery(
                                        nodeId,
                                        orderType,
                                        foldersOnly,
                                    ).first()
                                when {
                                    // A failed refresh with no stored children gives Loading
                                    // instead of an empty Success. An empty list is therefore only
                                    // reported when the refresh succeeded or children were already
                                    // stored.
                                    result.isFailure && nodes.isEmpty() -> emit(Result.Loading())
                                    else -> {
                                        val retVal =
                                            Result.Success(
                                                nodes,
                                                RefreshStatus.fromApiResult(result.isSuccess),
                                            )
                                        when {
                                            nodePath != "/" ->
                                                emit(retVal)
                                            else ->
                                                emit(alterForRoot(retVal))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Both branches query by folder id. The sort order is applied here, not by the API request.
     */
    private fun getNodesInFolderQuery(
        id: String,
        orderType: SortOrder,
        foldersOnly: Boolean,
    ): Flow<List<WelsafenNode>> =
        when {
            foldersOnly -> db.getFoldersInDirectory(id, orderType)
            else -> db.getNodesInDirectory(id, orderType)
        }

    /**
     * Errors are only logged. Callers learn of a failure only through Empty, Loading or the
     * RefreshStatus.
     */
    private fun logError(e: Throwable) = Timber.Forest.tag("WelsafenNodeRepository").e(e)

    // The root listing shows only the shared folder, the user's own private folder and,
    // when enabled, the folder holding all private folders.
    private suspend fun alterForRoot(result: Result.Success<List<WelsafenNode>>): Result<List<WelsafenNode>> {
        // Entries are matched by exact path, so a root listing without "/Shared" simply omits that
        // entry.
        val sharedFolderNode =
            result.value.firstOrNull { it.path == "/Shared" }

        val privateFolderNode =
            if (prefs.get(UserPrefs.AllPrivateFoldersEnabled)) {
                result.value.firstOrNull { it.path == "/Private" }
            } else {
                null
            }

        // The user's own private folder is looked up separately, because it may not appear in the
        // root children.
        val privateResult =
            if (prefs.get(UserPrefs.PrivateFolderEnabled)) {
                val myPrivatePath: String =
                    WelsafenNodeRepository.getPrivatePath(prefs.get(UserPrefs.UserName))

                val myCachedPrivateNode =
                    db.getFolderDetails(myPrivatePath.asNodePath()).first()
                val privateNode =
                    when {
                        // A cached row is used even when stale, which avoids a network call. Only
                        // when no row exists does getFolder run, and that may call the API.
                        myCachedPrivateNode != null -> Result.Success(myCachedPrivateNode, RefreshStatus.CACHED)
                        else -> getFolder(myPrivatePath.asNodePath(), false).first()
                    }
                privateNode
            } else {
                null
            }

        // A Loading result from the private lookup turns the whole root result into Loading. A 404
        // (Empty) or a disabled preference just leaves the private folder out.
        val myPrivateNode =
            when (privateResult) {
                is Result.Success<WelsafenFolder> -> privateResult.value
                is Result.Loading -> return Result.Loading()
                is Result.Empty, null -> null
            }

        // The output order is shared folder, own private folder, then the folder of all private
        // folders. listOfNotNull drops whichever of them is missing.
        val output =
            listOfNotNull(
                sharedFolderNode,
                myPrivateNode,
                privateFolderNode,
            )

        // The private lookup's status takes priority. For example, a CACHED listing combined with
        // a freshly fetched private folder reports fromApiResult(true).
        return Result.Success(
            output,
            (privateResult as? Result.Success<WelsafenFolder>)?.status ?: result.status,
        )
    }

    /**
     * The store is written only on success. The raw result is returned so callers can test for a
     * 404 and for success.
     */
    private suspend fun refreshFile(identifier: NodeKey): kotlin.Result<FileResponse> {
        val result = api.getFile(identifier)

        if (result.isSuccess) {
            db.updateFromResponse(result.getOrThrow())
        }

        return result
    }

    private suspend fun refreshFolder(
        identifier: NodeKey,
        limit: Int = Int.MAX_VALUE,
    ): kotlin.Result<FsiJsonFolderModel> {
        // Offset 0 with a default limit of Int.MAX_VALUE requests every child in one call, sorted
        // by name ascending with no filter. Display order is applied later by the store query.
        val result = api.getFolder(identifier, limit, 0, SortBy.NAME, SortDirection.ASC, FilterType.ALL)

        if (result.isSuccess) {
            db.updateFromResponse(result.getOrThrow())
        }

        return result
    }

    /**
     * The flow is cold, so the store is marked only when it is collected, and Unit is emitted once
     * after marking.
     */
    override fun setNeedsRefresh(identifier: NodeKey) = flow {
        db.setNeedsRefresh(identifier)
        emit(Unit)
    }

    override fun closeDb() {
        db.close()
    }
}
