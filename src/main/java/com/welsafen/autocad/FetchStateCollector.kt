/*
 * Translates each ServiceState from the download service's flow into writes on the view model's
 * internal LiveData. In some states it also sends Cancel back to the service. It keeps no state of
 * its own; the once-only Wi‑Fi flag lives on the view model. Idle maps to Stopped, Initial or
 * Ready to Suggestion, Downloading to progress plus Downloading, and Installed to Ready or
 * PermissionRequired.
 */
package com.welsafen.autocad

import com.welsafen.analytics.events.BimPreviewEvents
import com.welsafen.autocad.service.AutocadDownloadService.ServiceAction
import com.welsafen.autocad.service.AutocadDownloadService.ServiceState
import com.welsafen.commons.livedata.post
import kotlinx.coroutines.flow.FlowCollector
import com.welsafen.autocad.model.AutocadState

/**
 * Maps the states reported by the download service onto the view model's screen state.
 */
internal class FetchStateCollector(private val viewModel: AutocadViewModel) :
    FlowCollector<ServiceState> {
    /**
     * Idle and Initial are matched by equality and the other states by type; a value matching no
     * branch leaves the screen unchanged.
     */
    override suspend fun emit(value: ServiceState) {
        when {
            value == ServiceState.Idle -> {
                viewModel._state.value = AutocadState.Stopped
            }
            value == ServiceState.Initial || value is ServiceState.Ready -> {
                // Logs the suggestion event only on entering Suggestion, so repeated Initial or
                // Ready emissions log once.
                if (viewModel._state.value !is AutocadState.Suggestion) {
                    BimPreviewEvents.downloadSuggestionShowFromPreview().log()
                }
                viewModel._state.value = AutocadState.Suggestion
            }
            value is ServiceState.Downloading -> {
                viewModel._downloadProgress.value = value.progress to value.waitingForWifi
                viewModel._state.value = AutocadState.Downloading

                // Sends Cancel when the download has just started or is waiting for Wi‑Fi; the
                // dialog below is posted only the first time waitingForWifi is seen.
                if (value.isJustStarted || value.waitingForWifi) {
                    viewModel.autocadServiceBridge.emit(ServiceAction.Cancel)
                }
                if (value.waitingForWifi && !viewModel.showWifiDialogPosted) {
                    viewModel.showWifiDialog.post()
                    viewModel.showWifiDialogPosted = true
                }
            }
            value is ServiceState.Installed -> {
                // Ready when there is no preview file or no permission is needed;
                // PermissionRequired only when a preview file exists and permission is needed.
                viewModel._state.value =
                    if (viewModel.file.previewAutocadFile == null ||
                        viewModel.shouldAskForPermission().not()
                    ) {
                        AutocadState.Ready
                    } else {
                        AutocadState.PermissionRequired
                    }
                if (value.isJustInstalled) {
                    viewModel.autocadServiceBridge.emit(ServiceAction.Cancel)
                }
            }
        }
    }
}
