/*
 * The lookup states that GeocodeService publishes, with Success carrying the parsed entries.
 */
package com.welsafen.project.projectlocation.geocode

sealed class GeocodeState {
    object Idle: GeocodeState()
    object Loading: GeocodeState()
    class Success(val entries: List<GeocodeModel>): GeocodeState()
    object Error: GeocodeState()
}
