/*
 * Place search screen: each text change is passed to viewModel.onNewQuery, and the view model's
 * result LiveData decides which one of five areas is visible. These are the empty state, no
 * network, progress, the result list and no suggestions. Picking a row puts its model in a
 * fragment result under GEOCODE_REQUEST and navigates up, so the calling screen must listen on
 * that key. Analytics events mark the start, cancel, loaded results and submit.
 */
package com.welsafen.seltaria.ui.geocode

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.welsafen.analytics.events.SeltaRiaEvents
import com.welsafen.commons.ui.gone
import com.welsafen.commons.ui.show
import com.welsafen.commons.ui.showKeyboard
import com.welsafen.uicomponents.viewbinding.viewBinding
import app.ui.binding3.GeocodeBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.dimens.LayoutResources
import app.text.empty

class GeocodeFragment : Fragment(LayoutResources.fragment_geocode) {
	private val binding by viewBinding(GeocodeBinding::bind)

	private val viewModel: GeocodeViewModel by viewModel()

	/**
	 * The adapter is created on first use and kept for the life of the fragment instance, so a
	 * recreated view gets the same adapter.
	 */
	private val adapter: GeocodeAdapter by lazy { GeocodeAdapter(::onClicked) }

	private fun onClicked(model: GeocodeModel) {
		// bundleOf throws for value types a Bundle cannot hold, so GeocodeModel must be a type a
		// Bundle accepts.
		val bundle = bundleOf(EXTRA_GEOCODE_MODEL to model)

		// The result is set before navigating up, so the previous destination can receive it when
		// it becomes active again.
		setFragmentResult(GEOCODE_REQUEST, bundle)

		findNavController().navigateUp()
		SeltaRiaEvents.searchLocationSubmit().log()
	}

	/**
	 * with(binding) lets the views from the layout be used by name for the rest of setup.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
		super.onViewCreated(view, savedInstanceState)

		SeltaRiaEvents.searchLocationStart().log()

		recyclerGeocodeResults.layoutManager = LinearLayoutManager(requireContext())
		recyclerGeocodeResults.adapter = adapter

		goBack.setOnClickListener {
			requireActivity().onBackPressed()
			SeltaRiaEvents.searchLocationCancel().log()
		}

		searchView.showKeyboard()

		searchView.addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(s: Editable?) {}

			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				// The whole current text is sent on every change, and a null text becomes an empty
				// query.
				viewModel.onNewQuery(s?.toString().orEmpty())
			}
		})

		// setText fires onTextChanged above, so clearing the field also sends an empty query to
		// the view model.
		binding.iconClear.setOnClickListener { searchView.setText(String.empty()) }

		// The clear icon and the search icon swap places, so exactly one of them is visible.
		viewModel.showClearButton.observe(viewLifecycleOwner) { show ->
			binding.iconClear.isVisible = show
			binding.iconSearchView.isVisible = !show
		}

		// Each branch sets the visibility of every area, so nothing from the previous state stays
		// on screen.
		viewModel.result.observe(viewLifecycleOwner) { result ->
			when (result) {
				GeocodeResult.Error -> {
					noNetworkGeocodeContainer.root.show()
					emptyGeocodeStateViewContainer.root.gone()
					noSuggestionsGeocodeContainer.root.gone()
					containerProgress.gone()
					recyclerGeocodeResults.gone()
				}
				GeocodeResult.Idle -> {
					emptyGeocodeStateViewContainer.root.show()
					noSuggestionsGeocodeContainer.root.gone()
					containerProgress.gone()
					recyclerGeocodeResults.gone()
					noNetworkGeocodeContainer.root.gone()
				}
				GeocodeResult.Loading -> {
					emptyGeocodeStateViewContainer.root.gone()
					noSuggestionsGeocodeContainer.root.gone()
					recyclerGeocodeResults.gone()
					containerProgress.show()
					noNetworkGeocodeContainer.root.gone()
				}
				is GeocodeResult.Success -> {
					containerProgress.gone()
					emptyGeocodeStateViewContainer.root.gone()
					noNetworkGeocodeContainer.root.gone()
					// An empty success shows the no-suggestions view, does not submit the empty
					// list and logs no loaded event. The adapter keeps its previous entries,
					// hidden.
					if (result.entries.isEmpty()) {
						recyclerGeocodeResults.gone()
						noSuggestionsGeocodeContainer.root.show()
					} else {
						noSuggestionsGeocodeContainer.root.gone()
						recyclerGeocodeResults.show()
						adapter.submitList(result.entries)
						SeltaRiaEvents.searchLocationResultsLoaded().log()
					}
				}
			}
		}
	}

	/**
	 * Callers use these keys to read the selection from the fragment result.
	 */
	companion object Contract {
		const val GEOCODE_REQUEST = "GEOCODE_REQUEST"
		const val EXTRA_GEOCODE_MODEL = "GEOCODE_REQUEST"
	}
}
