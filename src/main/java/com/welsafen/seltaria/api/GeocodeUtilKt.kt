/*
 * Turns the callback-based enqueue of a Mapbox geocoding request into a suspending call that
 * returns a Result. It also reads the best available place name from a response.
 */
@file:JvmName("GeocodeUtilKt")

package com.welsafen.seltaria.api

import com.mapbox.api.geocoding.v5.MapboxGeocoding
import com.mapbox.api.geocoding.v5.models.GeocodingResponse
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Enqueues the geocoding request and suspends until the response arrives.
 */
internal suspend fun MapboxGeocoding.enqueueSuspend(): Result<GeocodingResponse> = suspendCancellableCoroutine { cont ->
    enqueueCall(object : Callback<GeocodingResponse> {
        override fun onResponse(call: Call<GeocodingResponse>, response: Response<GeocodingResponse>) {
            // A non-2xx code and an empty body both become failures carrying the HTTP code. For
            // example, a 404 gives "Response code: 404", and a 200 with no body gives "Response
            // code: 200".
            cont.resume(
                if (response.isSuccessful) {
                    response.body()?.let { Result.success(it) }
                } else {
                    null
                } ?: Result.failure(
                    Exception("Response code: ${response.code()}")
                )
            )
        }

        override fun onFailure(call: Call<GeocodingResponse>, t: Throwable) {
            // Does not resume a coroutine that has already been cancelled.
            if (cont.isCancelled) return
            cont.resume(Result.failure(t))
        }
    })
}

val GeocodingResponse.placeName: String?
    get() {
        val feature = features().firstOrNull()
        // Uses only the first feature and prefers its matching place name. It returns null when
        // there are no features.
        return feature?.matchingPlaceName() ?: feature?.placeName()
    }
