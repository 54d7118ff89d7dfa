/*
 * Runs the country search screen on top of the activity-scoped CountrySelectViewModel. Each edit
 * in textSearch calls filterCountry, and the filteredCountries LiveData then feeds the adapter and
 * switches between the list and the empty-results layout. Tapping a row goes to onCountryClicked
 * on the same view model. The toolbar's navigation button and the system back press both go
 * through onBack, which undoes the status bar color set in onViewCreated.
 */
package com.welsafen.project.countryselect.search

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.content.ContextCompat as ColorResources
import app.ids.ColorIds
import app.ids.LayoutIds
import app.text.empty
import com.welsafen.commons.ui.KeyboardUtils
import com.welsafen.project.countryselect.CountrySelectViewModel
import app.binding2.CountrySearchBinding as FragmentCountrySearchBinding
import com.welsafen.uicomponents.viewbinding.viewBinding
import com.google.android.material.shape.MaterialShapeDrawable
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class CountrySearchFragment : Fragment(LayoutIds.fragment_country_search) {

    private val binding by viewBinding(FragmentCountrySearchBinding::bind)
    private val viewModel: CountrySelectViewModel by activityViewModel()
    /**
     * Lazy creation means the view model is first read after the fragment is attached, and
     * selectedCountry is captured once for the adapter's lifetime.
     */
    private val adapter: CountryAdapter by lazy { CountryAdapter(viewModel.selectedCountry) { country ->
        viewModel.onCountryClicked(country)
    } }
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBack()
        }
    }
    /**
     * Lazy because requireContext needs an attached fragment.
     */
    private val toolbarColor by lazy { ColorResources.getColor(requireContext(), ColorIds.m3_surfaceContainerHigh) }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the back callback from the dispatcher, so back presses after the view is gone
        // no longer reach onBack.
        onBackPressedCallback.remove()
    }

    /**
     * The order matters here: clearing the text fires the watcher, which resets the filter before
     * navigating up. The status bar is then set back to transparent.
     */
    private fun onBack(): Unit = with(binding) {
        KeyboardUtils.hideKeyboard(textSearch)
        textSearch.text.clear()
        findNavController().navigateUp()
        requireActivity().window.statusBarColor = Color.TRANSPARENT
    }

    override fun onViewCreated(view: View, bundle: Bundle?): Unit = with(binding) {
        super.onViewCreated(view, bundle)
        appBarLayout.setStatusBarForeground(MaterialShapeDrawable.createWithElevationOverlay(requireContext()))
        toolbar.setNavigationOnClickListener { onBack() }
        with(requireActivity()) {
            // The status bar and toolbar share one color while this screen is shown.
            window.statusBarColor = toolbarColor
            binding.toolbar.setBackgroundColor(toolbarColor)
            // Registering with viewLifecycleOwner ties the callback to this view's lifecycle.
            onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
        }
        recycler.layoutManager = LinearLayoutManager(requireContext())
        recycler.adapter = adapter
        recycler.setHasFixedSize(true)
        viewModel.filteredCountries.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            // An empty result shows layoutEmptySearches in place of the list.
            layoutEmptySearches.isVisible = it.isEmpty()
            recycler.isVisible = it.isNotEmpty()
        }
        textSearch.apply {
            // The keyboard is opened before the watcher is attached.
            KeyboardUtils.showKeyboard(textSearch)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.filterCountry(text.toString())
                    // The erase icon is shown only while the field holds text.
                    iconErase.isVisible = text.isNullOrEmpty().not()
                }
                override fun afterTextChanged(editable: Editable?) = Unit
            })
        }
        // The filter starts with String.empty() so the list is filled before the user types,
        // because the watcher only reacts to edits.
        viewModel.filterCountry(String.empty())
        iconErase.setOnClickListener {
            // Clearing the field fires the watcher, which filters again and hides this icon.
            textSearch.text.clear()
        }
    }
}
