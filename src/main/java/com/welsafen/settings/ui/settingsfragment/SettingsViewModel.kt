/*
 * Backs a settings screen by mirroring stored user preferences and flags into observable live data
 * fields and writing the user's changes back through the same preference manager. On construction,
 * each observed preference flow is collected on the IO dispatcher and posted to its matching
 * field. The local and server auto-purge indexes are also merged into one pair, and an
 * admin-access check runs against the users API. Writes go through updatePref, which launches a
 * separate coroutine per call, so several writes issued one after another are not ordered against
 * each other by this class. Every field keeps its initial value until its preference flow first
 * emits.
 */
package com.welsafen.settings.ui.settingsfragment

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.common.util.NetworkStatus
import app.settings2.DataLimit
import app.settings2.NetworkPreference
import app.settings2.RetentionPeriod
import app.settings2.StorageQuota
import app.settings2.SyncLimit
import com.welsafen.adminaccessapi.AdminAccessUsersApi
import com.welsafen.adminaccessapi.canManageUsers
import com.welsafen.commons.BuildInfo
import com.welsafen.commons.livedata.KotlinLiveData
import com.welsafen.featureflag.GeneralFlag
import com.welsafen.geofencesservice.GeofencesBridge
import com.welsafen.mobile.prefs.ApplicationPrefs
import com.welsafen.prefs.UserPrefs
import com.welsafen.prefs.core.UserPrefType
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import settings.UploadPrefsHandler
import java.util.Calendar

/**
 * The constructor is internal, so instances are built inside this module, with BuildInfo resolved
 * separately through Koin in init.
 */
