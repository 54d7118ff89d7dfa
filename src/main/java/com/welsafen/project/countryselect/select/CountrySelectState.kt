/*
 * Models the three screens of the country list; selectedHeaderIndex is a list position to scroll
 * to, or null.
 */
package com.welsafen.project.countryselect.select

import countrylist.CountryListItem

sealed class CountrySelectState {
    data class CountrySelect(val items: List<CountryListItem>, val selectedHeaderIndex: Int?) : CountrySelectState()
    object NoInternet : CountrySelectState()
    object Loading : CountrySelectState()
}
