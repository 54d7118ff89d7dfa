/*
 * Merges upload progress from a file-sync presenter, a new upload integration and canceled-file
 * events from the bridge into one list published as uploadStatus. Entries are triples whose second
 * element is the id used for matching. State persists across updates in four lists. In-progress
 * entries are replaced on every update. Errored and processed entries are replaced only when an
 * update has some. Canceled entries accumulate by id until an update whose four lists are all
 * empty clears everything. The presenter is registered in init and unregistered in onCleared.
 */
package com.welsafen.mobile.homepage

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.sync.state.FileSyncEvent
import com.welsafen.commons.livedata.KotlinLiveData
import com.welsafen.commons.models.jaldanex.JaldaNex
import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.filesync.FileSyncListPresenter
import com.welsafen.seltaria.ui.main.suggestions.FileStatus
import com.welsafen.upload.ui.NewUploadSmartFolderIntegration
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SmartUploadViewModel(app: Application) : AndroidViewModel(app), KoinComponent {
    /**
     * Starts empty and is published in this order: in-progress, canceled, errored, processed.
     */
    val uploadStatus = KotlinLiveData<List<Triple<String, String, FileStatus>>>(listOf())

    private val newUploadIntegration: NewUploadSmartFolderIntegration by inject()
    private val smartUploadFilesBridge: SmartUploadFilesBridge by inject()

    /**
     * Only grows with unseen ids; it is cleared solely by an all-empty update in listUpdated.
     */
    private val canceledItems = ArrayList<Triple<String, String, FileStatus>>()
    private val processedItems = ArrayList<Triple<String, String, FileStatus>>()
    private val erroredItems = ArrayList<Triple<String, String, FileStatus>>()

    // In-progress entries from the latest non-empty update.
    private val inProgressItems = ArrayList<Triple<String, String, FileStatus>>()

    /**
     * Lazy, so the presenter is first built when init registers it.
     */
    private val filesToSyncListener by lazy {
        with(WelsafenAppObj.get(app).fileSyncComponent) {
            object : FileSyncListPresenter(
                jaldaNexRepository(),
                networkChangeListener()
            ) {
                /**
                 * File sync events and connection changes are ignored; only list updates are
                 * forwarded.
                 */
                override fun onFileSynced(event: FileSyncEvent) {
                }

                override fun onListUpdated(
                    items: ArrayList<JaldaNex>,
                    processed: ArrayList<JaldaNex>,
                    errored: ArrayList<JaldaNex>,
                    canceled: ArrayList<JaldaNex>
                ) {
                    listUpdated(items, processed, errored, canceled)
                }

                override fun onConnectionChange(isConnected: Boolean) {
                }
            }
        }

    }

    /**
     * Both collectors run in viewModelScope and are cancelled when the ViewModel is cleared.
     */
    init {
        filesToSyncListener.registerListener()
        viewModelScope.launch {
            smartUploadFilesBridge.canceledFiles.collect {
                resolveCanceled(it)
            }
        }
        viewModelScope.launch {
            newUploadIntegration.listen { items, processed, error, canceled ->
                listUpdated(items, processed, error, canceled)
            }
        }
    }

    suspend fun isNewUploadEnabled() = newUploadIntegration.isNewUploadEnabled()

    fun listUpdated(
        items: List<JaldaNex>,
        processed: List<JaldaNex>,
        errored: List<JaldaNex>,
        canceled: List<JaldaNex>
    ) {
        // Resets all four lists and returns without assigning uploadStatus, which keeps its
        // previous value.
        if (items.isEmpty() && processed.isEmpty() && errored.isEmpty() && canceled.isEmpty()) {
            canceledItems.clear()
            processedItems.clear()
            erroredItems.clear()
            inProgressItems.clear()
            return
        }
        // Example: an update with processed [a], then one with processed [] and items [b], still
        // publishes a as processed, because empty errored or processed lists leave the stored ones
        // untouched.
        resolveCanceled(canceled.toTriple(), canceledItems)
        if (errored.isNotEmpty()) {
            erroredItems.clear()
            erroredItems.addAll(errored.toTriple())
        }
        if (processed.isNotEmpty()) {
            processedItems.clear()
            processedItems.addAll(processed.toTriple())
        }
        // Replaced even when items is empty.
        inProgressItems.clear()
        inProgressItems.addAll(items.toTriple())
        uploadStatus.value =
            inProgressItems + canceledItems + erroredItems + processedItems
    }

    override fun onCleared() {
        super.onCleared()
        filesToSyncListener.unregisterListener()
    }

    /**
     * Takes the database JaldaNex type the bridge emits, not the commons type that listUpdated
     * takes. Each entry gets progress 0 and the item's own status.
     */
    fun resolveCanceled(items: List<com.welsafen.mobile.filesync.database.JaldaNex>) {
        val canceled = items.map {
            Triple(
                it.destinationPath,
                it.id,
                FileStatus(0, it.status)
            )
        }
        resolveCanceled(canceled, canceledItems)
        // Hides in-progress entries whose id was just canceled only in the published list;
        // inProgressItems is unchanged. Example: in-progress ids [1, 2] and canceled [2] publish 1
        // as in progress and 2 as canceled.
        uploadStatus.value =
            inProgressItems.filterNot { p -> canceled.any { it.second == p.second } } +
                canceledItems + erroredItems + processedItems
    }

    // Adds each item whose id (second) is not yet present in target.
    private fun resolveCanceled(
        list: List<Triple<String, String, FileStatus>>,
        target: MutableList<Triple<String, String, FileStatus>>
    ) {
        // Because target grows during the loop, a repeated id within list is also skipped. An id
        // already present keeps its old status.
        list.forEach { item ->
            val existing = target.find { it.second == item.second }
            if (existing == null) {
                target.add(item)
            }
        }
    }
}
