/*
 * Registers and removes circular geofences with the Play services geofencing client, and turns its
 * callback-based Tasks into suspend calls that return one RegistrationStatus. Each of register and
 * unregister builds its input from GeofenceData, starts the client call, then waits for the first
 * status on a shared flow. The Task listeners emit those statuses from the class's own coroutine
 * scope. Registration holds a mutex and subscribes to its flow before starting the call. An empty
 * list returns null without calling the client.
 */
package com.welsafen.geofencesservice.google

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.welsafen.geofencesservice.receiver.GeofencesBroadcastReceiver
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import app.dispatch.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.singleOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import geofence.GeofenceData
import timber.log.Timber

/**
 * @param dispatcherProvider supplies the dispatcher of the internal coroutine scope
 */
internal class GeofencesApiWrapper(
    private val context: Context,
    private val dispatcherProvider: DispatcherProvider,
) : GeofenceRegistrar {

    companion object {
        private const val TAG = "GeofenceGoogleService"
        const val MAX_GEOFENCES_NUMBER = 100
        /**
         * Passed as the loitering delay in milliseconds, so a dwell transition is reported after
         * 30 seconds inside the fence.
         */
        private const val DWELL = 30000
        private const val EXPIRY_TIME = Geofence.NEVER_EXPIRE
        /**
         * Only exit and dwell transitions are requested, so entering a fence alone produces no
         * event.
         */
        private const val TRANSITION_TYPES = Geofence.GEOFENCE_TRANSITION_EXIT or
                Geofence.GEOFENCE_TRANSITION_DWELL

        /**
         * The request id is the fence id, which is the id unregister later passes to
         * removeGeofences.
         */
        fun createGeofence(
            fence: GeofenceData,
            delay: Int,
            transition: Int,
            expirationDuration: Long,
        ): Geofence {
            return Geofence.Builder()
                .setRequestId(fence.id)
                .setCircularRegion(
                    fence.area.latitude,
                    fence.area.longitude,
                    fence.area.radius
                )
                .setLoiteringDelay(delay)
                .setExpirationDuration(expirationDuration)
                .setTransitionTypes(transition)
                .build()
        }
    }

    /**
     * Task listeners are plain callbacks, so they launch coroutines here to call the suspending
     * emit.
     */
    private val coroutineScope = CoroutineScope(dispatcherProvider.default)

    private val geofencingClient by lazy {
        LocationServices.getGeofencingClient(context)
    }

    /**
     * Lazy, so every registration reuses the same PendingIntent pointing at the broadcast
     * receiver.
     */
    private val geofencePendingIntent by lazy {
        setupPendingIntent()
    }

    /**
     * No replay and no buffer: emit suspends until current subscribers take the value, and a value
     * emitted while nobody collects is dropped.
     */
    private val registrationFlow = MutableSharedFlow<RegistrationStatus>()
    private val unregistrationFlow = MutableSharedFlow<RegistrationStatus>()
    private val registerMutex = Mutex()

    override val requiredPermissions: Array<String>
        get() = listOfNotNull(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
        ).toTypedArray()

    /**
     * The inner flow emits at most once, so singleOrNull yields that status, or null when fences
     * is empty and nothing is emitted.
     */
    override suspend fun register(fences: List<GeofenceData>): RegistrationStatus? {
        return flow {
            if (fences.isEmpty()) {
                Timber.tag(TAG).i("No geofences to register")
                return@flow
            }

            val geofences = ArrayList<Geofence>(fences.size)
            fences.forEach { fence ->
                geofences.add(createGeofence(fence, DWELL, TRANSITION_TYPES, EXPIRY_TIME))
            }
            // The result is the first status emitted on registrationFlow once the collector has
            // subscribed.
            val status = registerMutex.withLock {
                kotlinx.coroutines.coroutineScope {
                    // UNDISPATCHED runs the async body at once until it suspends inside first(),
                    // so the subscription exists before the call starts and a fast callback cannot
                    // emit into an empty flow.
                    val pending = async(start = CoroutineStart.UNDISPATCHED) { registrationFlow.first() }
                    registerGeofences(geofences)
                    pending.await()
                }
            }
            emit(status)
        }.singleOrNull()
    }

    override suspend fun unregister(fences: List<GeofenceData>): RegistrationStatus? {
        return flow {
            if (fences.isEmpty()) {
                Timber.tag(TAG).i("No geofences to unregister")
                return@flow
            }

            val geofences = ArrayList<String>(fences.size)
            fences.forEach { fence ->
                geofences.add(fence.id)
            }

            unregisterGeofences(geofences)
            // Subscribes only after removeGeofences has been started and returns the next status
            // emitted on unregistrationFlow.
            emit(unregistrationFlow.first())
        }.singleOrNull()
    }

    private fun createGeofencingRequest(geofenceList: List<Geofence>): GeofencingRequest {
        return GeofencingRequest.Builder().apply {
            // With the dwell initial trigger, a device already inside a fence gets a dwell event
            // after the loitering delay, not an immediate enter.
            setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_DWELL)
            addGeofences(geofenceList)
        }.build()
    }

    private suspend fun registerGeofences(geofenceList: List<Geofence>) {
        Timber.tag(TAG).i("Register ${geofenceList.size} geofences")
        try {
            val geofencingRequest = createGeofencingRequest(geofenceList)
            geofencingClient.addGeofences(geofencingRequest, geofencePendingIntent)

                ?.addOnSuccessListener {
                    Timber.tag(TAG).i("Register geofences success")
                    coroutineScope.launch {
                        registrationFlow.emit(RegistrationStatus.REGISTERED)
                    }
                }

                ?.addOnFailureListener {
                    Timber.tag(TAG)
                        .i(it, "Register geofences failure: ${it.parseToGeofenceStatusCode()}")
                    coroutineScope.launch {
                        registrationFlow.emit(RegistrationStatus.REGISTER_FAILURE)
                    }
                }

        } catch (securityException: SecurityException) {
            Timber.tag(TAG).i(securityException, "Register geofences security exception")
            // Emitted directly because the caller is already suspended on the subscribed first(),
            // so this emit hands it the failure.
            registrationFlow.emit(RegistrationStatus.REGISTER_FAILURE)
        }
    }

    private fun setupPendingIntent(): PendingIntent {
        val intent = Intent(context, GeofencesBroadcastReceiver::class.java)

        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From Android 12 on, a PendingIntent must declare its mutability; it is mutable so
            // the system can attach the geofence event to the intent.
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }

        // The fixed request code and intent plus FLAG_UPDATE_CURRENT resolve to the same
        // PendingIntent on every call.
        return PendingIntent.getBroadcast(context, 0, intent, flag)
    }

    private fun unregisterGeofences(ids: List<String>) {
        Timber.tag(TAG).i("Unregister ${ids.size} geofences")
        // Unregister the geofence by specifying its ID.
        geofencingClient.removeGeofences(ids)

            // Success and failure listeners are added to the Task.
            .addOnSuccessListener {
                Timber.tag(TAG).i("Unregister geofences success")
                coroutineScope.launch {
                    unregistrationFlow.emit(RegistrationStatus.UNREGISTERED)
                }
            }

            .addOnFailureListener {
                Timber.tag(TAG).i(it, "Unregister geofences failure: ${it.parseToGeofenceStatusCode()}")
                // Launched like the success path, so the status reaches a collector only if one is
                // subscribed when this coroutine emits.
                coroutineScope.launch {
                    unregistrationFlow.emit(RegistrationStatus.UNREGISTER_FAILURE)
                }
            }
    }
}
