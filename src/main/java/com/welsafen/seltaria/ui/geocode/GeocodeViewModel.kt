/*
 * Turns typed text into geocode results published through LiveData. onNewQuery runs on
 * viewModelScope, cancels any pending search and waits 500 ms to debounce. It then sets Loading,
 * runs the request on the IO dispatcher and posts Success with parsed entries or Error. delayedJob
 * is the single pending search shared between calls, so a newer call cancels the older one before
 * it posts.
 */
package com.welsafen.seltaria.ui.geocode

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welsafen.seltaria.api.GeocodeUtil

import com.mapbox.api.geocoding.v5.models.GeocodingResponse as GeocodeResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GeocodeViewModel(application: Application) : AndroidViewModel(application) {

    private val app: Application
        get() = getApplication()

    private var delayedJob: Job? = null

    val result = MutableLiveData<GeocodeResult>(GeocodeResult.Idle)
    val showClearButton = MutableLiveData(false)

    /**
     * Features lacking a place name or geometry are dropped. For example, "Paris, Île-de-France,
     * France" gives placeName "Paris" and country "Île-de-France, France".
     */
    private fun parseResponse(response: GeocodeResponse, query: String): List<GeocodeModel> {
        return response.features().mapNotNull { feature ->
            val placeName = feature.matchingPlaceName() ?: feature.placeName() ?: return@mapNotNull null
            val geometry = feature.geometry() ?: return@mapNotNull null
            // First segment is the place itself, the remainder describes its country/region
            val split = placeName.split(",")
            GeocodeModel(
                placeName = split.first().trim(),
                country = split.drop(1).joinToString(", ").trim(),
                query = query,
                geometry = geometry
            )
        }
    }

    private suspend fun request(queryString: String) = withContext(Dispatchers.IO) {
        GeocodeUtil.geocode(app, queryString)
    }

    fun onNewQuery(queryString: String) = viewModelScope.launch {
        showClearButton.value = queryString.isNotEmpty()

        // Input such as "ab" or "   " cancels the pending search and resets to Idle.
        if (queryString.isBlank() || queryString.length < 3) {
            delayedJob?.cancel()
            result.value = GeocodeResult.Idle
            return@launch
        }
        delayedJob?.cancel()

        // Debounce typing before querying
        delayedJob = launch {
            delay(500)
            result.value = GeocodeResult.Loading
            val response = request(queryString)
            when {
                // A success carrying a null value yields an empty list.
                response.isSuccess -> result.value = GeocodeResult.Success(response.getOrNull()?.let { parseResponse(it, queryString) } ?: listOf())
                response.isFailure -> result.value = GeocodeResult.Error
            }
        }
    }
}
