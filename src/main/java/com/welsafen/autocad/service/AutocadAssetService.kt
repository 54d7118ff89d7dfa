/*
 * Keeps a per-ABI native library, delivered as a Play asset pack, loaded, and turns pack states
 * into ServiceState values sent over a service bridge. onStart listens for bridge actions (Start
 * fetches the pack, Cancel acknowledges), registers the pack listener and watches the
 * AutocadPreviewEnabled flag. While that flag is on, resolveAutocad loads the library from an
 * existing pack location and queries pack states only when there is none. Live updates and
 * one-shot fetch or query results both end in resolveState. Three flags carry one-time UI hints
 * across states, and postState records the latest state before emitting it.
 */
package com.welsafen.autocad.service

import android.content.Context
import android.os.Build
import com.welsafen.analytics.events.BimPreviewEvents
import com.welsafen.autocad.AutocadPref
import com.welsafen.autocad.service.AutocadDownloadService.ServiceAction
import com.welsafen.autocad.service.AutocadDownloadService.ServiceState
import com.welsafen.featureflag.GeneralFlag
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import com.welsafen.services.CoroutineService
import com.welsafen.services.ServiceStateHost.Companion.serviceBridge
import com.welsafen.user.UserManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.assetpacks.AssetPackException
import com.google.android.play.core.assetpacks.AssetPackLocation
import com.google.android.play.core.assetpacks.AssetPackManagerFactory
import com.google.android.play.core.assetpacks.AssetPackState
import com.google.android.play.core.assetpacks.AssetPackStateUpdateListener
import com.google.android.play.core.assetpacks.AssetPackStates
import com.google.android.play.core.assetpacks.model.AssetPackStatus
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import timber.log.Timber

class AutocadAssetService(context: Context) : CoroutineService(context), KoinComponent {

    private val prefs by inject<CurrentUserPrefsManager>()
    private val userManager by inject<UserManager>()
    private val serviceBridge by serviceBridge {
        get<AutocadDownloadService>()
    }
    private val assets = AssetPackManagerFactory.getInstance(context.applicationContext)
    /**
     * Keys are checked against the device ABIs, values name the pack, and the library file is
     * named after the key. On an arm64 device this gives pack "arm64v8a" holding "arm64-v8a.so".
     */
    private val autocadAbi = mapOf(
        "arm64-v8a" to "arm64v8a",
        "armeabi-v7a" to "armeabiv7a",
        "x86_64" to "x8664",
        "x86" to "x86"
    )

    private var prefsCollectorJob: Job? = null

    private val assetPackListener = AssetPackStateUpdateListener { state ->
        resolveState(state)
    }

    private var firstWifiAlert = false
    private var suggestionToInstallHandled = false
    private var isJustStarted = false

    /**
     * Clears the one-time hints after the UI has shown them. A Downloading state is re-posted only
     * when a hint was set, so plain progress is not sent twice. Ready is re-posted as handled, and
     * later Ready states from resolveState reuse that flag.
     */
    internal fun acknowledgeStatus() {
        when (val lastState = lastServiceState) {
            is ServiceState.Downloading -> {
                if (lastState.isJustStarted) {
                    isJustStarted = false
                }
                if (lastState.firstWifiAlert) {
                    firstWifiAlert = false
                }
                if (lastState.isJustStarted || lastState.firstWifiAlert) {
                    postState(ServiceState.Downloading(lastState.progress, lastState.waitingForWifi, isJustStarted, firstWifiAlert))
                }
            }
            is ServiceState.Installed -> {
                postState(ServiceState.Installed(false))
            }
            is ServiceState.Ready -> {
                suggestionToInstallHandled = true
                postState(ServiceState.Ready(true, lastState.packageSize))
            }
            else -> Unit
        }
    }

    private val assetPackStateListener = OnCompleteListener<AssetPackStates> { task ->
        // An unsuccessful call or a missing result goes to the error path.
        if (!task.isSuccessful || task.result == null) {
            assetPackListenerError(task)
        } else {
            // packList holds at most one pack, so the first pack state is the only one requested.
            resolveState(task.result.packStates().values.first())
        }
    }

