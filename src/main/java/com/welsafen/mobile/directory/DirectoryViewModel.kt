/*
 * Backs a directory screen by turning injected Koin services into LiveData that the UI observes.
 * At construction, three collectors start forwarding create-upload menu actions, templates events
 * and debounced location-permission requests into LiveData. onPathChanged resolves the folder row
 * and its project, publishes the project chip state and may then trigger the permission request.
 * The bookmark methods run use-case flows and post every status they emit to one stream. The run
 * and open methods pass injected services to callbacks supplied by the caller.
 */
package com.welsafen.mobile.directory

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.access.AccessChecker
import app.access.OpenListener
import app.createmenu.BottomSheetProvider
import app.createmenu.MenuAction
import cloud.galtavel.FileRepository
import cloud.galtavel.isBookmarked
import com.welsafen.analytics.UiElement
import com.welsafen.analytics.events.BookmarkEvents
import com.welsafen.bookmarks.api.BookmarkRequest
import com.welsafen.bookmarks.api.usecase.AddBookmarkUseCase
import com.welsafen.bookmarks.api.usecase.RemoveBookmarkUseCase
import com.welsafen.commons.file.PermissionLevel
import com.welsafen.commons.livedata.EventLiveData
import com.welsafen.commons.livedata.KotlinLiveData
import com.welsafen.commons.livedata.liveDataEvent
import com.welsafen.commons.livedata.post
import com.welsafen.featureflag.GeneralFlag
import com.welsafen.featureflag.StorageFlag
import com.welsafen.geofences.ui.permissions.PermissionsPrompt
import com.welsafen.geofencesservice.GeofencesBridge
import com.welsafen.linkfiles.contract.OpenLinkFileHandler
import com.welsafen.mobile.permissions.isNavOrViewer
import com.welsafen.mobile.permissions.isOwner
import com.welsafen.mobile.prefs.ApplicationPrefs
import com.welsafen.prefs.UserPrefs
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import com.welsafen.project.settings.hasAccessToProjectSettings
import com.welsafen.projectfolders.api.ProjectsApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import templates.TemplatesEvent
import templates.TemplatesNavigator
import app.text.empty

class DirectoryViewModel : ViewModel(), KoinComponent {

    // Resolved on every access rather than cached
    private val directoryDao: FileRepository get() = get()
    private val projectsApi: ProjectsApi by inject()
    private val prefs: CurrentUserPrefsManager by inject()
    private val addBookmarkUseCase: AddBookmarkUseCase by inject()
    private val removeBookmarkUseCase: RemoveBookmarkUseCase by inject()

    /**
     * Both addBookmark and removeBookmark post each emission of their use-case flow here, so
     * observers follow both operations on a single stream.
     */
    val bookmarkActionStatus = EventLiveData<BookmarkRequest>()
    val showRemoveBookmarkEvent = liveDataEvent()

    val currentProjectData = KotlinLiveData<ProjectChipState>(ProjectChipState.Hidden)
    /**
     * Only a successful row lookup in onPathChanged assigns this, so a blank path or a failed
     * lookup leaves the previous folder id in place.
     */
    var currentFolderId: String = String.empty()
        private set
    /**
     * Holds the running path-change work so a newer path can cancel it before an older lookup
     * overwrites the chip.
     */
    private var pathChangeJob: Job? = null

    // Create Upload
    private val createUpload: BottomSheetProvider by inject()
    val createUploadEvent = KotlinLiveData(MenuAction.EMPTY)

    // Templates
    private val templates: TemplatesNavigator by inject()
    val templatesEvent = KotlinLiveData(TemplatesEvent())

    private val locationPermissionsContract: PermissionsPrompt by inject()
    private val requestLocationPermissionFlow = MutableSharedFlow<Unit>()
    val requestLocationPermissionEvent = liveDataEvent()

    /**
     * The collectors read createUpload, templates and requestLocationPermissionFlow, all declared
     * above this block; Kotlin initializes in textual order, so moving this block higher would
     * read them before they are set.
     */
    init {
        observeCreateUpload()
        observeTemplates()
        observeRequestLocationPermission()
    }


    private suspend fun isProjectDashboardEnabled(): Boolean {
        return prefs.get(StorageFlag.ProjectDashboardEnabled)
    }

    private fun observeCreateUpload() {
        viewModelScope.launch {
            createUpload
                .observe()
                .collect { menuAction ->
                    createUploadEvent.setValue(menuAction)
                }
        }
    }

    private fun observeRequestLocationPermission() {
        viewModelScope.launch {
            // A burst of emissions less than 100 ms apart produces a single event, posted 100 ms
            // after the last one; for example, three emits at 0, 50 and 90 ms post once, at about
            // 190 ms.
            requestLocationPermissionFlow
                .debounce(100)
                .collect { requestLocationPermissionEvent.post() }
        }
    }

    private fun observeTemplates() {
        viewModelScope.launch {
            templates
                .observe()
                .collect { templates ->
                    templatesEvent.setValue(templates)
                }
        }
    }

    private val geofencesBridge: GeofencesBridge by inject()

