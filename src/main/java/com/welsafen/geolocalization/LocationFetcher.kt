/*
 * Requests one fresh high-accuracy fix from the fused location client, and falls back when that
 * fix is slow or fails. get builds a cold Observable, so each subscription registers its own
 * update callback. A 3-second timeout or any error switches to getLastKnownLocation. If the last
 * location is null or its lookup fails, that method uses the DefaultLocationProvider instead. Each
 * fallback path reports its outcome on LocationStateBus before it emits one result and completes.
 */
package com.welsafen.geolocalization

import android.content.Context
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationCallback
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import java.util.concurrent.TimeUnit
import timber.log.Timber

class LocationFetcher(
	private val context: Context,
	private val client: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
) {

	fun get(defaultLocationProvider: DefaultLocationProvider): Observable<LocationResult2> {
		Timber.tag("Geolocalization").d("Getting current location")
		// Captured so doOnTerminate can remove the callback. Each subscription overwrites it, so
		// it holds the callback from the most recent subscription.
		var callback: LocationCallback? = null
		return Observable.create<LocationResult2> { emitter ->
			val locationCallback = LocationUpdateCallback(emitter)
			callback = locationCallback
			// Runs when downstream disposes. This includes the timeout disposing the upstream,
			// which stops the pending request.
			emitter.setCancellable { client.removeLocationUpdates(locationCallback) }
			requestNewLocationData(client, locationCallback)
		}
			.timeout(3, TimeUnit.SECONDS) // if no location arrives within 3 sec, fall back to the last known location
			.doOnNext { uploadWithLocation ->
				Timber.tag("Geolocalization").d("Current location received from publisher: $uploadWithLocation")
			}.doOnError { error ->
				Timber.tag("Geolocalization").d("Receiving current location error: ${error.message}")
			}.onErrorResumeNext(ObservableSource<LocationResult2> { observer ->
				getLastKnownLocation(observer, defaultLocationProvider)
			})
			.doOnTerminate {
				Timber.tag("Geolocalization").d("Removing location updates")
				callback?.let {
					client.removeLocationUpdates(it)
				}
			}
	}

	/**
	 * Both listeners emit exactly one result and then complete. They fire later, when the
	 * lastLocation Task finishes, not during this call.
	 */
	private fun getLastKnownLocation(
		emitter: Observer<in LocationResult2>,
		defaultLocationProvider: DefaultLocationProvider
	) {
		Timber.tag("Geolocalization").d("Getting last known location")
		client.lastLocation
			.addOnSuccessListener { location ->
				val result = if (location == null) {
					Timber.tag("Geolocalization").d("Last known location is null")
					// A null location is not treated as an error. It reports DEFAULT_LOCATION and
					// takes the provider's result.
					LocationStateBus.emit(LocationState.DEFAULT_LOCATION)
					defaultLocationProvider.provide()
				} else {
					Timber.tag("Geolocalization").d("Last known location fetched ${location.latitude}:${location.longitude}")
					LocationStateBus.emit(LocationState.LAST_KNOWN_LOCATION)
					LatLng(location.latitude, location.longitude)
				}

				emitter.onNext(result)
				emitter.onComplete()
			}
			.addOnFailureListener { error ->
				Timber.tag("Geolocalization").d("Last known location fetching error: ${error.message}, using default")
				// A failure reports two states in order: first the error, then the default
				// fallback.
				LocationStateBus.emit(LocationState.LAST_KNOWN_LOCATION_ERROR)
				LocationStateBus.emit(LocationState.DEFAULT_LOCATION)
				emitter.onNext(defaultLocationProvider.provide())
				emitter.onComplete()
			}
	}

	private fun requestNewLocationData(client: FusedLocationProviderClient, locationCallback: LocationCallback) {
		client.requestLocationUpdates(
			LocationRequest().apply {
				priority = LocationRequest.PRIORITY_HIGH_ACCURACY
				interval = 0
				fastestInterval = 0
				// Intervals of 0 ask for the fix as soon as possible, and numUpdates = 1 limits
				// the request to a single update.
				numUpdates = 1
			},
			locationCallback,
			Looper.getMainLooper()
		)
	}
}
