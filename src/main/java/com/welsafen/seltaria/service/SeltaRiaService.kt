/*
 * Keeps a local store of smart folders in step with a remote API, then looks up device photos
 * taken at each folder's location since its last upload and publishes the results as states
 * through a communicator bridge. onStart waits until the feature flag is on, runs one initial
 * scan, and then hands every incoming action to EventCollector. The collector changes folders in
 * dao and then rewrites the shown LoadedState through updateCurrentState. dao holds the persisted
 * folders, and communicator carries both the outgoing states and the incoming actions.
 */
package com.welsafen.seltaria.service

import android.content.Context
import app.permissions2.hasPermissions
import com.welsafen.analytics.events.SmartUploadEvents
import com.welsafen.commons.coroutine.parallelMap
import com.welsafen.featureflag.GeneralFlag
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import com.welsafen.services.CoroutineService
import com.welsafen.services.ServiceStateHost.Companion.serviceBridge
import com.welsafen.seltaria.api.SmartFolderApi
import com.welsafen.seltaria.dao.SmartFolderDao
import com.welsafen.seltaria.dialog.PhotosToUpload
import com.welsafen.seltaria.provider.PhotoProvider
import com.welsafen.user.UserManager
import timber.log.Timber
import app.di.SeltaRiaService as SeltaRiaServiceCommunicator
import app.di.SeltaRiaService.SmartFolderAction
import app.di.SeltaRiaService.SeltaRiaState
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

class SeltaRiaService(context: Context) : CoroutineService(context), KoinComponent {

    companion object {
        // let's do max 20 concurrent tasks querying media per query
        private const val MAX_PARALLEL_TASKS = 20
    }

    private val userManager: UserManager by inject()
    internal val dao: SmartFolderDao by inject()
    private val api: SmartFolderApi by inject()
    internal val photosProvider: PhotoProvider by inject()
    private val communicator by serviceBridge { get<SeltaRiaServiceCommunicator>() }

    private val prefs: CurrentUserPrefsManager by inject()

    override val serviceTag = "SeltaRiaService"

    /**
     * Each read of this getter builds a new single-thread executor and wraps it as a dispatcher.
     */
    override val dispatcher: CoroutineDispatcher
        get() = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    /**
     * The order is fixed: announce InitialState, check permissions, fetch remote folders, merge
     * them into dao, and only then query photos. fromRefresh picks both the analytics call and
     * which folder state is emitted.
     */
    internal suspend fun scanForNewPhotos(fromRefresh: Boolean) {
        Timber.tag(serviceTag).d("CFS sync start")
        communicator.emit(SeltaRiaState.InitialState)

        // Without the provider's permissions it emits LoadingState and stops before any network
        // call.
        if (!context.hasPermissions(*photosProvider.requiredPermissions)) {
            Timber.tag(serviceTag).e("Missing required permissions")
            communicator.emit(SeltaRiaState.LoadingState())
            return
        }

        // The return inside onFailure leaves scanForNewPhotos itself, not just the lambda, so
        // getOrThrow is only reached on success.
        val remoteItems = api.getAll().onFailure {
            Timber.tag(serviceTag).e(it, "CFS sync error")
            SmartUploadEvents.onNoInternet()
            communicator.emit(SeltaRiaState.IdleState)
            return
        }.getOrThrow()

        // With no current user the uid used for mapping falls back to 0.
        val myUid = userManager.current()?.uid ?: 0L

        val remoteSyncItems = remoteItems.map { toSyncData(it, myUid) }

        val localItems = dao.getAll()
        // Only items with isLocal false take part in the merge, so local-only folders are never
        // deleted or overwritten here.
        val unsynchronizedLocalItems =
            localItems.filter { !it.isLocal } // do not treat local items as the ones that are not uploaded
        Timber.tag(serviceTag).d("Received items from CFS: ${remoteSyncItems.joinToString(", ") { it.id }}")
        Timber.tag(serviceTag)
            .d("Existing items: ${unsynchronizedLocalItems.joinToString(", ") { it.id }}")

        // first drop removed items
        unsynchronizedLocalItems.forEach { localItem ->
            val remoteItem = remoteSyncItems.find { localItem.id == it.id }
            if (remoteItem == null) {
                // item is no longer present remotely, remove it
                dao.delete(localItem.id)
            } else {
                // The remote copy takes the locally tracked lastUpload and dismissCount, so a sync
                // does not reset upload progress. For example, a folder last uploaded yesterday
                // still queries only photos from yesterday onward.
                remoteItem.lastUpload = localItem.lastUpload
                remoteItem.dismissCount = localItem.dismissCount
                dao.createOrUpdate(remoteItem)
            }
        }


        // add items that are new
        remoteSyncItems.filter { remoteItem ->
            unsynchronizedLocalItems.find { it.id == remoteItem.id } == null
        }.forEach { dao.createOrUpdate(it) }

        Timber.tag(serviceTag).d("CFS sync successful")

        if (!fromRefresh) {
            SmartUploadEvents.onInitialScanStarted()
        }

        // dao is read again after the merge so that folders just added from the remote list are
        // scanned too.
        val foldersToUpdate = dao.getAll().filter { !it.isLocal }
        // At most MAX_PARALLEL_TASKS folders are queried at the same time, and each result pairs
        // the found photos with its folder.
        val remoteSeltaRia = foldersToUpdate.parallelMap(MAX_PARALLEL_TASKS) { smartFolder ->
            Timber.tag(serviceTag).d("Querying photos for folderId: ${smartFolder.id}")
            // The time range runs from the folder's lastUpload to Long.MAX_VALUE, which leaves the
            // range open at the end, so every photo newer than the last upload matches.
            val photos = photosProvider.queryPhotos(context)
                .fromLocation(smartFolder.location)
                .fromTimePeriod(smartFolder.lastUpload.time, Long.MAX_VALUE)
                .query()

            Timber.tag(serviceTag)
                .d("Folder ${smartFolder.id} - Found ${photos.size} new photos matching last upload, last dismiss count: ${smartFolder.dismissCount}")
            PhotosToUpload(photos, smartFolder)
        }

        // A refresh emits ShowingFoldersState, while the initial scan emits FoldersUpdatedState.
        if (fromRefresh) {
            communicator.emit(SeltaRiaState.ShowingFoldersState(remoteSeltaRia))
        } else {
            communicator.emit(SeltaRiaState.FoldersUpdatedState(remoteSeltaRia))
        }
    }

