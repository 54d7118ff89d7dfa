/*
 * Turns the smart-folder service's state stream into a screen state and a list of suggestion
 * items, and tracks upload progress for each folder by its upload path. The init block collects
 * the service stream: each LoadedState replaces lastDetectionResults, and every emission triggers
 * updateView. updateUploadStatus folds incoming file statuses into currentUploadMap and redraws.
 * Click handlers build upload events from lastDetectionResults and the current items, so they
 * produce nothing until a LoadedState has been mapped. One-shot results leave through the
 * EventLiveData fields.
 */
package com.welsafen.seltaria.ui.main.suggestions

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.di.SeltaRiaService
import app.di.SeltaRiaService.SmartFolderAction
import app.di.SeltaRiaService.SeltaRiaState
import com.welsafen.analytics.events.SmartUploadEvents
import com.welsafen.commons.file.getFilenameFromPath
import com.welsafen.commons.livedata.EventLiveData
import com.welsafen.commons.livedata.KotlinLiveData
import com.welsafen.commons.livedata.post
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import com.welsafen.seltaria.SeltaRiaPref
import com.welsafen.seltaria.api.GeocodeUtil
import com.welsafen.seltaria.api.placeName
import com.welsafen.seltaria.dao.Radius
import com.welsafen.seltaria.dao.SmartFolder
import com.welsafen.seltaria.dialog.PhotosToUpload
import com.welsafen.seltaria.provider.PhotoProvider
import com.welsafen.seltaria.ui.main.suggestions.adapter.SuggestionItem
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

class SuggestionsViewModel(app: Application) : AndroidViewModel(app), KoinComponent {
    private val communicator: SeltaRiaService by inject()
    private val prefs: CurrentUserPrefsManager by inject()

    /**
     * Folders from the latest LoadedState, which every id or path lookup in this class searches;
     * empty until the first LoadedState arrives.
     */
    private var lastDetectionResults = emptyList<PhotosToUpload>()
    /**
     * Keyed by upload path; a path with no entry is shown as a plain photos item, and an entry
     * with progress 100 is shown as done or error depending on isError.
     */
    private val currentUploadMap = mutableMapOf<String, UploadProgress>()
    /**
     * Item data saved when an upload event is built, so a failed folder's ErrorItem can show the
     * photos that were actually sent.
     */
    private val uploadData = mutableMapOf<String, PhotosToUpload>()

    internal val requiredPermissions get() = get<PhotoProvider>().requiredPermissions
    private var showOnboarding: Boolean = false

    internal val viewState = KotlinLiveData<SuggestionsUiState>(SuggestionsUiState.UnavailableState)
    internal val items = KotlinLiveData<List<SuggestionItem>>(listOf())
    internal val uploadEvents = EventLiveData<List<SuggestionUploadEvent>>()
    internal val noUploadPermissionEvent = EventLiveData<SuggestionEvent>()
    internal val openMenuEvent = EventLiveData<SmartFolder>()
    val uploadConfirmed = EventLiveData<List<SuggestionUploadEvent>>()
    private val app get() = getApplication<Application>()

    init {
        viewModelScope.launch {
            // Onboarding is shown until it has been viewed five times
            prefs.edit(SeltaRiaPref.OnboardingViewCounter) {
                // Example: a stored counter of 4 shows onboarding and saves 5; on the next
                // creation the counter is already 5, so it stays 5 and onboarding stays hidden.
                if (it < 5) {
                    showOnboarding = true
                    it + 1
                } else it
            }

            // Runs for the whole life of viewModelScope; updateView reads the service's current
            // value again rather than using the collected one.
            communicator.receive().collect {
                if (it is SeltaRiaState.LoadedState) {
                    lastDetectionResults = it.folders
                }
                updateView()
            }
        }
    }

