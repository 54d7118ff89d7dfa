/*
 * Search states the view model publishes: idle, loading, success with entries, or error.
 */
package com.welsafen.seltaria.ui.geocode

sealed class GeocodeResult {

    object Idle : GeocodeResult()

    class Success(val entries: List<GeocodeModel>) : GeocodeResult()

    object Error : GeocodeResult()

    object Loading : GeocodeResult()
}
