/*
 * Runs a project dashboard screen: on creation and on each refresh it checks the network, then
 * loads recent files, the project record, its logo, its location and its bookmarks, and publishes
 * one state value that describes the outcome. The FolderInfo passed in holds the root folder id
 * used to find the project, and its file row's path limits which recents and bookmarks belong to
 * it. All loading runs in one coroutine on viewModelScope, and each failed step sets its own state
 * and stops, so Loaded appears only after every step has finished. onFileClicked turns a shown row
 * into a view intent that opens a file or folder deep link.
 */
package com.welsafen.project.dashboard

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.welsafen.bookmarks.api.BookmarkRequest.BookmarksRequest
import com.welsafen.bookmarks.api.usecase.FetchBookmarksUseCase
import com.welsafen.commons.launchers.internalIntent
import com.welsafen.commons.livedata.KotlinLiveData
import com.welsafen.prefs.UserPrefs
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import com.welsafen.project.settings.hasAccessToProjectSettings
import com.welsafen.projectfolders.api.ProjectLocationApi
import com.welsafen.projectfolders.api.ProjectUtilsApi
import com.welsafen.projectfolders.api.ProjectsApi
import com.welsafen.uicomponents.images.fetchSuspend
import com.welsafen.mobile.model.FileRow
import app.model.address.ProjectCfsModel as ProjectInfo
import app.projectfolders.model.ProjectFolderLocation
import app.projectfolders.model.RecentsResponse
import app.bookmarks.model.Bookmark
import app.common.util.NetworkStatus
import app.datetime.DateFormatter
import filelist.SimpleFileRowItem as FileRowItem
import deeplink.Deeplinks
import domain.DomainProvider
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import timber.log.Timber
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class ProjectDashboardViewModel(
    private val folderInfo: FolderInfo,
    app: Application,
) : AndroidViewModel(app), KoinComponent {

    companion object {
        private const val TAG = "ProjectDashboardViewModel"
        /**
         * Caps both the recents list and the bookmarks list at 10 rows each.
         */
        private const val MAX_RECYCLER_ITEMS = 10
    }

    private val projectApi: ProjectsApi by inject()
    private val projectLocationApi: ProjectLocationApi by inject()
    private val projectUtilsApi: ProjectUtilsApi by inject()
    private val bookmarksFetchUseCase: FetchBookmarksUseCase by inject()
    private val deeplinkCreator by lazy { Deeplinks.create() }
    private val domainInfo: DomainProvider by inject()
    private val picasso: Picasso by inject()
    private val prefs: CurrentUserPrefsManager by inject()

    private val app: Application
        get() = getApplication()

    /**
     * Starts as Loading, and refresh sets it back to Loading before each new load.
     */
    internal val state: KotlinLiveData<ProjectDashboardState> = KotlinLiveData(ProjectDashboardState.Loading)

    init {
        refresh()
    }

    private suspend fun getRecents(): Result<RecentsResponse> =
        projectUtilsApi.getRecents(folderInfo.projectPath).onFailure {
            Timber.tag(TAG).e(it)
        }

    /**
     * Suspends until the use case's flow emits its first BookmarksRequest. The filter is a
     * substring test, so a path "/a/proj" also keeps bookmarks under "/a/project2". The filter
     * runs before take, so up to 10 matching bookmarks survive. Returns null for an empty request.
     */
    private suspend fun getBookmarks(): List<FileRowItem>? {
        val bookmarksRequest = bookmarksFetchUseCase.fetch()
            .filterIsInstance<BookmarksRequest>()
            .first()

        return bookmarksRequest.getBookmarks()
            ?.filter { it.path.contains(folderInfo.projectPath) }
            ?.take(MAX_RECYCLER_ITEMS)
            ?.map { bookmark ->
                FileRowItem(bookmark.id.toString(), bookmark.path, false, bookmark.path)
            }
    }

    /**
     * Failures are logged as warnings and become null, and Loaded accepts a null location.
     */
    private suspend fun getLocationInfo(
        projectId: String
    ): ProjectFolderLocation? = projectLocationApi.getLocationInfo(projectId)
        .onFailure { Timber.tag(TAG).w(it) }
        .getOrDefault(null)

    /**
     * A failed lookup is logged and becomes null, which refresh turns into NotFound.
     */
    private suspend fun getProjectDetails(): ProjectInfo? =
        projectApi.getProjectByRootFolderId(folderInfo.rootFolderId)
            .onFailure { Timber.tag(TAG).e(it) }
            .getOrDefault(null)

    /**
     * Keeps the first 10 recent files in response order and formats each lastModified with
     * DateFormatter.
     */
    private fun mapToSimpleRowItem(recents: RecentsResponse.Success): List<FileRowItem> {
        return recents.recentFiles.take(MAX_RECYCLER_ITEMS).map {
            FileRowItem(
                it.id,
                it.path,
                it.isFile(),
                DateFormatter.format(it.lastModified),
                it.entryId,
                it.isSensitive,
            )
        }
    }

    fun onFileClicked(activity: Activity, item: FileRowItem) {
        activity.startActivity(
            internalIntent(activity) {
                action = Intent.ACTION_VIEW
                val address = domainInfo.getCurrentDomain().address
                // Files are opened through a trackless-file link built from the cloud id, while
                // folders use a link built from their path.
                data = if (item.isFile) {
                    Uri.parse(
                        deeplinkCreator.createDeeplinkForTracklessFile(
                            address,
                            item.cloudId
                        )
                    )
                } else {
                    deeplinkCreator.createDeeplinkForFolderPath(
                        address,
                        item.path
                    )
                }
            }
        )
    }

    /**
     * The steps run in a fixed order: reset to Loading, network check, recents, project, logo,
     * location, bookmarks. Each call starts a new coroutine and returns its Job.
     */
    fun refresh() = viewModelScope.launch {
        state.value = ProjectDashboardState.Loading
        if (!NetworkStatus.isAvailable(app)) {
            state.value = ProjectDashboardState.NoInternet
            return@launch
        }
        val recents = getRecents().getOrNull()
        // A Loading recents response maps to QuotaExceeded, and a failed call (null) maps to
        // NoInternet.
        val recentList = when (recents) {
            is RecentsResponse.Loading -> {
                state.value = ProjectDashboardState.QuotaExceeded
                return@launch
            }
            is RecentsResponse.Success -> mapToSimpleRowItem(recents)
            null -> {
                state.value = ProjectDashboardState.NoInternet
                return@launch
            }
        }
        val project = getProjectDetails() ?: run {
            state.value = ProjectDashboardState.NotFound
            return@launch
        }
        // Fetched while skipping Picasso's memory cache, and the result is passed on as
        // logoExists.
        val logo = picasso.load(project.logoFullUrl)
            .memoryPolicy(MemoryPolicy.NO_CACHE)
            .fetchSuspend()
        val locationInfo = getLocationInfo(project.id)
        val bookmarks = getBookmarks()

        // An empty bookmarks request discards the data already loaded and shows NoInternet.
        if (bookmarks == null) {
            state.value = ProjectDashboardState.NoInternet
            return@launch
        }

        val userType: String = prefs.get(UserPrefs.UserType)
        val hasAccessToProjectSettings = folderInfo.fileRow.hasAccessToProjectSettings(userType)

        state.value = ProjectDashboardState.Loaded(
            project = project,
            logoExists = logo,
            location = locationInfo,
            bookmarks = bookmarks,
            recents = recentList,
            settingsEnabled = hasAccessToProjectSettings,
        )
    }

    /**
     * Maps EmptyBookmarksRequest to null, which keeps it distinct from a payload whose list is
     * empty.
     */
    private fun BookmarksRequest.getBookmarks(): List<Bookmark>? = when (this) {
        BookmarksRequest.EmptyBookmarksRequest -> null
        is BookmarksRequest.BookmarksPayload -> this.bookmarks
    }

    /**
     * projectPath is read from fileRow on every access, so it always matches the row's current
     * path.
     */
    data class FolderInfo(val rootFolderId: String, val fileRow: FileRow) {
        val projectPath: String
            get() = fileRow.path
    }
}