    private suspend fun parseDetectionResults(): SuggestionsUiState {
        val mappedItems = lastDetectionResults.map {
            // A failed reverse geocode yields null, so the place name falls back to an empty
            // string.
            val place = (it.folder.location as Radius).let { radius ->
                GeocodeUtil.reverseGeocode(app, radius.center).getOrNull()
            }

            val placeName = place?.let { address ->
                address.placeName
            } ?: ""

            // Pairs the last segment of the upload path with the place name for display.
            val finalName = it.folder.uploadPath.getFilenameFromPath() to placeName
            val progress = currentUploadMap[it.folder.uploadPath]?.progress
            // The branch order matters: with progress 100 the error check must come before the
            // done check, and a missing entry means no upload is tracked.
            when {
                progress == null -> SuggestionItem.PhotosItem(it, finalName)
                // Prefers the saved upload data over the fresh detection result, falling back to
                // the latter if nothing was saved.
                progress == 100 && (currentUploadMap[it.folder.uploadPath]?.isError ?: false) -> SuggestionItem.ErrorItem(uploadData[it.folder.uploadPath] ?: it, finalName)
                progress == 100 -> SuggestionItem.DoneItem(it.folder, finalName)
                else -> SuggestionItem.ProgressItem(it.folder, progress, finalName)
            }
        }

        // Only the displayed list drops photo items with no photos; the state below is computed
        // from the unfiltered list.
        items.value = mappedItems.filterNot { it is SuggestionItem.PhotosItem && it.data.photos.isEmpty() }
        val onlyPhotoItems = mappedItems.filterIsInstance<SuggestionItem.DataItem>()

        // Example: DataItems with 3 and 0 photos plus a DoneItem give CountsState(3, 1, ...),
        // while only empty DataItems give SyncingState.
        return when {
            mappedItems.isEmpty() -> SuggestionsUiState.EmptyState
            mappedItems.size == onlyPhotoItems.size && onlyPhotoItems.all { it.data.photos.isEmpty() } -> SuggestionsUiState.SyncingState(showOnboarding)
            else -> SuggestionsUiState.CountsState(onlyPhotoItems.sumOf { it.data.photos.size }, onlyPhotoItems.count { it.data.photos.isNotEmpty() }, showOnboarding)
        }
    }

    /**
     * A LoadedState also rewrites items as a side effect of parseDetectionResults.
     */
    private suspend fun updateView() {
        viewState.value = when (val state = communicator.receive().value) {
            is SeltaRiaState.LoadingState -> SuggestionsUiState.RefreshingState(showOnboarding)
            SeltaRiaState.IdleState -> SuggestionsUiState.ReadyState(showOnboarding)
            SeltaRiaState.InitialState -> SuggestionsUiState.UnavailableState
            is SeltaRiaState.LoadedState -> parseDetectionResults()
        }
    }

    /**
     * Returns null if the folder is not in the last results or not among the DataItems now in
     * items; on success it records the item's data in uploadData under the upload path.
     */
    private fun prepareUploadEvent(folderId: String, reviewRequired: Boolean): SuggestionUploadEvent? {
        return lastDetectionResults.firstOrNull { it.folder.id == folderId }?.let { photosToUpload ->
            val uploadPath = photosToUpload.folder.uploadPath
            items.value.filterIsInstance<SuggestionItem.DataItem>().firstOrNull { it.folder.id == folderId }?.let { item ->
                uploadData[uploadPath] = item.data
                SuggestionUploadEvent(folderId, uploadPath, item.data.photos.map { it.uri }, reviewRequired)
            }
        }
    }

    /**
     * Each triple's first element is matched against folder upload paths, so statuses are grouped
     * by path; nothing is recorded when no detection results are held.
     */
    fun updateUploadStatus(items: List<Triple<String, String, FileStatus>>) = viewModelScope.launch {
        if (lastDetectionResults.isEmpty()) return@launch
        items.groupBy { it.first }
                .forEach { (path, fileList) ->
                    val progress = calculateProgress(fileList)
                    val isError = fileList.any { it.third.status.isCanceledOrErrored() }
                    val uploadProgress = UploadProgress(progress, isError)

                    val folderId = lastDetectionResults.firstOrNull { data -> data.folder.uploadPath == path }?.folder?.id
                    // Reports failure only when isError turns true. A missing earlier entry also
                    // counts as a change, but repeated error statuses do not report again.
                    if (currentUploadMap[path]?.isError != uploadProgress.isError && uploadProgress.isError && folderId != null) {
                        SmartUploadEvents.onUploadFail(folderId)
                    }
                    // Taken before the map is overwritten so success is reported only once, on the
                    // first update that reaches 100 without error.
                    val wasDone = currentUploadMap[path]?.let { it.progress == 100 && !it.isError } == true
                    currentUploadMap[path] = UploadProgress(progress, isError)
                    if (progress == 100 && !isError && !wasDone && folderId != null) {
                        SmartUploadEvents.onUploadSuccess(folderId)
                    }
                }
        updateView()
    }