    /**
     * This does nothing unless the current state is a LoadedState. Otherwise the given function
     * maps the current folders to a new list, which is emitted as a fresh LoadedState.
     */
    internal suspend fun updateCurrentState(function: suspend (SeltaRiaState.LoadedState) -> List<PhotosToUpload>) {
        val currentState =
            communicator.currentState as? SeltaRiaState.LoadedState ?: return
        communicator.emit(SeltaRiaState.LoadedState(function.invoke(currentState)))
    }

    /**
     * The service may start on its own only while some user is logged in.
     */
    override suspend fun canAutoStart(): Boolean {
        return userManager.isAnyUserLoggedIn()
    }

    override suspend fun onStart() {
        // try to trigger scan only when feature flag turned on
        while (true) {
            // When the flag is on it scans once and leaves the loop. When it is off it suspends
            // until the flag's flow emits a new value after its current one, then checks again.
            if (prefs.get(GeneralFlag.SmartUploadFolderEnabled)) {
                scanForNewPhotos(false)
                break
            }

            Timber.tag(serviceTag).d("Smart Folder feature flag is set to false")
            prefs.getFlow(GeneralFlag.SmartUploadFolderEnabled)
                ?.drop(1)
                ?.take(1)
                ?.first()
        }

                // Action handling begins only after the initial scan, and collect keeps suspending
                // here while the flow delivers actions.
                communicator.receive().collect(EventCollector())
    }

    private inner class EventCollector : FlowCollector<SmartFolderAction> {
        override suspend fun emit(value: SmartFolderAction) {
            when (value) {
                is SmartFolderAction.DismissCountsAction -> {
                    // Each entry's photoCount becomes the folder's stored dismissCount, and ids
                    // missing from dao are skipped.
                    value.list.forEach {
                        dao.get(it.smartFolderId)?.let { folder ->
                            folder.dismissCount = it.photoCount
                            dao.createOrUpdate(folder)
                        }
                    }

                    // Every shown folder is reloaded from dao so the state carries the new counts.
                    // A folder no longer in dao keeps its old value.
                    updateCurrentState {
                        it.folders.map { fileToUpload ->
                            fileToUpload.copy(
                                folder = dao.get(fileToUpload.folder.id) ?: fileToUpload.folder
                            )
                        }
                    }
                }
                is SmartFolderAction.RefreshAction -> {
                    scanForNewPhotos(true)
                }
                is SmartFolderAction.SelectFolderAction -> {
                    // An unknown folder id ends handling of this action with no change.
                    val smartFolder = dao.get(value.smartFolderId) ?: return
                    // Setting lastUpload to now means the next scan only finds photos taken after
                    // this selection. The dismiss count is also reset to zero.
                    smartFolder.lastUpload =
                        Calendar.getInstance(Locale.US).time
                    smartFolder.dismissCount = 0
                    dao.createOrUpdate(smartFolder)
                    updateCurrentState {
                        // Only the selected folder's photos are cleared in the shown state, and
                        // every other entry stays unchanged.
                        it.folders.map { fileToUpload ->
                            if (fileToUpload.folder.id == value.smartFolderId) {
                                fileToUpload.copy(
                                    photos = emptyList(),
                                    folder = smartFolder
                                )
                            } else {
                                fileToUpload
                            }
                        }
                    }
                }
            }
        }
    }
}
