/*
 * Loads countries through the use case, groups them into lettered sections with divider positions
 * and publishes the result as a loading, list or no-internet state. Filtering writes to a separate
 * list, and one-shot navigation events go out through a shared flow. Creating the view model
 * starts the first load, so state leaves Loading without any call from the screen.
 */
package com.welsafen.project.countryselect

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.projectfolders.model.Country
import com.welsafen.commons.livedata.KotlinLiveData
import com.welsafen.project.countryselect.select.CountrySelectState
import countrylist.CountryListItem
import countrylist.DividerPosition
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

class CountrySelectViewModel(
    val selectedCountry: String?,
    private val countriesUseCase: CountryListUseCase,
    application: Application
) : AndroidViewModel(application), KoinComponent {

    /**
     * Starts as Loading, but later refreshes do not set Loading again; they replace the last state
     * only when the fetch completes.
     */
    internal val state = KotlinLiveData<CountrySelectState>(CountrySelectState.Loading)
    val filteredCountries: KotlinLiveData<List<Country>> =
        KotlinLiveData<List<Country>>(listOf())
    private val _countrySelectEvents = MutableSharedFlow<CountrySelectEvent>()
    /**
     * Holds the latest filter coroutine so that a newer query can cancel the older one before the
     * older one overwrites the result.
     */
    private var filterJob: Job? = null
    /**
     * The flow has no replay, so an event emitted while nothing is collecting is lost.
     */
    val countrySelectEvents: SharedFlow<CountrySelectEvent>
        get() = _countrySelectEvents.asSharedFlow()

    init {
        refreshCountryList()
    }

    private fun prepareItemList(countries: List<Country>): List<CountryListItem> {
        val countryItems: MutableList<CountryListItem> = mutableListOf()
        // Groups keep the order of their first appearance, and the letters are case-sensitive. A
        // country with an empty name makes first() throw.
        countries.groupBy { it.name.first() }.forEach { (headerLetter, countryList) ->
            val header = CountryListItem.HeaderItem(headerLetter.toString())
            countryItems.add(header)

            // In a group of three, the positions are TOP, MIDDLE and BOTTOM. A one-item group gets
            // TOP, because index 0 is checked first.
            val dividerPosition: (Int) -> DividerPosition = { position: Int ->
                when {
                    position == 0 -> DividerPosition.TOP
                    position == countryList.lastIndex -> DividerPosition.BOTTOM
                    else -> DividerPosition.MIDDLE
                }
            }
            val items = countryList.mapIndexed { index, country ->
                CountryListItem.CountryItem(
                    country,
                    dividerPosition(index)
                )
            }
            countryItems.addAll(items)
        }
        return countryItems
    }

    fun filterCountry(text: String) = viewModelScope.launch {
        val list = countriesUseCase.getCountries().getOrNull() ?: return@launch
        // The match ignores case, so an empty query keeps every country. If the fetch fails, the
        // previous filtered list stays as it was.
        val filteredList = list.filter { it.name.contains(text, true) }
        filteredCountries.setValue(filteredList)
    }.also {
        filterJob?.cancel()
        filterJob = it
    }

    fun finishActivity() = viewModelScope.launch {
        _countrySelectEvents.emit(CountrySelectEvent.CloseEvent)
    }

    fun goToSearchFragment() = viewModelScope.launch {
        _countrySelectEvents.emit(CountrySelectEvent.OpenSearchEvent)
    }

    fun onCountryClicked(country: Country) = viewModelScope.launch {
        // Emitted before CloseEvent so that collectors receive the selection first.
        _countrySelectEvents.emit(CountrySelectEvent.SetSelectedCountry(country.code))
        _countrySelectEvents.emit(CountrySelectEvent.CloseEvent)
    }

    fun refreshCountryList() = viewModelScope.launch {
        state.setValue(
            countriesUseCase.getCountries().fold(
                onSuccess = {
                    val items = prepareItemList(it)
                    val firstSelected =
                        items.firstOrNull { it is CountryListItem.CountryItem && it.country.code == selectedCountry }
                    val index = firstSelected?.let {
                        // The search is for the first item whose name starts with the same first
                        // character, not for the country itself. The index stays null when no
                        // country matches selectedCountry.
                        items.indexOfFirst { item ->
                            item.name.startsWith(it.name.first())
                        }
                    }
                    CountrySelectState.CountrySelect(items, index)
                },
                onFailure = {
                    CountrySelectState.NoInternet
                }
            )
        )
    }
}
