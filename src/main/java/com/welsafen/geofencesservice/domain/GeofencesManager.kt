/*
 * Keeps stored geofences in step with smart folders and registers them with the platform
 * geofencing API through GeofenceRegistrar. refresh checks permissions and GPS, syncs smart
 * folders from the remote api into SmartFolderDao, then turns them into geofence records and diffs
 * those against GeofenceDao. Each record is marked READY_TO_REGISTER or READY_TO_UNREGISTER before
 * the unregister and register calls, and the after-callbacks read those statuses back. Later
 * transitions are saved, and a DWELL can raise a project notification at most once a day.
 * Listeners follow the state through the GeofenceEventBus flow.
 */
package com.welsafen.geofencesservice.domain

import android.content.Context
import android.location.LocationManager
import app.datetime.hasOneDayPassed
import app.dispatch.DispatcherSource
import app.geofence.notification.GeofencesNotificationManager
import app.permissions2.hasPermissions
import com.welsafen.featureflag.GeneralFlag
import com.welsafen.geofencesservice.google.GeofenceRegistrar
import com.welsafen.geofencesservice.google.RegistrationStatus
import com.welsafen.mobile.prefs.ApplicationPrefs
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import com.welsafen.seltaria.api.SmartFolderApi
import com.welsafen.seltaria.dao.SmartFolderDao
import com.welsafen.user.UserManager
import geofence.GeofenceDao
import geofence.GeofenceData
import geofence.GeofenceStatus
import geofence.GeofenceTransition
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import timber.log.Timber

