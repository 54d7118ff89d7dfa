/*
 * Turns typed search text into geocoding results for a view model. onNewQuery drops short input,
 * cancels any pending lookup, waits half a second, then calls GeocodeUtil on the IO dispatcher and
 * maps its features to GeocodeModel entries. Progress and outcome go out through result, while
 * showClearButton tracks whether the text is non-empty.
 */
package com.welsafen.project.projectlocation.geocode

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.welsafen.seltaria.api.GeocodeUtil
import com.mapbox.api.geocoding.v5.models.GeocodingResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GeocodeService(application: Application) : AndroidViewModel(application) {

    private val _result = MutableStateFlow<GeocodeState>(GeocodeState.Idle)
    val result: StateFlow<GeocodeState> = _result

    private val _showClearButton = MutableStateFlow(false)
    val showClearButton: StateFlow<Boolean> = _showClearButton

    /**
     * Holds the pending lookup so that a newer query cancels it before it publishes a result.
     */
    private var geocodingJob: Job? = null

    private fun parseResponse(result: GeocodingResponse): List<GeocodeModel> {
        val items = mutableListOf<GeocodeModel>()
        for (feature in result.features()) {
            // Uses matchingPlaceName and falls back to placeName; features missing a name or
            // geometry are dropped, so the list can be shorter than features.
            val placeName = feature.matchingPlaceName() ?: feature.placeName()
            val geoJson = feature.geometry()
            if (placeName != null && geoJson != null) {
                items.add(
                    GeocodeModel(
                        placeName = placeName,
                        geometry = geoJson
                    )
                )
            }
        }
        return items
    }

    private suspend fun request(queryString: String): Result<GeocodingResponse> {
        return withContext(Dispatchers.IO) {
            GeocodeUtil.geocode(getApplication(), queryString)
        }
    }

    fun onNewQuery(queryString: String) = viewModelScope.launch {
        _showClearButton.value = queryString.isNotEmpty()
        // For example, "ab" (length 2) or "   " resets the state to Idle, though "   " still shows
        // the clear button.
        if (queryString.isBlank() || queryString.length < 3) {
            geocodingJob?.cancel()
            _result.value = GeocodeState.Idle
            return@launch
        }

        geocodingJob?.cancel()
        geocodingJob = launch {
            // debounce user input to avoid excessive geocoding calls
            delay(500)

            _result.value = GeocodeState.Loading
            // Any failure becomes Error, with no cause kept.
            _result.value = request(queryString).fold(
                onSuccess = { GeocodeState.Success(parseResponse(it)) },
                onFailure = { GeocodeState.Error }
            )
        }
    }
}
