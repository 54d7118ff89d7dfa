/*
 * Lets the user pick a search filter on four axes (location, item type, last-updated period and
 * updater) by mapping each toggle or radio button to an enum value through four lazily built maps.
 * Reading scans those maps for the checked button to build a Filter, and setupView does the
 * reverse, checking the buttons that match a stored Filter. The activity's FilterViewModel holds
 * the shared state: it keeps the last filter across recreation and receives lambdas that read or
 * clear the live selection. Choosing the folders type hides the updated and updated-by groups and
 * locks them to their default options.
 */
package com.welsafen.mobile.search.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import com.welsafen.mobile.R
import com.welsafen.mobile.search.filter.LocationType.ANY_LOCATION
import com.welsafen.mobile.search.filter.LocationType.CURRENT_FOLDER
import com.welsafen.mobile.search.filter.SearchType.ALL
import com.welsafen.mobile.search.filter.SearchType.CAD
import com.welsafen.mobile.search.filter.SearchType.DOCUMENT
import com.welsafen.mobile.search.filter.SearchType.EMAIL
import com.welsafen.mobile.search.filter.SearchType.FILE
import com.welsafen.mobile.search.filter.SearchType.FOLDER
import com.welsafen.mobile.search.filter.SearchType.SPREADSHEET
import com.welsafen.mobile.search.filter.UpdatedByType.ANYONE
import com.welsafen.mobile.search.filter.UpdatedByType.ME
import com.welsafen.mobile.search.filter.UpdatedType.ANY_TIME
import com.welsafen.mobile.search.filter.UpdatedType.LAST_12_MONTHS
import com.welsafen.mobile.search.filter.UpdatedType.LAST_24_HOURS
import com.welsafen.mobile.search.filter.UpdatedType.LAST_3_MONTHS
import com.welsafen.mobile.search.filter.UpdatedType.LAST_6_MONTHS
import com.welsafen.mobile.search.filter.UpdatedType.LAST_MONTH
import com.welsafen.mobile.search.filter.UpdatedType.LAST_WEEK
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup

