/*
 * Defines two kinds of search events: the field was cleared, or a new query arrived with its text.
 */
package com.welsafen.project.projectlocation.geocode

sealed class GeocodeEvent {
    object Cleared : GeocodeEvent()

    class NewQuery(val text: String) : GeocodeEvent()
}
