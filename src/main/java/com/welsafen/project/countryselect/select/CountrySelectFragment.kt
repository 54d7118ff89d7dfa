/*
 * Hosts the country list screen. It wires the toolbar, the recycler with its fast scroller and the
 * no-internet retry button to a view model shared with the activity, then renders whichever
 * CountrySelectState that view model emits. Taps on the back arrow, the search item, retry and a
 * country are all passed to the view model.
 */
package com.welsafen.project.countryselect.select

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.content.ContextCompat as ColorResources
import app.binding2.CountrySelectBinding
import app.ids.ColorIds
import app.ids.DrawableIds
import app.ids.LayoutIds
import app.ids.StringIds
import com.welsafen.fastscroller.FastScroller
import com.welsafen.project.countryselect.CountrySelectViewModel
import com.welsafen.uicomponents.viewbinding.viewBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CountrySelectFragment : Fragment(LayoutIds.fragment_country_select) {

    private val binding by viewBinding(CountrySelectBinding::bind)

    /**
     * sharedViewModel scopes the view model to the host activity, so other fragments of that
     * activity see the same state.
     */
    private val viewModel: CountrySelectViewModel by sharedViewModel()

    /**
     * Built on first use in onViewCreated, so selectedCountry is read once then and later changes
     * to it do not reach the adapter.
     */
    private val adapter by lazy {
        CountrySelectAdapter(viewModel.selectedCountry) {
            viewModel.onCountryClicked(it)
        }
    }

    private lateinit var scroller: FastScroller

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            super.onViewCreated(view, savedInstanceState)

            toolbar.apply {
                setNavigationOnClickListener {
                    viewModel.finishActivity()
                }
                menu.add(StringIds.menu_search).apply {
                    setIcon(DrawableIds.icon_search)
                    iconTintList = ColorResources.getColorStateList(requireContext(), ColorIds.m3_onSurface)
                    setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
                    setOnMenuItemClickListener {
                        viewModel.goToSearchFragment()
                        true
                    }
                }
            }

            recycler.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = this@CountrySelectFragment.adapter

                setHasFixedSize(true)
            }
            scroller = FastScroller(recycler)
            scroller.refreshLayoutManager()

            layoutNoInternet.setButtonAction {
                viewModel.refreshCountryList()
            }

            // Each state shows exactly one of the progress view, the no-internet layout and the
            // list; items and scroll position change only for CountrySelect, and a null
            // selectedHeaderIndex leaves the scroll where it is.
            viewModel.state.observe(viewLifecycleOwner) { state ->
                progressView.isVisible = state is CountrySelectState.Loading

                layoutNoInternet.isVisible = state is CountrySelectState.NoInternet

                recycler.isVisible = state is CountrySelectState.CountrySelect

                if (state is CountrySelectState.CountrySelect) {
                    adapter.submitList(state.items)
                    state.selectedHeaderIndex?.let { headerIndex ->
                        recycler.scrollToPosition(headerIndex)
                    }
                }
            }
        }
    }
}