    /**
     * Returns true only when the bridge is running, the location-detection preference is on and
     * the geofencing flag is on; the flag is not read unless the first two checks pass.
     */
    private suspend fun shouldRequestLocationPermission(): Boolean {
        val geofencesBridgeState = geofencesBridge.receive().value

        if (geofencesBridgeState != GeofencesBridge.GeofencesBridgeState.GeofencesBridgeRunning) return false

        val locationDetectionEnabled = prefs.get(ApplicationPrefs.ProjectFolderLocationDetection)

        return if (locationDetectionEnabled) {
            prefs.get(GeneralFlag.ProjectFolderGeofencingEnabled)
        } else {
            false
        }
    }

    /**
     * An already bookmarked row returns early, but a path with no row (null) still goes on to log
     * and add.
     */
    fun addBookmark(path: String) {
        val row = directoryDao.getRowAtAbsolutePath(path)
        if (row?.isBookmarked() == true) {
            return
        }

        BookmarkEvents.createAddBookmark(
            via = UiElement.FILES.value,
            count = 1
        ).log()

        viewModelScope.launch {
            addBookmarkUseCase
                .add(path)
                .collect { bookmarkActionStatus.post(it) }
        }
    }

    fun exitTemplates() {
        templates.exit()
    }

    /**
     * The chip is hidden first, so it stays hidden while the lookup runs and whenever any later
     * step fails or the path is blank.
     */
    fun onPathChanged(path: String) {
        currentProjectData.setValue(ProjectChipState.Hidden)
        pathChangeJob?.cancel()
        if (path.isBlank()) return

        pathChangeJob = viewModelScope.launch {
            if (isProjectDashboardEnabled()) {
                // runCatching turns a throwing lookup into null, so a missing row and an error
                // both end the job quietly.
                val folderRow = runCatching { directoryDao.getRowAtAbsolutePath(path) }
                    .getOrNull() ?: return@launch

                currentFolderId = folderRow.cloudId

                val projectResult = projectsApi.getProjectByRootFolderId(currentFolderId)

                // A failed project result leaves the chip hidden and never requests location
                // permission.
                if (projectResult.isSuccess) {
                    val project = projectResult.getOrThrow()

                    val chipData = project.status
                        .toChipData(
                            projectId = project.id,
                            settingsEnabled = folderRow.hasAccessToProjectSettings(prefs.get(UserPrefs.UserType))
                        )
                    currentProjectData.setValue(chipData)

                    // The permission check runs only after a chip has been shown, so folders
                    // without a project never raise the request.
                    if (shouldRequestLocationPermission()) {
                        requestLocationPermissionFlow.emit(Unit)
                    }
                }
            }
        }
    }

    private val openLinkController: OpenLinkFileHandler by inject()

    /**
     * Passes the injected handler to the caller's callback rather than exposing it; the other run
     * and open methods below follow the same pattern.
     */
    fun openUrlLink(onOpen: (OpenLinkFileHandler) -> Unit) {
        onOpen(openLinkController)
    }

    /**
     * When confirmation is required, this logs the start event, posts showRemoveBookmarkEvent and
     * stops; a call with fromConfirmationDialog = true skips that check and removes the bookmark.
     */
    fun removeBookmark(path: String, fromConfirmationDialog: Boolean = false): Job {
        return viewModelScope.launch {
            if (!fromConfirmationDialog && prefs.get(UserPrefs.BookmarkDeleteConfirmationNeeded)) {
                BookmarkEvents.createDeleteBookmarkStart(
                    via = UiElement.FILES.value,
                    count = 1,
                ).log()
                showRemoveBookmarkEvent.post()
                return@launch
            }

            BookmarkEvents.createDeleteBookmarkStartConfirmed(
                via = UiElement.FILES.value,
                count = 1,
            ).log()

            // This coroutine's parent is viewModelScope, not the outer job, so the returned Job
            // can finish before the removal does, and cancelling that Job does not stop the
            // removal.
            viewModelScope.launch {
                removeBookmarkUseCase
                    .remove(path)
                    .collect { bookmarkActionStatus.post(it) }
            }
        }
    }

    fun runCreateUpload(
        path: String,
        onOpen: (BottomSheetProvider, Boolean, Boolean) -> Unit,
    ) {
        val currentFolder = directoryDao.getRowAtAbsolutePath(path)
        // A missing row or an unrecognised permission string falls back to NAV, and the callback
        // gets booleans derived from that level.
        val permission = PermissionLevel.fromString(currentFolder?.permission)
            ?: PermissionLevel.NAV
        onOpen(createUpload, permission.isNavOrViewer(), permission.isOwner())
    }

    fun runLocationPermissionRequest(onOpen: (PermissionsPrompt) -> Unit) {
        onOpen(locationPermissionsContract)
    }

    fun runTemplates(onOpen: (TemplatesNavigator) -> Unit) {
        onOpen(templates)
    }

    private val openUploadLinksController: OpenListener by inject()
    fun openUploadLinks(onOpen: (OpenListener) -> Unit) {
        onOpen(openUploadLinksController)
    }

    private val uploadLinkPermissionProvider: AccessChecker by inject()
    val uploadLinkEnabledStatus: KotlinLiveData<Boolean> = KotlinLiveData(false)

    @SuppressLint("NullSafeMutableLiveData")
    fun validateUploadLinksAccessible(path: String, permission: PermissionLevel?) {
        viewModelScope.launch {
            // A null permission posts nothing, so the status keeps its previous value, which
            // starts as false.
            permission?.let {
                uploadLinkEnabledStatus.postValue(
                    uploadLinkPermissionProvider.canBeAccessed(permission, path)
                )
            }
        }
    }
}
