/*
 * Turns the download service's state stream into one-shot UI events (install suggestion dialog,
 * Wi-Fi dialog, snackbars) and feeds the user's dialog answer back to the service. A screen calls
 * collect with its lifecycle, and each emitted state passes through ServiceEventCollector, which
 * decides whether to show something. Every UI event is posted through acknowledge, which first
 * emits Cancel to the service. A dismissal counter in device prefs is shared by the dialog result
 * handlers and resolveUninstalledStatus.
 */
package com.welsafen.autocad

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import com.welsafen.analytics.events.BimPreviewEvents
import com.welsafen.autocad.service.AutocadDownloadService
import com.welsafen.commons.livedata.EventLiveData
import com.welsafen.commons.livedata.post
import com.welsafen.prefs.DevicePrefs
import com.welsafen.prefs.manager.DevicePrefs2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AutocadGlobalViewModel : ViewModel(), KoinComponent {

    private val autocadServiceBridge: AutocadDownloadService by inject()

    private val prefs: DevicePrefs2 by inject()

    val showSnackbar = EventLiveData<Int>()

    @get:JvmName("getShowInstallDialog")
    internal val showInstallDialog = EventLiveData<AutocadDownloadDialog.Info>()

    val showWifiDialog = EventLiveData<Unit>()

    fun collect(lifecycle: Lifecycle, fromDeeplink: Boolean, isThirdPartyContentPicker: Boolean) {
        // Collection is paused while the lifecycle is below STARTED and ends when the lifecycle is
        // destroyed.
        lifecycle.coroutineScope.launchWhenStarted {
            autocadServiceBridge.receive().collect(
                ServiceEventCollector(
                    fromDeeplink, isThirdPartyContentPicker
                )
            )
        }
    }

    fun resultFromInstallDialog(download: Boolean) {
        when (download) {
            true -> onInstallDialogDownload()
            false -> onInstallDialogCancel()
        }
    }

    private fun onInstallDialogDownload() = viewModelScope.launch {
        BimPreviewEvents.extensionDownloadInitFromSuggestion().log()
        // Accepting resets the counter, so later suggestions pass the limit check again and carry
        // the first flag as true.
        prefs.set(DevicePrefs.AutocadDialogCounter, 0)
        autocadServiceBridge.emit(AutocadDownloadService.ServiceAction.Start)
    }

    private fun onInstallDialogCancel() = viewModelScope.launch {
        BimPreviewEvents.downloadSuggestionDismiss().log()
        // Each dismissal adds one, and once the counter reaches 3 resolveUninstalledStatus stops
        // suggesting.
        prefs.edit(DevicePrefs.AutocadDialogCounter) { it + 1 }
    }

    private suspend fun acknowledge(action: () -> Unit) {
        // Cancel is emitted to the service before the UI action runs.
        autocadServiceBridge.emit(AutocadDownloadService.ServiceAction.Cancel)
        action()
    }

    private suspend fun resolveUninstalledStatus(
        installSuggestionAlreadyHandled: Boolean,
        packageSize: Long,
        fromDeeplink: Boolean
    ) {
        val counter = prefs.get(DevicePrefs.AutocadDialogCounter)
        // With counter 0 or 1 the dialog is posted with the first flag true, with counter 2 it is
        // posted with false, and at 3 or more nothing is shown.
        if (fromDeeplink || installSuggestionAlreadyHandled || counter >= 3) {
            // do nothing
            return
        }
        acknowledge {
            BimPreviewEvents.downloadSuggestionShowFromSuggestion().log()
            showInstallDialog.post(AutocadDownloadDialog.Info(counter < 2, packageSize))
        }
    }

    inner class ServiceEventCollector(
        private val fromDeeplink: Boolean,
        private val isThirdPartyContentPicker: Boolean
    ) : FlowCollector<AutocadDownloadService.ServiceState> {

        override suspend fun emit(value: AutocadDownloadService.ServiceState) {
            when (value) {

                AutocadDownloadService.ServiceState.Initial -> Unit

                AutocadDownloadService.ServiceState.Idle -> Unit

                is AutocadDownloadService.ServiceState.Ready -> viewModelScope.launch {
                    // A third-party content picker is treated like a deep link and suppresses the
                    // suggestion. This runs in viewModelScope, not in the collecting lifecycle
                    // scope.
                    resolveUninstalledStatus(
                        value.suggestionHandled,
                        value.packageSize,
                        fromDeeplink || isThirdPartyContentPicker
                    )
                }

                is AutocadDownloadService.ServiceState.Downloading -> {
                    // This check comes first, so a just-started download that is waiting for Wi-Fi
                    // shows only the Wi-Fi dialog and no snackbar.
                    if (value.firstWifiAlert && value.waitingForWifi) {
                        acknowledge {
                            showWifiDialog.post()
                        }
                        return
                    }
                    if (value.isJustStarted && !value.waitingForWifi) {
                        acknowledge {
                            showSnackbar.post(StringResourceIds.autocad_download_started)
                        }
                        return
                    }
                }

                is AutocadDownloadService.ServiceState.Installed -> {
                    // Only a fresh install produces a snackbar; other Installed states are
                    // ignored.
                    if (value.isJustInstalled) {
                        acknowledge {
                            showSnackbar.post(StringResourceIds.autocad_download_finished)
                        }
                        return
                    }
                }
            }
        }
    }
}