    /**
     * groupBy never yields an empty group, so the divisor is at least one. Example: files at 40
     * and 55 percent give (40+55)/2 = 47 with integer division; one file at 40 plus one errored
     * file gives 70.
     */
    private fun calculateProgress(filesStatusList: List<Triple<String, String, FileStatus>>): Int {
        // Canceled or failed files count as finished
        val average = filesStatusList.sumOf {
            if (!it.third.status.isCanceledOrErrored()) {
                it.third.percent
            } else {
                100
            }
        } / filesStatusList.size
        // The average is replaced by 100 only when every file is completed in some way.
        val progress = if (filesStatusList.any { !it.third.status.isCompletedSomehow() }) {
            average
        } else {
            100
        }
        return progress
    }

    /**
     * Seeding progress 0 makes the folder show as a ProgressItem before any file status arrives.
     */
    fun markUploadStarted(folderId: String) = viewModelScope.launch {
        lastDetectionResults.firstOrNull { it.folder.id == folderId }?.let {
            currentUploadMap[it.folder.uploadPath] = UploadProgress(0, false)
        }
        communicator.emit(SmartFolderAction.SelectFolderAction(folderId))
    }

    internal fun onUploadClicked(folderId: String, withReview: Boolean) = viewModelScope.launch {
        val uploadEvent = prepareUploadEvent(folderId, withReview) ?: return@launch
        if (withReview) {
            uploadConfirmed.post(listOf(uploadEvent))
        } else {
            uploadEvents.post(listOf(uploadEvent))
        }
    }

    internal fun onUploadAllClicked() = viewModelScope.launch {
        // items has already dropped empty photo items, and prepareUploadEvent skips anything that
        // is not a DataItem, so the event list may be shorter than items.
        val events = items.value.mapNotNull { prepareUploadEvent(it.folder.id, false) }
        uploadEvents.post(events)
    }

    internal fun onUploadConfirmed(list: List<SuggestionUploadEvent>) {
        uploadConfirmed.post(list)
    }

    internal fun onMenuClicked(item: SmartFolder) {
        openMenuEvent.post(item)
    }

    internal fun onMoreMenuClicked(item: SmartFolder) {
        openMenuEvent.post(item)
    }

    internal fun reUploadClicked(folderId: String) {
        onUploadClicked(folderId, false)
    }

    /**
     * Sends the same select action as markUploadStarted, but also clears the folder's tracked
     * progress so it maps back to a photos item on the next redraw.
     */
    fun rejectSuggestion(folderId: String) = viewModelScope.launch {
        communicator.emit(SmartFolderAction.SelectFolderAction(folderId))
    }.also {
        lastDetectionResults.firstOrNull { it.folder.id == folderId }?.let {
            currentUploadMap.remove(it.folder.uploadPath)
        }
    }

    internal fun dismissOnboardingClicked() = viewModelScope.launch {
        showOnboarding = false
        // Writing 5 matches the init threshold, so onboarding stays hidden on later creations as
        // well.
        prefs.set(SeltaRiaPref.OnboardingViewCounter, 5)
        updateView()
    }

    internal fun onNoPermissionToUpload(permission: SuggestionEvent) {
        noUploadPermissionEvent.post(permission)
    }

    fun forceRefresh() = viewModelScope.launch {
        // Drop uploads that finished successfully before refreshing
        val iterator = currentUploadMap.iterator()
        while (iterator.hasNext()) {
            val progress = iterator.next()
            if (progress.value.progress == 100 && !progress.value.isError) {
                iterator.remove()
            }
        }
        communicator.emit(SmartFolderAction.RefreshAction)
    }
}