    /**
     * Any failure resets to Initial, but only an AssetPackException carries an error code for
     * analytics.
     */
    private fun assetPackListenerError(task: Task<AssetPackStates>) {
        Timber.tag(serviceTag).e(task.exception, "Failed to retrieve autocadAsset")
        val exception = task.exception
        if (exception is AssetPackException) {
            val errorCode = exception.errorCode
            BimPreviewEvents.extensionDownloadError(errorCode).log()
        }
        postState(ServiceState.Initial)
    }

    /**
     * Example: 25,000,000 of 100,000,000 bytes gives 25.0. If the total is 0 the result is NaN,
     * which toInt later turns into 0.
     */
    private fun AssetPackState.providePercentageProgress() = bytesDownloaded().toDouble().times(100).div(totalBytesToDownload().toDouble())

    private val assetFileName: String get() = "${supportedAbi()}.so"
    internal val packList get() = listOfNotNull(supportedAsset())
    /**
     * This is null while the pack is not on the device, which is how resolveAsset decides to call
     * onAssetError.
     */
    private val packLocation get() = supportedAsset()?.let(assets::getPackLocation)
    private var lastServiceState: ServiceState = ServiceState.Initial

    private fun resolve() {
        // Cancelling the previous collector keeps repeated calls from stacking collectors. Each
        // flag change then registers or unregisters the listener.
        prefsCollectorJob?.cancel()
        prefsCollectorJob = scope.launch {
            prefs.getFlow(GeneralFlag.AutocadPreviewEnabled)?.collect { enabled ->
                if (enabled) {
                    assets.registerListener(assetPackListener)
                    resolveAutocad()
                } else {
                    assets.unregisterListener(assetPackListener)
                    postState(ServiceState.Idle)
                }
            }
        }
    }

    /**
     * Gives one of three outcomes. If the pack is present and loads, the state is Installed and
     * analytics are sent. If it is present but fails to load, the state is Initial. If it is
     * absent, onAssetError runs.
     */
    private fun resolveAsset(
        acknowledgeRequired: Boolean = false,
        onAssetError: () -> Unit = {}
    ) {
        packLocation?.let { location ->
            if (loadAsset(location)) {
                postState(ServiceState.Installed(acknowledgeRequired))
                sendAnalyticDownloadSuccessfulIfCan()
            } else {
                postState(ServiceState.Initial)
            }
        } ?: onAssetError()
    }

    /**
     * Returns true once System.load accepts the absolute path. Only UnsatisfiedLinkError is
     * caught, so any other error propagates.
     */
    private fun loadAsset(location: AssetPackLocation) =
        try {
            val supportedAbi = supportedAbi()
            Timber.tag(serviceTag).d("supportedAbi(): $supportedAbi")
            Timber.tag(serviceTag).d("location: $location")
            with(File("${location.assetsPath()}/$assetFileName")) {
                Timber.tag(serviceTag).d("path: $absolutePath")
                System.load(this.absolutePath)
            }
            true
        } catch (e: UnsatisfiedLinkError) {
            Timber.tag(serviceTag).e(e, "abi: ${supportedAbi()}, assetPackAbi: ${supportedAsset()}")
            false
        }

    /**
     * Logs completion once per download, because the PENDING branch clears the pref when a new
     * download starts.
     */
    private fun sendAnalyticDownloadSuccessfulIfCan() = scope.launch {
        if (!prefs.get(AutocadPref.AnalyticExtensionDownloadSuccessfulSent)) {
            BimPreviewEvents.extensionDownloadComplete().log()
            prefs.set(AutocadPref.AnalyticExtensionDownloadSuccessfulSent, true)
        }
    }

    /**
     * Pack states are queried only when no pack location exists. Otherwise the library is loaded
     * at once.
     */
    internal fun resolveAutocad() {
        resolveAsset {
            assets.getPackStates(packList)
                .addOnCompleteListener(assetPackStateListener)
        }
    }