class SearchFilterFragment : Fragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered here and removed in onDestroyView, so the listener is tied to the same view
        // whose buttons it reads.
        requireView().findViewById<MaterialButtonToggleGroup>(R.id.location_group)
            .addOnButtonCheckedListener(locationToggleListener)

        // Folder searches only allow the default "updated" and "updated by" options
        searchTypeMapping.keys.forEach {
            // Every search-type radio gets this listener, and the inner it is the clicked view.
            // Tapping folders locks the date and updater options, and tapping any other type
            // restores them. Only user clicks or performClick reach this listener; programmatic
            // isChecked changes do not.
            it.setOnClickListener {
                if (it == requireView().findViewById<RadioButton>(R.id.folders)) {
                    blockUpdated()
                    blockUpdatedBy()
                } else {
                    unblockUpdated()
                    unblockUpdatedBy()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_search_filter, container, false)

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // currentFilter() builds the reading lambda and the second () invokes it at once. The view
        // model therefore stores a snapshot of the selection, which onActivityCreated restores
        // after recreation.
        provideViewModel().lastFilter = currentFilter()()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val viewModel = provideViewModel()

        // Arguments seed the filter only on a fresh start. After recreation, the lastFilter saved
        // in the view model takes precedence over them.
        if (savedInstanceState == null && FilterArgs.hasFilter(this)) {
            viewModel.lastFilter = FilterArgs.getFilter(this)
        }
        // These are handed over as lambdas rather than values, so each call reads or resets the
        // buttons as they are at that moment.
        viewModel.currentFilter = currentFilter()
        viewModel.clearCurrentFilter = clearFilter()

        viewModel.lastFilter.let(this::setupView)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireView().findViewById<MaterialButtonToggleGroup>(R.id.location_group)
            .removeOnButtonCheckedListener(locationToggleListener)
    }

    // Falls back to "any location" when no location button is left checked
    private val locationToggleListener =
        MaterialButtonToggleGroup.OnButtonCheckedListener { _, _, _ ->
            if (isNoLocationTypeSelected()) {
                // Checking this button fires the listener again, but a button is then checked, so
                // the fallback does not repeat.
                val anyLocationButton: MaterialButton = requireView().findViewById(R.id.any_location)
                anyLocationButton.isChecked = true
            }
        }

    private fun currentFilter(): () -> Filter = {
        Filter(
            currentLocationType(),
            currentSearchType(),
            currentUpdatedType(),
            currentUpdatedByType()
        )
    }

    /**
     * any_type uses performClick rather than isChecked so the search-type click listener runs and
     * unblocks the updated groups. Those groups are then reset to their default options.
     */
    private fun clearFilter(): () -> Unit = {
        requireView().findViewById<MaterialButton>(R.id.any_location).isChecked = true
        requireView().findViewById<RadioButton>(R.id.any_type).performClick()
        requireView().findViewById<RadioButton>(R.id.any_time).isChecked = true
        requireView().findViewById<RadioButton>(R.id.anyone).isChecked = true
    }

    private fun provideViewModel(): FilterViewModel {
        return (activity as SearchFilterActivity).viewModel
    }

    /**
     * Returns the value of the first checked button, or the default when none is checked; for
     * example, with neither location button checked this gives ANY_LOCATION.
     */
    private fun currentLocationType(): LocationType {
        return locationTypeMapping.filter { it.key.isChecked }.values.firstOrNull() ?: ANY_LOCATION
    }

    /**
     * Works the same way: if only the pdf radio is checked the result is SearchType.PDF, and with
     * nothing checked it is ALL.
     */
    private fun currentSearchType(): SearchType {
        return searchTypeMapping.filter { it.key.isChecked }.values.firstOrNull() ?: ALL
    }

    private fun currentUpdatedType(): UpdatedType {
        return updatedTypeMapping.filter { it.key.isChecked }.values.firstOrNull() ?: ANY_TIME
    }

    private fun currentUpdatedByType(): UpdatedByType {
        return updatedByTypeMapping.filter { it.key.isChecked }.values.firstOrNull() ?: ANYONE
    }

    private fun isNoLocationTypeSelected() = locationTypeMapping.keys.none { it.isChecked }

    /**
     * For each group, checks every button whose mapped value equals the matching field of the
     * filter. Buttons are only set to checked here, never cleared.
     */
    private fun setupView(filter: Filter) {
        val (locationType, searchType, updatedType, updatedByType) = filter

        locationTypeMapping.filterValues { it == locationType }.keys.forEach {
            it.isChecked = true
        }

        // Setting isChecked below does not trigger the click listener, so a restored FOLDER filter
        // must apply the blocking itself, before the updated groups are set.
        searchTypeMapping.filterValues { it == searchType }.forEach {
            if (it.value === SearchType.FOLDER) {
                blockUpdated()
                blockUpdatedBy()
            }
        }
        searchTypeMapping.filterValues { it == searchType }
            .keys.forEach { it.isChecked = true }

        updatedTypeMapping.filterValues { it == updatedType }.keys.forEach {
            it.isChecked = true
        }

        updatedByTypeMapping.filterValues { it == updatedByType }.keys.forEach {
            it.isChecked = true
        }
    }

    /**
     * Hides every non-default updated option, then checks and disables the default one, so a
     * folder search can only use the default period.
     */
    private fun blockUpdated() {
        updatedTypeMapping.filter {
            DEFAULT_FILTER.updated != it.value
        }.forEach { it.key.visibility = View.GONE }
        updatedTypeMapping.filter {
            DEFAULT_FILTER.updated == it.value
        }.forEach {
            it.key.isChecked = true
            it.key.isEnabled = false
        }
    }

    /**
     * Applies the same locking as blockUpdated to the updated-by group.
     */
    private fun blockUpdatedBy() {
        updatedByTypeMapping.filter {
            DEFAULT_FILTER.updatedBy != it.value
        }.forEach { it.key.visibility = View.GONE }
        updatedByTypeMapping.filter {
            DEFAULT_FILTER.updatedBy == it.value
        }.forEach {
            it.key.isChecked = true
            it.key.isEnabled = false
        }
    }

    /**
     * Reverses blockUpdated by showing and re-enabling the options. The default stays checked
     * rather than returning to the earlier choice.
     */
    private fun unblockUpdated() {
        updatedTypeMapping.filter {
            DEFAULT_FILTER.updated != it.value
        }.forEach { it.key.visibility = View.VISIBLE }
        updatedTypeMapping.filter {
            DEFAULT_FILTER.updated == it.value
        }.forEach {
            it.key.isEnabled = true
        }
    }

    /**
     * Reverses blockUpdatedBy in the same way, leaving the default updater checked.
     */
    private fun unblockUpdatedBy() {
        updatedByTypeMapping.filter {
            DEFAULT_FILTER.updatedBy != it.value
        }.forEach { it.key.visibility = View.VISIBLE }
        updatedByTypeMapping.filter {
            DEFAULT_FILTER.updatedBy == it.value
        }.forEach {
            it.key.isEnabled = true
        }
    }

    /**
     * Built on first access from the current view, so no lookup may run before onCreateView has
     * produced it; requireView throws otherwise.
     */
    private val locationTypeMapping by lazy {
        mapOf<MaterialButton, LocationType>(
            requireView().findViewById(R.id.any_location) to ANY_LOCATION,
            requireView().findViewById(R.id.current_folder) to CURRENT_FOLDER
        )
    }

    /**
     * mapOf keeps insertion order, so this order is the order the current-type lookups scan when
     * picking the first checked radio.
     */
    private val searchTypeMapping by lazy {
        mapOf<RadioButton, SearchType>(
            requireView().findViewById(R.id.any_type) to ALL,
            requireView().findViewById(R.id.files) to FILE,
            requireView().findViewById(R.id.folders) to FOLDER,
            requireView().findViewById(R.id.pdf) to SearchType.PDF,
            requireView().findViewById(R.id.document) to DOCUMENT,
            requireView().findViewById(R.id.spreadsheet) to SPREADSHEET,
            requireView().findViewById(R.id.presentation) to SearchType.PRESENTATION,
            requireView().findViewById(R.id.image) to SearchType.IMAGE,
            requireView().findViewById(R.id.audio_video) to SearchType.AUDIO_VIDEO,
            requireView().findViewById(R.id.text_source_code) to SearchType.TEXT_SOURCE_CODE,
            requireView().findViewById(R.id.google_file) to SearchType.GOOGLE_FILE,
            requireView().findViewById(R.id.email) to EMAIL,
            requireView().findViewById(R.id.cad) to CAD,
            requireView().findViewById(R.id.archive) to SearchType.ARCHIVE
        )
    }

    private val updatedTypeMapping by lazy {
        mapOf<RadioButton, UpdatedType>(
            requireView().findViewById(R.id.any_time) to UpdatedType.ANY_TIME,
            requireView().findViewById(R.id.last_24_hours) to LAST_24_HOURS,
            requireView().findViewById(R.id.last_week) to LAST_WEEK,
            requireView().findViewById(R.id.last_month) to LAST_MONTH,
            requireView().findViewById(R.id.last_3_months) to LAST_3_MONTHS,
            requireView().findViewById(R.id.last_6_months) to LAST_6_MONTHS,
            requireView().findViewById(R.id.last_12_months) to LAST_12_MONTHS
        )
    }

    private val updatedByTypeMapping by lazy {
        mapOf<RadioButton, UpdatedByType>(
            requireView().findViewById(R.id.anyone) to ANYONE,
            requireView().findViewById(R.id.me) to ME
        )
    }
}
