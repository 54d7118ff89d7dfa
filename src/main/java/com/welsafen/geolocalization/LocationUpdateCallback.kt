/*
 * Bridges Google Play services location callbacks into an RxJava stream of LocationResult2 values.
 * Each callback publishes a LocationState on LocationStateBus and then ends the emitter: a
 * non-null result sends its last location as a LatLng followed by completion, while a null result
 * sends an error.
 */
package com.welsafen.geolocalization

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import io.reactivex.ObservableEmitter
import timber.log.Timber

class LocationUpdateCallback(private val emitter: ObservableEmitter<com.welsafen.geolocalization.LocationResult2>) : LocationCallback() {
    private fun onLocationResultError() {
        Timber.tag("Geolocalization").d("LocationResult is null")
        LocationStateBus.emit(LocationState.NEW_LOCATION_ERROR)
        emitter.onError(Throwable("LocationResult is null"))
    }

    override fun onLocationResult(result: LocationResult?) {
        super.onLocationResult(result)
        if (result != null) {
            val location = result.lastLocation
            Timber.tag("Geolocalization").d("Current location fetched: ${location.latitude},${location.longitude}")
            LocationStateBus.emit(LocationState.NEW_LOCATION)
            emitter.onNext(LatLng(location.latitude, location.longitude))
            // Completing right after the first location means the stream delivers one fix, and
            // later callbacks reach an emitter that has already terminated.
            emitter.onComplete()
        } else {
            onLocationResultError()
        }
    }
}