    private fun resolveState(state: AssetPackState) {
        Timber.tag(serviceTag).d("State: $state")

        when (state.status()) {
            // An unknown status clears all three hints so the next download starts fresh.
            AssetPackStatus.UNKNOWN -> {
                Timber.tag(serviceTag).e("Unknown asset state = ${state.errorCode()}")
                postState(ServiceState.Initial)
                isJustStarted = false
                firstWifiAlert = false
                suggestionToInstallHandled = false
            }
            // Posts no state. It only marks the start so the first Downloading state carries the
            // hint.
            AssetPackStatus.PENDING -> {
                isJustStarted = true
                scope.launch {
                    prefs.set(AutocadPref.AnalyticExtensionDownloadSuccessfulSent, false)
                }
            }
            AssetPackStatus.DOWNLOADING -> {
                val progress = state.providePercentageProgress()
                postState(ServiceState.Downloading(progress.toInt(), isJustStarted = isJustStarted))
            }
            AssetPackStatus.TRANSFERRING -> {
                // The copy phase is shown as 100% with default flags.
                postState(ServiceState.Downloading(100))
            }
            AssetPackStatus.COMPLETED -> {
                // Installed requires acknowledgement here. If no location exists yet, the pack is
                // offered as Ready instead.
                resolveAsset(true) {
                    postState(ServiceState.Ready(suggestionToInstallHandled, state.totalBytesToDownload()))
                }
            }
            AssetPackStatus.FAILED, AssetPackStatus.CANCELED -> {
                if (state.status() == AssetPackStatus.FAILED) {
                    BimPreviewEvents.extensionDownloadError(state.errorCode()).log()
                }
                // A pack that is still present is loaded anyway. Otherwise the pack is offered
                // again and the hints are reset.
                resolveAsset {
                    postState(ServiceState.Ready(suggestionToInstallHandled, state.totalBytesToDownload()))
                    isJustStarted = false
                    firstWifiAlert = false
                    suggestionToInstallHandled = false
                }
            }
            AssetPackStatus.WAITING_FOR_WIFI -> {
                firstWifiAlert = true
                // Keeps the last known progress if a download was shown. Otherwise progress is
                // null.
                val currentState = (lastServiceState as? ServiceState.Downloading)
                postState(ServiceState.Downloading(currentState?.progress, waitingForWifi = true, firstWifiAlert = true))
            }
            AssetPackStatus.NOT_INSTALLED -> {
                postState(ServiceState.Ready(suggestionToInstallHandled, state.totalBytesToDownload()))
            }
        }
    }

    internal fun postState(state: ServiceState) {
        // The state is stored synchronously, so acknowledgeStatus and the Wi-Fi branch see it even
        // before the launched emit runs.
        lastServiceState = state
        scope.launch {
            serviceBridge.emit(state)
        }
    }

    override suspend fun onStart() {
        scope.launch {
            serviceBridge.receive().collect { event ->
                when (event) {
                    // The fetch result goes through the same listener as queries, so errors and
                    // states are handled in one place.
                    ServiceAction.Start ->
                        assets.fetch(packList)
                            .addOnCompleteListener(assetPackStateListener)

                    ServiceAction.Cancel -> {
                        // ServiceAction.Cancel acknowledges the download progress, warnings etc.
                        acknowledgeStatus()
                    }
                }
            }
        }
        // The listener is registered before resolve, so updates are caught before the flag
        // collector first runs.
        assets.registerListener(assetPackListener)
        resolve()
    }

    override suspend fun onStop() {
        super.onStop()
        assets.unregisterListener(assetPackListener)
    }

    private fun supportedAbi(): String =
        autocadAbi.keys.intersect(Build.SUPPORTED_ABIS.toSet()).first()

    private fun supportedAsset(): String? =
        autocadAbi[supportedAbi()]

    /**
     * The service starts by itself only while a user is logged in.
     */
    override suspend fun canAutoStart(): Boolean = userManager.isAnyUserLoggedIn()

    override val serviceTag: String
        get() = "AutocadAssetService"

}
