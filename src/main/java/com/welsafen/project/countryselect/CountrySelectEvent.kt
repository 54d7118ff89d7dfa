/*
 * Events the country selection activity reacts to: open search, close, or report a chosen code.
 */
package com.welsafen.project.countryselect

sealed interface CountrySelectEvent {
    object OpenSearchEvent : CountrySelectEvent
    object CloseEvent : CountrySelectEvent
    data class SetSelectedCountry(val countryCode: String) : CountrySelectEvent
}
