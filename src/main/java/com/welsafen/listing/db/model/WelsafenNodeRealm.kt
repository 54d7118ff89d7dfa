/*
 * Caches a tree of folders and files from FsiJson responses in a Realm database and serves it back
 * as Kotlin Flows. Writes go through updateFromResponse, which walks a response recursively inside
 * one write transaction on the IO dispatcher and refreshes cached children where a folder came
 * with its listing. Reads build Realm queries by parent id, node id or path. Small Flow wrappers
 * turn Realm change notifications into plain result lists or nullable single objects. The database
 * opens lazily on first use and stays open until close().
 */
package com.welsafen.listing.db.model

import android.content.Context
import app.fsi.folder.FileResponse
import app.fsi.folder.FsiJsonFolderModel
import app.fsi.folder.FsiJsonBaseModel
import com.welsafen.commons.sort.SortOrder
import com.welsafen.listing.NodeKey
import com.welsafen.listing.model.WelsafenNode
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.query
import io.realm.kotlin.notifications.ResultsChange
import io.realm.kotlin.notifications.SingleQueryChange
import io.realm.kotlin.query.RealmResults
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.RealmUUID
import java.time.Clock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext

/**
 * Without a context the database always lives in memory; fileName names either the file or the
 * in-memory instance.
 */