internal class GeofencesManager(
    private val context: Context,
    private val geofencesApiProvider: GeofenceRegistrar,
    private val userManager: UserManager,
    private val seltaRiaDao: SmartFolderDao,
    private val geofencesDao: GeofenceDao,
    private val api: SmartFolderApi,
    private val prefs: CurrentUserPrefsManager,
    private val dispatcherProvider: DispatcherSource,
    private val geofencesEvents: GeofenceEventBus,
    private val geofencesNotificationManager: GeofencesNotificationManager,
    private val locationManager: LocationManager
) {

    /**
     * Work launched here is not awaited, so notifyAboutTransition and registerAfterReboot return
     * before their lookups and registration finish.
     */
    private val coroutineScope = CoroutineScope(dispatcherProvider.getDispatcher())

    /**
     * Emits Unregistered on failure so listeners treat geofencing as off, then reports false to
     * the caller.
     */
    private suspend fun arePermissionsGranted(): Boolean {
        if (!context.hasPermissions(
                *geofencesApiProvider.requiredPermissions
            )
        ) {
            Timber.tag(TAG).e("Missing required permissions")
            geofencesEvents.geofencesEventFlow.emit(GeofenceEvent.Unregistered)
            return false
        }
        return true
    }

    // Most recently updated smart folders first, capped at 100 geofences.
    private suspend fun getRemoteGeofencesData() =
        seltaRiaDao.getAll()
            .sortedByDescending { it.lastUpdated }
            .take(100)
            .map { it.toGeofenceData() }

    /**
     * Both the general flag and the user's location detection preference must be true; the second
     * is not read when the first is false.
     */
    private suspend fun isFeatureFlagEnabled(): Boolean =
        prefs.get(
            GeneralFlag.ProjectFolderGeofencingEnabled
        ) &&
            prefs.get(
                ApplicationPrefs.ProjectFolderLocationDetection
            )

    /**
     * Only the GPS provider counts; a network provider being on does not satisfy this check.
     */
    private suspend fun isLocationProviderAvailable(): Boolean {
        val gpsDisabled = !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

        if (gpsDisabled) {
            Timber.tag(TAG).e("Missing location enabled")
            geofencesEvents.geofencesEventFlow.emit(GeofenceEvent.Unregistered)
            return false
        }
        return true
    }

    /**
     * Example: stored {A, B} and remote {B', C} give A marked READY_TO_UNREGISTER, B' either
     * keeping B's state (same area) or READY_TO_REGISTER (area changed), and C added as
     * READY_TO_REGISTER.
     */
    private suspend fun refreshGeofences() {

        geofencesEvents.geofencesEventFlow.emit(GeofenceEvent.Registered)

        val remoteGeofencesData = getRemoteGeofencesData()

        // Read before any writes, so it holds the previous state for the diff and for spotting new
        // ids below.
        val existingGeofencesData = geofencesDao.getAll()

        existingGeofencesData.forEach { existingGeofenceData ->
            val newGeofenceData =
                remoteGeofencesData.find { it.id == existingGeofenceData.id }
            if (newGeofenceData == null) {
                existingGeofenceData.status = GeofenceStatus.READY_TO_UNREGISTER
                geofencesDao.createOrUpdate(existingGeofenceData)
            } else {
                // A changed area has to be registered again; otherwise the stored state carries over.
                if (newGeofenceData.area != existingGeofenceData.area) {
                    newGeofenceData.status = GeofenceStatus.READY_TO_REGISTER
                } else {
                    // Keeping status, lastNotified and lastTransition stops an unchanged geofence
                    // being re-registered or notifying again too soon.
                    newGeofenceData.status = existingGeofenceData.status
                    newGeofenceData.lastNotified = existingGeofenceData.lastNotified
                    newGeofenceData.lastTransition = existingGeofenceData.lastTransition
                }
                geofencesDao.createOrUpdate(newGeofenceData)
            }
        }

        // Remote ids with no stored record are new and start out pending registration.
        remoteGeofencesData.forEach { newGeofenceData ->
            if (existingGeofencesData.none { it.id == newGeofenceData.id }) {
                newGeofenceData.status = GeofenceStatus.READY_TO_REGISTER
                geofencesDao.createOrUpdate(newGeofenceData)
            }
        }

        // Re-read so the filters below see the statuses written above.
        val allGeofences = geofencesDao.getAll()

        // Unregistering runs before registering; the marked records are deleted only on an
        // UNREGISTERED result, otherwise they stay and are marked again on the next refresh.
        geofencesApiProvider.unregister(allGeofences.filter { it.status == GeofenceStatus.READY_TO_UNREGISTER })
            .also {
                if (it == RegistrationStatus.UNREGISTERED) {
                    afterUnregistration()
                }
            }

        // On any result other than REGISTERED the records stay READY_TO_REGISTER and are picked up
        // again by the next refresh.
        geofencesApiProvider.register(allGeofences.filter { it.status == GeofenceStatus.READY_TO_REGISTER })
            .also {
                if (it == RegistrationStatus.REGISTERED) {
                    afterRegistration()
                }
            }

    }

    /**
     * A failed response returns without touching local data; refresh still goes on to
     * refreshGeofences with what is stored.
     */
    private suspend fun refreshSeltaRia() {
        Timber.tag(TAG).d("CFS sync start")

        val response = api.getAll()

        if (response.isFailure) {
            Timber.tag(TAG).e(response.exceptionOrNull(), "CFS sync error")
            return
        }

        // With no current user, items are built with uid 0.
        val uid = userManager.current()?.uid ?: 0L
        val remoteItems = response.getOrThrow().map { it.toSyncData(uid) }
        // Local-only items are left out of the diff, so this sync never deletes or overwrites
        // them.
        val existingItems = seltaRiaDao.getAll().filter { !it.isLocal }

        Timber.tag(TAG).d("Received items from CFS: ${remoteItems.joinToString { it.id }}")
        Timber.tag(TAG).d("Existing items: ${existingItems.joinToString { it.id }}")

        existingItems.forEach { existingSmartFolderData ->
            val newSmartFolderData =
                remoteItems.find { it.id == existingSmartFolderData.id }

            if (newSmartFolderData == null) {
                seltaRiaDao.delete(existingSmartFolderData.id)
            } else {
                // lastUpload and dismissCount are carried over from the stored copy rather than
                // taken from the remote one.
                newSmartFolderData.lastUpload = existingSmartFolderData.lastUpload
                newSmartFolderData.dismissCount = existingSmartFolderData.dismissCount
                seltaRiaDao.createOrUpdate(newSmartFolderData)
            }
        }

        // Remote items with no stored counterpart are inserted as they are.
        remoteItems
            .filter { remote -> existingItems.none { local -> remote.id == local.id } }
            .forEach { seltaRiaDao.createOrUpdate(it) }

        Timber.tag(TAG).d("CFS sync successful")
    }

    /**
     * A transition for an unknown id is ignored.
     */
    suspend fun saveTransition(geofenceId: String, geofenceTransition: GeofenceTransition) {
        geofencesDao.get(geofenceId)
            ?.let { geofenceData ->
                geofenceData.lastTransition = geofenceTransition
                geofencesDao.createOrUpdate(geofenceData)
            }
    }

    /**
     * Every stored geofence is unregistered, whatever its prior status; notifications are
     * cancelled even when unregistration does not return UNREGISTERED.
     */
    suspend fun unregister() {
        val geofences = geofencesDao.getAll().map {
            it.apply { status = GeofenceStatus.READY_TO_UNREGISTER }
        }

        geofencesDao.createOrUpdate(geofences)

        geofencesApiProvider.unregister(geofencesDao.getAll())
            .also {
                if (it == RegistrationStatus.UNREGISTERED) {
                    afterUnregistration()
                }
            }

        geofencesNotificationManager.cancelNotifications()
    }

    /**
     * Only records marked READY_TO_UNREGISTER are removed, so records of other statuses survive.
     */
    private suspend fun afterUnregistration() {
        geofencesDao.getAll().forEach {
            if (it.status == GeofenceStatus.READY_TO_UNREGISTER) {
                geofencesDao.delete(it.id)
            }
        }

        geofencesEvents.geofencesEventFlow.emit(GeofenceEvent.RegisterFailed)
    }

    /**
     * Promotes pending records to REGISTERED, which registerAfterReboot later relies on to pick
     * what to register again.
     */
    private suspend fun afterRegistration() {
        geofencesDao.getAll().forEach {
            if (it.status == GeofenceStatus.READY_TO_REGISTER) {
                it.status = GeofenceStatus.REGISTERED
                geofencesDao.createOrUpdate(it)
            }
        }

        geofencesEvents.geofencesEventFlow.emit(GeofenceEvent.Registered)
    }

    // At most one notification per geofence per day.
    private fun shouldShowNotification(date: Date?) =
        date == null || date.hasOneDayPassed()

    /**
     * Persisting the time lets shouldShowNotification throttle the next dwell on this geofence.
     */
    private suspend fun updateGeofenceWithLastNotifiedDate(geofenceData: GeofenceData) {
        geofenceData.lastNotified = Date()
        geofencesDao.createOrUpdate(geofenceData)
    }

    /**
     * Only DWELL transitions with the feature enabled go on; the smart folder and geofence are
     * looked up by the same id.
     */
    suspend fun notifyAboutTransition(
        geofenceId: String,
        geofenceEventType: GeofenceTransition
    ) {
        if (!isFeatureFlagEnabled()) return
        if (geofenceEventType != GeofenceTransition.DWELL) {
            return
        }

        coroutineScope.launch {
            val smartFolderData = seltaRiaDao.get(geofenceId)
            val geofenceData = geofencesDao.get(geofenceId)

            // Both records must exist; a geofence whose smart folder was deleted raises no
            // notification.
            if (smartFolderData != null && geofenceData != null) {
                if (shouldShowNotification(geofenceData.lastNotified)) {
                    geofencesNotificationManager.showNotification(
                        smartFolderData.projectId.toString(),
                        smartFolderData.projectPath,
                    )
                    updateGeofenceWithLastNotifiedDate(geofenceData)
                }
            }
        }
    }

    suspend fun canAutoStart() = userManager.isAnyUserLoggedIn()

    /**
     * arePermissionsGranted emits Unregistered once, then the loop only yields, resuming over and
     * over until the permissions appear.
     */
    suspend fun awaitPermissionsGranted() {
        if (arePermissionsGranted()) return

        while (
            !context.hasPermissions(
                *geofencesApiProvider.requiredPermissions
            )
        ) {
            yield()
        }
    }

    /**
     * Smart folders are synced before geofences because geofence records are derived from the
     * stored smart folders.
     */
    suspend fun refresh() {
        if (!arePermissionsGranted()) return
        if (!isLocationProviderAvailable()) return

        refreshSeltaRia()
        refreshGeofences()
    }

    /**
     * Geofences already recorded as REGISTERED are registered again with the platform;
     * afterRegistration then only promotes records still READY_TO_REGISTER and emits Registered.
     */
    suspend fun registerAfterReboot() {
        if (!isFeatureFlagEnabled()) return

        coroutineScope.launch {
            geofencesDao.getAll()
                .filter { geofenceData -> geofenceData.status == GeofenceStatus.REGISTERED }
                .also {
                    geofencesApiProvider.register(
                        it
                    )
                        .also { status ->
                            if (status == RegistrationStatus.REGISTERED) {
                                afterRegistration()
                            }
                        }
                }
        }
    }

    /**
     * Logs once, then yields repeatedly until both flag and preference are true.
     */
    suspend fun awaitForFeatureFlagEnabled() {
        if (isFeatureFlagEnabled()) return

        Timber.tag(TAG).d("Missing enabled feature flags")

        while (!isFeatureFlagEnabled()) {
            yield()
        }
    }

    companion object {
        private const val TAG = "GeofencesManager"
    }
}