class SettingsViewModel internal constructor(
    private val application: Application,
    private val prefs: CurrentUserPrefsManager,
    private val adminAccessUsersApi: AdminAccessUsersApi,
    private val geofencesBridge: GeofencesBridge,
    private val controller: UploadPrefsHandler,
) : AndroidViewModel(application), KoinComponent {

    /**
     * Used by checkForAdminAccess for the network availability check.
     */
    val context: Context
        get() = application.applicationContext

    /**
     * All coroutines in this class run on the IO dispatcher, which is why every update from them
     * uses postValue.
     */
    private val dispatcher = Dispatchers.IO

    /**
     * Starts true and is set true again at the start of checkForAdminAccess; that method clears it
     * on both its early-exit and lookup paths.
     */
    val progress = KotlinLiveData(true)

    /**
     * Stays false unless the admin check finds a user who can manage users.
     */
    val showAdminAccessSetting = KotlinLiveData(false)

    /**
     * From here on, the initial values are only what the screen sees before the matching flow in
     * init delivers the stored value.
     */
    val sessionTimeoutValue = KotlinLiveData(0)
    val pushNotifications = KotlinLiveData(false)
    val pushMentions = KotlinLiveData(false)
    val pushComments = KotlinLiveData(false)
    val folderNameSuggestions = KotlinLiveData(false)
    val canRememberMe = KotlinLiveData(false)
    val rememberMe = KotlinLiveData(false)
    val serverEnablePasscode = KotlinLiveData(false)
    val hasPasscode = KotlinLiveData(false)
    /**
     * Index-valued preferences are kept as Int indexes, not as the durations they select.
     */
    val requirePasscodeTimeIndex = KotlinLiveData(0)
    val serverRequirePasscodeTimeIndex = KotlinLiveData(0)
    val unlockWithFingerprint = KotlinLiveData(false)
    val passcodeServerRequireWhenOffline = KotlinLiveData(false)
    val passcodeRequireWhenOffline = KotlinLiveData(false)
    val serverRequirePurgeAfterMaxTries = KotlinLiveData(false)
    val eraseDataAfter10Tries = KotlinLiveData(false)
    val serverRequireEncryption = KotlinLiveData(false)
    val allowThirdPartyAppAccess = KotlinLiveData(false)
    val localStorageEncryption = KotlinLiveData(false)
    val addLocationInformation = KotlinLiveData(false)

    val projectFolderLocationDetection = KotlinLiveData(false)
    val showProjectFolderLocationDetection = KotlinLiveData(false)

    val serverAllowLocalStorage = KotlinLiveData(false)
    val enableLocalStorage = KotlinLiveData(false)
    val autoSave = KotlinLiveData(false)
    val localStorageAllocation = KotlinLiveData(StorageQuota.UNLIMITED.value)
    /**
     * First is the local auto-purge index and second is the server-required index. Only
     * observeDeleteFiles writes this pair, and only after both flows have emitted.
     */
    val deleteLocalFilesCombined = KotlinLiveData(
        Pair(
            RetentionPeriod.NEVER.value,
            RetentionPeriod.NEVER.value,
        ),
    )
    /**
     * Also fed on its own by observePref, so the server and local retention values are each
     * available both separately and as the pair above.
     */
    val serverDeleteLocalFiles = KotlinLiveData(RetentionPeriod.NEVER.value)
    val deleteLocalFiles = KotlinLiveData(RetentionPeriod.NEVER.value)

    val fileSizeCellNetwork = KotlinLiveData(DataLimit.MB_25.value)
    val fileSizeWiFiNetwork = KotlinLiveData(DataLimit.MB_25.value)

    val folderAutoUpdateType = KotlinLiveData(NetworkPreference.BOTH.value)
    val folderAutoUpdateCellNetwork = KotlinLiveData(SyncLimit.MB_25.value)
    val folderAutoUpdateWiFiNetwork = KotlinLiveData(SyncLimit.MB_25.value)

    val betaFeatures = KotlinLiveData(false)
    val structureNavigator = KotlinLiveData(false)
    val debugSectionVisible = KotlinLiveData(false)
    /**
     * Fed by ForceNewUploadEnabled, not by a flag of the same name.
     */
    val newUpload = KotlinLiveData(false)
    /**
     * Comes from a general feature flag, while largeFileUpload below comes from an application
     * preference.
     */
    val largeFileUploadEnabled = KotlinLiveData(false)
    val largeFileUpload = KotlinLiveData(false)

    /**
     * Each observePref call starts its own coroutine that keeps collecting for as long as its flow
     * runs or until the view model's scope is cancelled.
     */
    init {
        observePref(
            ApplicationPrefs.PushNotifications,
            pushNotifications,
        )
        observePref(
            ApplicationPrefs.PushNotificationsMentions,
            pushMentions,
        )
        observePref(
            ApplicationPrefs.PushNotificationsComments,
            pushComments,
        )
        observePref(
            ApplicationPrefs.ServerRequirePasscodeOffline,
            passcodeServerRequireWhenOffline,
        )
        observePref(
            ApplicationPrefs.RequirePasscodeOffline,
            passcodeRequireWhenOffline,
        )
        observePref(
            ApplicationPrefs.ServerRequirePurgeAfterMaxTries,
            serverRequirePurgeAfterMaxTries,
        )
        observePref(
            ApplicationPrefs.RequirePasscodeTimeIndex,
            requirePasscodeTimeIndex,
        )
        observePref(
            ApplicationPrefs.ServerRequirePasscodeTimeIndex,
            serverRequirePasscodeTimeIndex,
        )
        observePref(
            ApplicationPrefs.FingerprintEnabled,
            unlockWithFingerprint,
        )
        observePref(
            ApplicationPrefs.ServerRequirePasscode,
            serverEnablePasscode,
        )
        observePref(
            ApplicationPrefs.EraseDataAfter10Tries,
            eraseDataAfter10Tries,
        )
        observePref(
            ApplicationPrefs.ServerRequireSessionTimeout,
            sessionTimeoutValue,
        )
        observePref(
            ApplicationPrefs.FolderNameSuggestion,
            folderNameSuggestions,
        )
        observePref(
            ApplicationPrefs.CanRememberMe,
            canRememberMe,
        )
        observePref(
            ApplicationPrefs.RememberMe,
            rememberMe,
        )
        observePref(
            ApplicationPrefs.ServerRequireEncryption,
            serverRequireEncryption,
        )
        observePref(
            ApplicationPrefs.AllowThirdPartyAppAccess,
            allowThirdPartyAppAccess,
        )
        observePref(
            ApplicationPrefs.LocalFilesEncrypt,
            localStorageEncryption,
        )
        observePref(
            ApplicationPrefs.AddLocationInformation,
            addLocationInformation,
        )

        observePref(
            ApplicationPrefs.ProjectFolderLocationDetection,
            projectFolderLocationDetection,
        )

        observePref(
            ApplicationPrefs.ServerAllowLocalStorage,
            serverAllowLocalStorage,
        )
        observePref(
            ApplicationPrefs.AllowLocalStorage,
            enableLocalStorage,
        )
        observePref(
            ApplicationPrefs.AutoSync,
            autoSave,
        )
        observePref(
            ApplicationPrefs.StorageCap,
            localStorageAllocation,
        )
        observePref(
            ApplicationPrefs.AutoPurgePeriodIndex,
            deleteLocalFiles,
        )
        observePref(
            ApplicationPrefs.ServerRequireAutoPurgePeriod,
            serverDeleteLocalFiles,
        )
        observePref(
            ApplicationPrefs.CellWarnDefault,
            fileSizeCellNetwork,
        )
        observePref(
            ApplicationPrefs.WifiWarnDefault,
            fileSizeWiFiNetwork,
        )
        observePref(
            ApplicationPrefs.AutoUpdateNetworkType,
            folderAutoUpdateType,
        )
        observePref(
            ApplicationPrefs.AutoUpdateCellSize,
            folderAutoUpdateCellNetwork,
        )
        observePref(
            ApplicationPrefs.AutoUpdateWifiSize,
            folderAutoUpdateWiFiNetwork,
        )
        observePref(
            ApplicationPrefs.BetaFeatures,
            betaFeatures,
        )
        observePref(
            ApplicationPrefs.StructureNavigator,
            structureNavigator,
        )
        observePref(
            ApplicationPrefs.ForceNewUploadEnabled,
            newUpload,
        )
        // A general flag goes through the same path, since observePref accepts any UserPrefType.
        observePref(
            GeneralFlag.LargeFileUploadEnabled,
            largeFileUploadEnabled,
        )
        observePref(
            ApplicationPrefs.ForceLargeFileUploadEnabled,
            largeFileUpload,
        )

        observeDeleteFiles()
        checkForAdminAccess()
        // Set directly rather than posted, so the value is there as soon as construction finishes.
        debugSectionVisible.value = get<BuildInfo>().isDebug
        // One coroutine does two jobs in order: it posts the geofencing flag once, then collects
        // the passcode flow. Any step added after the collect would not run while that flow keeps
        // emitting.
        viewModelScope.launch(dispatcher) {
            showProjectFolderLocationDetection.postValue(
                prefs.get(
                    GeneralFlag.ProjectFolderGeofencingEnabled,
                ),
            )
            // An empty stored passcode counts as no passcode. If no flow is returned, hasPasscode
            // keeps its false default.
            prefs.getFlow(ApplicationPrefs.Passcode)?.collect { passcode: String ->
                hasPasscode.postValue(passcode.isNotEmpty())
            }
        }
    }

    private fun checkForAdminAccess() {
        progress.postValue(true)
        viewModelScope.launch(dispatcher) {
            val userManagementEnabled = prefs.get(GeneralFlag.UserManagementEnabled)
            // Skips the remote lookup when user management is off or the device is offline; either
            // way the setting is hidden and progress is cleared before returning.
            if (!userManagementEnabled || !NetworkStatus.isAvailable(context)) {
                showAdminAccessSetting.postValue(false)
                progress.postValue(false)
                return@launch
            }
            val uid = prefs.get(UserPrefs.UID)
            val userResult = adminAccessUsersApi.getUser(uid)
            // A failed lookup gives null here, so the setting stays hidden instead of the error
            // propagating.
            val user = userResult.getOrNull()
            showAdminAccessSetting.postValue(user != null && user.canManageUsers())
            progress.postValue(false)
        }
    }

    /**
     * Returns the launched Job; init ignores it.
     */
    private fun observeDeleteFiles() = viewModelScope.launch(dispatcher) {
        val localFilesPeriodIndex = prefs.getFlow(ApplicationPrefs.AutoPurgePeriodIndex)
        val serverPeriodIndex = prefs.getFlow(ApplicationPrefs.ServerRequireAutoPurgePeriod)
        // Both flows are needed to publish the combined local/server retention pair
        if (localFilesPeriodIndex == null || serverPeriodIndex == null) return@launch
        // Emits only after both flows have produced a value, then again on each change of either.
        // For example, local index 2 with server index 0 posts Pair(2, 0).
        combine(
            localFilesPeriodIndex,
            serverPeriodIndex,
        ) { localIndex: Int, serverIndex: Int ->
            Pair(localIndex, serverIndex)
        }.collect { combinedFileRetain ->
            deleteLocalFilesCombined.postValue(combinedFileRetain)
        }
    }

    /**
     * T is non-null, and collected values are posted unchanged. When the manager returns no flow
     * for a type, the field keeps its initial value.
     */
    private fun <T : Any> observePref(
        type: UserPrefType<T>,
        liveData: KotlinLiveData<T>,
    ) = viewModelScope.launch(dispatcher) {
        prefs.getFlow(type)?.collect { value: T ->
            liveData.postValue(value)
        }
    }

    /**
     * Removes the passcode first, then resets the four passcode-related preferences to their
     * declared defaults. hasPasscode turns false through the passcode flow collected in init, not
     * here.
     */
    fun deletePasscode() = viewModelScope.launch(dispatcher) {
        prefs.remove(ApplicationPrefs.Passcode)
        // Each updatePref call launches its own coroutine, so these four resets run independently
        // after the removal has returned.
        updatePref(ApplicationPrefs.RequirePasscodeOffline, ApplicationPrefs.RequirePasscodeOffline.defaultValue)
        updatePref(ApplicationPrefs.RequirePasscodeTimeIndex, ApplicationPrefs.RequirePasscodeTimeIndex.defaultValue)
        updatePref(ApplicationPrefs.EraseDataAfter10Tries, ApplicationPrefs.EraseDataAfter10Tries.defaultValue)
        updatePref(ApplicationPrefs.FingerprintEnabled, ApplicationPrefs.FingerprintEnabled.defaultValue)
    }

    /**
     * The upload handler decides what to change based on the preferences already stored, so this
     * should be called after the related updatePref writes.
     */
    fun manageNewUpload() = viewModelScope.launch(dispatcher) {
        controller.manageUploadOnPrefsChange()
    }

    /**
     * Stores the current wall-clock time in epoch milliseconds.
     */
    fun updateLastOnStopTimestampPassCode() = viewModelScope.launch(dispatcher) {
        updatePref(
            ApplicationPrefs.LastOnStopTimestampPasscode,
            Calendar.getInstance().timeInMillis,
        )
    }

    /**
     * Fire-and-forget: the returned Job lets a caller wait for the write, and observers see the
     * new value only through the preference's flow.
     */
    fun <T> updatePref(
        prefType: UserPrefType<T>,
        value: T,
    ) = viewModelScope.launch(dispatcher) {
        prefs.set(prefType, value)
    }

    /**
     * Enabling stores the value and then requests a geofence refresh; disabling only stores false.
     * The refresh is requested after the write, so it happens once the enabled value is already
     * saved.
     */
    fun updateProjectFolderDetectionPref(value: Boolean) {
        viewModelScope.launch(dispatcher) {
            prefs.set(ApplicationPrefs.ProjectFolderLocationDetection, value)
            if (value) {
                geofencesBridge.emit(
                    GeofencesBridge.GeofencesBridgeEvent.GeofencesBridgeRefreshRequested,
                )
            }
        }
    }
}