class WelsafenNodeRealm (
    private val context: Context? = null,
    private val fileName: String = "nodes.realm"
) {
    /**
     * Opened on first access, so constructing the class does no I/O; every query and write below
     * goes through this one instance.
     */
    private val realm: Realm by lazy {
        // Encrypted with the stored keyset when a context is available, otherwise kept in memory
        val config = RealmConfiguration.Builder(schema).apply {
            val validContext = context
            if (validContext == null) {
                inMemory()
            } else {
                val key = createEncryptionKey(validContext)
                // Only a key of exactly 64 bytes is used: a stored string of 80 ASCII characters
                // yields 64 bytes and encryption, a 40-character string yields an empty array and
                // memory, and if the first 64 characters encode to more than 64 bytes it also
                // falls back to memory.
                if (key.size == 64) encryptionKey(key) else inMemory()
            }
        }
        Realm.open(config.name(fileName).schemaVersion(1).build())
    }

    /**
     * Deletes only rows whose parentId equals parentId, which must be a UUID string accepted by
     * RealmUUID.from; it must run inside a write transaction, as its MutableRealm receiver
     * requires.
     */
    private fun MutableRealm.clearContents(parentId: String) {
        val parentUUID = RealmUUID.from(parentId)
        val foldersInDirectoryQuery = this.query<RealmFolder>("parentId == $0", parentUUID).find()
        this.delete(foldersInDirectoryQuery)

        val filesInDirectoryQuery = this.query<RealmFile>("parentId == $0", parentUUID).find()
        this.delete(filesInDirectoryQuery)
    }

    private fun createEncryptionKey(context: Context): ByteArray {
        val key = context.getSharedPreferences("master_key_preference", Context.MODE_PRIVATE).getString(
            "master_keyset", ""
        )
        // Takes the first 64 characters as UTF-8 bytes; a missing or shorter value gives an empty
        // array.
        return key?.takeIf { it.length >= 64 }?.encodeToByteArray(0, 64) ?: ByteArray(0)
    }

    /**
     * Reified NodeType lets realm.query resolve the class at runtime; sortBy applies orderType,
     * and each change to the matching set re-emits the whole sorted list.
     */
    private inline fun <reified NodeType> queryFromDirectory(
        directoryId: String,
        orderType: SortOrder
    ): Flow<RealmResults<NodeType>> where NodeType : RealmObject, NodeType : WelsafenNode {
        val parentUUID = RealmUUID.from(directoryId)
        val query = realm.query<NodeType>("parentId == $0", parentUUID)
        val sortedQuery = sortBy<NodeType>(query, orderType)
        return sortedQuery.asFlow().mapToDirectoryQuery()
    }

    fun close() {
        realm.close()
    }

    /**
     * combine pairs the latest folder emission with the latest file emission, so a combined list
     * is emitted once both queries have emitted and again after either changes. Folders always
     * come before files.
     */
    fun getNodesInDirectory(directoryId: String, orderType: SortOrder): Flow<List<WelsafenNode>> {
        return queryFromDirectory<RealmFolder>(directoryId, orderType)
            .combine(queryFromDirectory<RealmFile>(directoryId, orderType)) { folders, files ->
                folders + files
            }
    }

    /**
     * NodeId looks up by _id, NodePath by path; first() keeps one match, and the flow emits null
     * while no file matches.
     */
    fun getFileDetails(identifier: NodeKey): Flow<RealmFile?> {
        val query = when (identifier) {
            is NodeKey.NodeId -> {
                val idUUID = RealmUUID.from(identifier.id)
                realm.query<RealmFile>("_id == $0", idUUID)
            }
            is NodeKey.NodePath -> {
                realm.query<RealmFile>("path == $0", identifier.path)

            }
        }
        val result = query.first().asFlow().mapToFileDetails()
        return result
    }

    /**
     * Same lookup as getFileDetails, against RealmFolder instead of RealmFile.
     */
    fun getFolderDetails(identifier: NodeKey): Flow<RealmFolder?> {
        val query = when (identifier) {
            is NodeKey.NodeId -> {
                val idUUID = RealmUUID.from(identifier.id)
                realm.query<RealmFolder>("_id == $0", idUUID)
            }
            is NodeKey.NodePath -> {
                realm.query<RealmFolder>("path == $0", identifier.path)
            }
        }
        val result = query.first().asFlow().mapToFolderDetails()
        return result
    }

    /**
     * Folders only, without the files that getNodesInDirectory appends.
     */
    fun getFoldersInDirectory(directoryId: String, orderType: SortOrder): Flow<RealmResults<RealmFolder>> {
        return queryFromDirectory<RealmFolder>(directoryId, orderType)
    }

    /**
     * Zeroes refreshTimestamp, the field updateRecursively sets to the current time; if no file
     * matches, first() throws NoSuchElementException and realm.write cancels the transaction
     * before rethrowing.
     */
    suspend fun setNeedsRefresh(identifier: NodeKey) {
        withContext(Dispatchers.IO) {
            realm.write {
                when (identifier) {
                    is NodeKey.NodeId -> {
                        val uuid = RealmUUID.from(identifier.id)
                        this.query<RealmFile>("_id == $0", uuid)
                    }
                    is NodeKey.NodePath -> {
                        this.query<RealmFile>("path == $0", identifier.path)
                    }
                }.find()
                    .first()
                    .refreshTimestamp = 0
            }
        }
    }

    /**
     * The whole tree in model is written in one transaction, so collectors of the query flows see
     * none of it or all of it.
     */
    suspend fun updateFromResponse(model: FsiJsonBaseModel) {
        withContext(Dispatchers.IO) {
            realm.write {
                this.updateRecursively(model)
            }
        }
    }

    private fun MutableRealm.updateRecursively(node: FsiJsonBaseModel) {
        // Each recursive call reads the clock again, so children can get slightly later timestamps
        // than their parent.
        val currentTime = Clock.systemUTC().millis()
        when (node) {
            is FileResponse -> this.copyToRealm(RealmFile.fromFsi(node).apply {
                refreshTimestamp = currentTime
            }, UpdatePolicy.ALL)
            is FsiJsonFolderModel -> {
                // An empty results list still clears the children and stamps the folder; null
                // contents do neither, leaving refreshTimestamp as RealmFolder.fromFsi set it and
                // keeping the cached children.
                val contents = node.contents?.results
                this.copyToRealm(RealmFolder.fromFsi(node).apply {
                    // A folder that came with its contents replaces the cached children
                    if (contents != null) {
                        refreshTimestamp = currentTime
                        this@updateRecursively.clearContents(node.id)
                    }
                }, UpdatePolicy.ALL)
                // Children are written after the clear, so the clear never removes the rows just
                // received.
                contents?.forEach { this.updateRecursively(it) }
            }
        }
    }

    /**
     * Unwraps each SingleQueryChange into its object, which is null while nothing matches the
     * query.
     */
    private class FileDetailsFlow(
        private val source: Flow<SingleQueryChange<RealmFile>>
    ): Flow<RealmFile?> {
        override suspend fun collect(collector: FlowCollector<RealmFile?>) {
            source.collect(FileDetailsMapper(collector))
        }

        class FileDetailsMapper(
            private val collector: FlowCollector<RealmFile?>
        ): FlowCollector<SingleQueryChange<RealmFile>> {
            override suspend fun emit(value: SingleQueryChange<RealmFile>) {
                collector.emit(value.obj)
            }
        }
    }

    /**
     * Passes on only the current result list of each ResultsChange, dropping the change details.
     */
    private class DirectoryQueryFlow<T : BaseRealmObject>(
        private val source: Flow<ResultsChange<T>>
    ): Flow<RealmResults<T>> {
        override suspend fun collect(collector: FlowCollector<RealmResults<T>>) {
            source.collect(DirectoryQueryMapper(collector))
        }

        class DirectoryQueryMapper<T : BaseRealmObject>(
            private val collector: FlowCollector<RealmResults<T>>
        ): FlowCollector<ResultsChange<T>> {
            override suspend fun emit(value: ResultsChange<T>) {
                collector.emit(value.list)
            }
        }
    }

    /**
     * Folder counterpart of FileDetailsFlow, emitting null while no folder matches.
     */
    private class FolderDetailsFlow(
        private val source: Flow<SingleQueryChange<RealmFolder>>
    ): Flow<RealmFolder?> {
        override suspend fun collect(collector: FlowCollector<RealmFolder?>) {
            source.collect(FolderDetailsMapper(collector))
        }

        class FolderDetailsMapper(
            private val collector: FlowCollector<RealmFolder?>
        ): FlowCollector<SingleQueryChange<RealmFolder>> {
            override suspend fun emit(value: SingleQueryChange<RealmFolder>) {
                collector.emit(value.obj)
            }
        }
    }

    private fun Flow<SingleQueryChange<RealmFile>>.mapToFileDetails() =
        FileDetailsFlow(this)

    private fun Flow<SingleQueryChange<RealmFolder>>.mapToFolderDetails() =
        FolderDetailsFlow(this)

    /**
     * Only wraps the source; nothing is queried until a caller collects the returned flow.
     */
    private fun <T : BaseRealmObject> Flow<ResultsChange<T>>.mapToDirectoryQuery() =
        DirectoryQueryFlow(this)
}
