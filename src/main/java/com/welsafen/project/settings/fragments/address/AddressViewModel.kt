/*
 * Keeps the selected country as a StateFlow and resolves a code to its display name through
 * CountryListUseCase. Each selection cancels the prior lookup, publishes the bare code at once,
 * then replaces it with a code-and-name state after the list loads.
 */
package com.welsafen.project.settings.fragments.address

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welsafen.project.countryselect.CountryListUseCase
import com.welsafen.project.settings.ProjectComponent
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class AddressViewModel : ViewModel(), ProjectComponent {

    private val countriesUseCase: CountryListUseCase by inject()

    private val _country = MutableStateFlow<CountryState>(CountryState.NotSelected())
    val country: StateFlow<CountryState> = _country

    private var lookupJob: Job? = null

    fun onCountrySelected(countryCode: String?): Job {
        // Cancelling first stops an older, slower lookup from overwriting a newer selection.
        lookupJob?.cancel()
        return viewModelScope.launch {
        if (countryCode.isNullOrEmpty()) {
            _country.value = CountryState.NotSelected()
            return@launch
        }
        // Publish the code right away, then resolve its display name.
        _country.value = CountryState.Selected(countryCode)

        val countries = countriesUseCase.getCountries().getOrNull()
        // Exits here if a newer selection cancelled this job while the list was loading.
        ensureActive()
        val country = countries?.firstOrNull { it.code == countryCode }
        // A failed load or an unknown code reuses the code as the name.
        _country.value = if (country != null) CountryState.SelectedCountry(country.code, country.name) else CountryState.SelectedCountry(countryCode, countryCode)
        }.also { lookupJob = it }
    }

    sealed class CountryState(val code: String) {
        class SelectedCountry(code: String, val name: String) : CountryState(code)
        class Selected(code: String) : CountryState(code)
        companion object {
            /**
             * Returns a SelectedCountry with empty code and name, so SelectedCountry type checks
             * also match it.
             */
            fun NotSelected() = SelectedCountry("", "")
        }
    }

}
