package com.welsafen.listing.repository

import com.welsafen.commons.sort.SortOrder
import com.welsafen.listing.NodeKey
import com.welsafen.listing.model.WelsafenFile
import com.welsafen.listing.model.WelsafenFolder
import com.welsafen.listing.model.WelsafenNode
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.Flow

/**
 * Main API for browsing the file service.
 * Node (file and folder) content and metadata is always streamed through [Flow]s.
 */
interface WelsafenNodeRepository {

    /**
     * Streaming content for the requested folder.
     * [getFolder] will return null if the requested node is not found, is a file, or is not available due to a network error or collection deletion.
     * The latter case occurs when the user's collections change, and is indicated via the delete timestamp of the returned value.
     *
     * If [refresh] is false, will fetch a single result from the cache or fall through to network.
     * If [refresh] is true, will always fetch a new value from the network.
     * If downstream listeners would like to be updated whenever the content is synced, listen to the accompanying [Flow] returned from [setNeedsRefresh].
     */
    fun getFolder(key: NodeKey, refresh: Boolean = false): Flow<Result<WelsafenFolder>?>

    /**
     * Streaming content for the requested file.
     * [getFile] will return null if the requested node is not found, is a folder, or is not available due to a network error or collection deletion.
     * The latter case occurs when the user's collections change, and is indicated via the delete timestamp of the returned value.
     *
     * If [refresh] is false, will fetch a single result from the cache or fall through to network.
     * If [refresh] is true, will always fetch a new value from the network.
     * If downstream listeners would like to be updated whenever the content is synced, listen to the accompanying [Flow] returned from [setNeedsRefresh].
     */
    fun getFile(key: NodeKey, refresh: Boolean = false): Flow<Result<WelsafenFile>?>

    /**
     * Retrieves a [List] of the [WelsafenNode]s that are children of the folder represented by [key].
     * The list will be sorted by [sort], and holds only the child folders if [foldersOnly] is true.
     * Returns `null` if the requested [key] is a file.
     *
     * If [refresh] is true, will always fetch a new value from the network.
     */
    fun getNodesInFolder(key: NodeKey,
                         sort: SortOrder = SortOrder.NAME_ASC,
                         foldersOnly: Boolean = false,
                         refresh: Boolean = false): Flow<Result<List<WelsafenNode>>?>

    /**
     * Fires any time the contents of the node represented by [key] are expected to change.
     * If the node is a folder, [setNeedsRefresh] will fire when immediate child files and folder metadata
     * should be re-fetched. [setNeedsRefresh] will not fire for children if the content was fetched recursively.
     * If the node is a file, [setNeedsRefresh] will fire when the file body should be re-fetched.
     */
    fun setNeedsRefresh(key: NodeKey): Flow<Unit>

    /**
     * Closes any [WelsafenNodeRepository] components which reference databases or other resources.
     */
    fun closeDb()

    /**
     * Returns a boolean indicating whether an [WelsafenNode] is up-to-date; i.e. we have fetched it recently enough to know whether it has been modified.
     * Useful for light inspections such as from the UI - we expect the content to be updated asynchronously.
     */
    fun WelsafenNode.isUpToDate() = System.currentTimeMillis() < refreshTimestamp + NODE_CACHE_TTL

    companion object {
        const val TAG = "WelsafenNodeRepository"

        /**
         * Both path constants below are built from this root, so changing it moves the shared and
         * private paths as well.
         */
        const val ROOT = "/"
        /**
         * Resolves to "/Shared".
         */
        const val SHARED_PATH = "${ROOT}Shared"
        /**
         * Resolves to "/Private". It is also the prefix for every per-user private path.
         */
        const val PRIVATE_ROOT_PATH = "${ROOT}Private"
        /**
         * Ten minutes in milliseconds (600000). isUpToDate is true while the current time is below
         * refreshTimestamp plus this, so a node refreshed at time t counts as stale from t +
         * 600000.
         */
        val NODE_CACHE_TTL = 10.toDuration(DurationUnit.MINUTES).inWholeMilliseconds
        /**
         * The user name is appended verbatim after a slash, so "name" gives "/Private/name". An
         * empty user name gives "/Private/" with a trailing slash.
         */
        fun getPrivatePath(userName: String) = "$PRIVATE_ROOT_PATH/$userName"
    }
}
