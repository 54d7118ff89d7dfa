/*
 * Runs forward and reverse geocoding requests against the Mapbox geocoding API on the IO
 * dispatcher and returns each outcome as a Result. Both functions build a request with the access
 * token from string resources and wait for it through enqueueSuspend. Reverse lookups are kept in
 * a process-wide concurrent map keyed by coordinates. Only successful responses are stored there,
 * and nothing in this object removes them.
 */
package com.welsafen.seltaria.api

import android.content.Context
import com.mapbox.api.geocoding.v5.MapboxGeocoding
import app.geo.Coordinates
import app.geo.toPoint
import com.mapbox.api.geocoding.v5.models.GeocodingResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

object GeocodeUtil {

    private val reverseCache = ConcurrentHashMap<Coordinates, GeocodingResponse>()

    /**
     * Forward geocoding. Function is a suspend function and will switch to Dispatchers.IO.
     */
    suspend fun geocode(context: Context, queryString: String): Result<GeocodingResponse> = withContext(Dispatchers.IO) {
        // Restricts results to place-level features and asks for up to ten candidates.
        val request = MapboxGeocoding.builder()
            .accessToken(context.getString(R.string.mapbox_access_token))
            .geocodingTypes("place")
            .mode("mapbox.places")
            .query(queryString)
            .limit(10)
            .build()

        return@withContext request.enqueueSuspend()
    }

    /**
     * Reverse geocoding. Function is a suspend function and will switch to Dispatchers.IO.
     */
    suspend fun reverseGeocode(
        context: Context,
        location: Coordinates,
        exactAddress: Boolean = false,
    ): Result<GeocodingResponse> = withContext(Dispatchers.IO) {
        // A cached coordinate returns at once, with no network call.
        reverseCache[location]?.let { return@withContext Result.success(it) }

        val request = MapboxGeocoding.builder()
            .accessToken(context.getString(R.string.mapbox_access_token))
            .apply {
                // Allows address-level features as well as places when exactAddress is set.
                if (exactAddress) {
                    geocodingTypes("address", "place")
                } else {
                    geocodingTypes("place")
                }
            }
            .mode("mapbox.places")
            .query(location.toPoint())
            .limit(1)
            .build()

        // Stores only successes, so a failed lookup is requested again on the next call.
        return@withContext request.enqueueSuspend().onSuccess { reverseCache[location] = it }
    }
}
