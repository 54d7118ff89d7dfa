/*
 * Holds the preview screen's state for one AutocadFile. On creation it logs an open event, works
 * out the screen state and builds the menu. fetchState checks login and download availability
 * synchronously. Only when both pass does it subscribe to the download service's state flow,
 * handing each emission to FetchStateCollector, which writes this object's internal fields back.
 * UI actions send Start to the service, download the file directly, open it in another app, or
 * toggle the toolbar. Dependencies are resolved lazily through Koin.
 */
package com.welsafen.autocad

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import autocad.ThirdPartyAccessPolicy
import com.welsafen.analytics.events.BimPreviewEvents
import com.welsafen.autocad.service.AutocadDownloadService
import com.welsafen.autocad.service.AutocadDownloadService.ServiceAction
import com.welsafen.commons.integrations.FileDownloadManager
import com.welsafen.commons.livedata.EventLiveData
import com.welsafen.commons.livedata.KotlinLiveData
import com.welsafen.commons.livedata.post
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.welsafen.autocad.model.AutocadFile
import com.welsafen.autocad.model.AutocadHost
import com.welsafen.autocad.model.AutocadMenuItem
import com.welsafen.autocad.model.AutocadState
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import user.UserPresetRepository

class AutocadViewModel(
    val file: AutocadFile
) : ViewModel(), KoinComponent {

    /**
     * Internal so that FetchStateCollector can send Cancel through the same service instance that
     * fetchState collects from.
     */
    internal val autocadServiceBridge by inject<AutocadDownloadService>()
    private val userInfoGetter by inject<UserPresetRepository>()
    private val controller by inject<OpenWithClickHandler>()
    private val fileDownloadManager by inject<FileDownloadManager>()
    private val userSettings by inject<ThirdPartyAccessPolicy>()

    val showWifiDialog = EventLiveData<Unit>()
    val showSnackbar = EventLiveData<Int>()
    val downloadWithPermission = EventLiveData<Unit>()

    /**
     * First value is the service's reported progress, which may be null; second is whether the
     * download is waiting for Wi‑Fi, as filled in by FetchStateCollector.
     */
    internal val _downloadProgress = MutableLiveData<Pair<Int?, Boolean>>()
    private val _toolbarLayout = KotlinLiveData(AutocadHost.default())
    internal val _state = MutableLiveData<AutocadState>()
    private val _menuState = MutableLiveData<List<AutocadMenuItem>>()
    /**
     * Limits the Wi‑Fi dialog to one post per view model; FetchStateCollector sets it and nothing
     * here clears it.
     */
    internal var showWifiDialogPosted = false
    /**
     * Keeps the running collection so that a repeated fetchState cancels the earlier subscription
     * instead of collecting the flow twice.
     */
    private var fetchJob: Job? = null

    val downloadProgress: LiveData<Pair<Int?, Boolean>>
        get() {
            return _downloadProgress
        }
    val toolbarLayout: LiveData<AutocadHost>
        get() {
            return _toolbarLayout
        }
    val state: LiveData<AutocadState>
        get() {
            return _state
        }
    val menuState: LiveData<List<AutocadMenuItem>>
        get() {
            return _menuState
        }

    init {
        BimPreviewEvents.openFile(file.name).log()
        fetchState()
        resolveMenu()
    }

    /**
     * Does nothing when the file has no preview file; otherwise it shows the in-progress snackbar
     * before handing that file to FileDownloadManager.
     */
    private fun download() = viewModelScope.launch {
        file.previewAutocadFile?.let {
            showSnackbar.post(StringResourceIds.download_in_progress)
            fileDownloadManager.download(it)
        }
    }

    /**
     * Always publishes two entries in fixed order, OPEN_IN then DOWNLOAD_FILE. Each flag is true
     * only when all of its conditions hold; for example, a file with a fileRow but with
     * third-party access disallowed gets false for OPEN_IN.
     */
    private fun resolveMenu() {
        val fileRow = file.fileRow
        _menuState.value = listOf(
            AutocadMenuItem(
                fileRow != null && userSettings.isThirdPartyAppAccessAllowed(),
                AutocadMenuItem.Menu.OPEN_IN
            ),
            AutocadMenuItem(
                file.previewAutocadFile != null && file.isAvailableToDownload,
                AutocadMenuItem.Menu.DOWNLOAD_FILE
            )
        )
    }

    internal fun shouldAskForPermission() = false

    /**
     * Logs the init event, then asks the service to start; the resulting states arrive through the
     * collector started in fetchState.
     */
    fun downloadAsset() = viewModelScope.launch {
        BimPreviewEvents.extensionDownloadInitFromPreview().log()
        autocadServiceBridge.emit(ServiceAction.Start)
    }

    fun downloadFile() {
        if (shouldAskForPermission()) {
            downloadWithPermission.post()
        } else {
            download()
        }
    }

    /**
     * Returns null and does nothing when the file has no fileRow; otherwise it delegates with the
     * "AutocadView" tag and passes on the handler's result.
     */
    fun onOpenWithClicked(activity: FragmentActivity, snackbarContainer: View): Unit? =
        file.fileRow?.let {
            controller.onOpenWithClicked(activity, snackbarContainer, it, false, "AutocadView")
        }

    /**
     * Flips only toolbarVisibility and copies the rest of the current AutocadHost, so two taps
     * restore the starting layout.
     */
    fun onSurfaceClick() {
        val toolbarLayout = _toolbarLayout.value.toolbarVisibility
        _toolbarLayout.value = _toolbarLayout.value.copy(
            !toolbarLayout
        )
    }

    /**
     * Login is checked before availability, so a logged-out user sees LoggedOut even for an
     * unavailable file.
     */
    fun fetchState() {
        val userInfo = userInfoGetter.get()
        if (!userInfo.isLoggedIn) {
            _state.value = AutocadState.LoggedOut
            return
        }
        if (!file.isAvailableToDownload) {
            _state.value = AutocadState.NotAvailable
            return
        }
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            autocadServiceBridge.receive().collect(FetchStateCollector(this@AutocadViewModel))
        }
    }
}
