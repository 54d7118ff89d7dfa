/*
 * Shows the saved search history in a list and keeps it in step with typed text and a
 * path-and-filter choice. It switches among four views: the list, an empty screen, a no-recents
 * message and a length error. The full history, the last filtered list, the text, the path and the
 * filter all live in SearchViewModel, so they outlast the view, and the adapter is refilled from
 * one of those lists. The host activity calls in through SearchHistoryStore and the public
 * methods. Clicks and focus clearing go back out through the activity cast to SearchNavigation, so
 * the activity must implement it.
 */
package com.welsafen.search.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import searchres.LayoutIds
import app.res2.StringIds
import app.search.SearchFilter
import app.search.SearchFilterDefaults
import app.search.SearchQuery
import com.welsafen.commons.ui.gone
import com.welsafen.commons.ui.show
import timber.log.Timber
import search.filter.filter
import searchui.binding.FragmentSearchBinding
import java.util.Locale

class SearchFragment : Fragment(LayoutIds.fragment_search), SearchHistoryStore {

    /**
     * Built once per fragment instance on first use, so onCreateView returns the same root each
     * time.
     */
    private val binding: FragmentSearchBinding by lazy {
        FragmentSearchBinding.inflate(layoutInflater)
    }

    private val viewModel: SearchViewModel by lazy {
        ViewModelProvider(this).get(SearchViewModel::class.java)
    }

    /**
     * First use seeds the rows with the whole saved history; stable ids are enabled here because
     * RecyclerView rejects the change once the adapter is attached.
     */
    private val adapter: SearchResultAdapter by lazy {
        SearchResultAdapter(clickListener).apply {
            setHasStableIds(true)
            addAll(viewModel.data)
        }
    }

    /**
     * Only history entries start a search: focus leaves the search view, then the entry's query
     * and its index in the shown list go to the activity; other types are logged.
     */
    private val clickListener: (SearchItem) -> Unit = { item ->
        when (item) {
            is SearchItem.HistoryQueryItem -> {
                clearSearchViewFocus()
                (activity as SearchNavigation).search(item.value, getPosition(item))
            }
            else -> Timber.Forest.d("Click on this item type is not supported, ${item::class}")
        }
    }

    private val scrollListener: SearchScrollListener by lazy {
        SearchScrollListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        hideEmptyViewScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recycler.apply {
            adapter = this@SearchFragment.adapter
            layoutManager = LinearLayoutManager(this.context)
        }

        // Runs after the adapter is bound so a stored non-default filter replaces the seeded rows.
        applyFilters()

        binding.recycler.addOnScrollListener(scrollListener)

        activity?.invalidateOptionsMenu()
    }

    private fun applyFilters() {
        // With no history or the default filter the adapter keeps the full history it was seeded
        // with.
        if (viewModel.data.isNotEmpty() && viewModel.filter != SearchFilterDefaults.DEFAULT_FILTER) {
            applyFiltersToSearchHistory(viewModel.path, viewModel.filter)
        }
    }

    internal fun clearSearchViewFocus() {
        (activity as SearchNavigation).clearSearchViewFocus()
    }

    /**
     * Added straight to the adapter without running the text or path filter.
     */
    override fun addData(data: SearchQuery) {
        val item = SearchItem.HistoryQueryItem(data)
        viewModel.data.add(item)
        adapter.add(item)
        hideEmptyViewScreen()
    }

    /**
     * Filters by the stored text, then by path and filter; if the text matched nothing, the second
     * stage runs over the whole history, so 'zzz' with no hits yields the path-filtered full list.
     * The list shows if the result is non-empty, otherwise the no-recents message.
     */
    private fun filterHistoryList(path: String, filter: SearchFilter) {
        viewModel.tempRecentSearchesList = (
            filterRecentSearch(
                viewModel.searchText,
                viewModel.data
            )
        )
        viewModel.tempRecentSearchesList = (
        if (viewModel.tempRecentSearchesList.isNotEmpty()) viewModel.tempRecentSearchesList.filter(
            path,
            filter
        ) else viewModel.data.filter(
            path,
            filter
        )).toMutableList()
        hideNoRecentsFoundView(viewModel.tempRecentSearchesList.isNotEmpty())
    }

    private fun getPosition(item: SearchItem) = adapter.items.indexOf(item)


    /**
     * Stored first because filterHistoryList and later text updates read them back from the view
     * model.
     */
    override fun applyFiltersToSearchHistory(path: String, filter: SearchFilter) {
        viewModel.filter = filter
        viewModel.path = path
        filterHistoryList(path, filter)
        refillAdapter(viewModel.tempRecentSearchesList)
    }

    /**
     * Hide empty view screen, if list is not empty
     */
    private fun hideEmptyViewScreen() {
        // A non-empty list replaces an empty or no-recents screen; an empty list that is visible
        // under the default filter, or any empty list under another filter, shows the no-recents
        // message; otherwise nothing changes.
        if (adapter.isNotEmpty() && (binding.emptyView.isVisible || binding.noRecentsFound.isVisible)) {
            hideNoRecentsFoundView(true)
        } else if (adapter.isEmpty() && binding.recycler.isVisible && viewModel.filter == SearchFilterDefaults.DEFAULT_FILTER) {
            hideNoRecentsFoundView(false)
        } else if (adapter.isEmpty() && viewModel.filter != SearchFilterDefaults.DEFAULT_FILTER) {
            hideNoRecentsFoundView(false)
        }
    }

    /**
     * Always hides the empty screen and the length error; true shows the list, false the
     * no-recents message.
     */
    private fun hideNoRecentsFoundView(enable: Boolean) {
        binding.emptyView.gone()
        if (enable) {
            binding.recycler.show()
            binding.noRecentsFound.gone()
            binding.searchViewErrorView.gone()
        } else {
            binding.recycler.gone()
            binding.noRecentsFound.show()
            binding.searchViewErrorView.gone()
        }
    }

    /**
     * Clears first so the adapter holds exactly this list rather than appending to old rows.
     */
    private fun refillAdapter(list: List<SearchItem>) {
        adapter.clear()
        adapter.addAll(list)
    }

    private fun showEmptyView() {
        with(binding) {
            recycler.gone()
            emptyView.show()
            noRecentsFound.gone()
            searchViewErrorView.gone()
        }
    }

    private fun showRecycleView() {
        with(binding) {
            recycler.show()
            emptyView.gone()
            noRecentsFound.gone()
            searchViewErrorView.gone()
        }
    }

    private fun showSearchListingViewContainer() {
        with(binding) {
            recycler.gone()
            emptyView.gone()
            noRecentsFound.gone()
            searchViewErrorView.show()
        }
    }

    /**
     * Applies the text but never the stored path and filter. Zero matches show the no-recents
     * message and leave the old rows in the adapter; with no text the whole history shows, or the
     * empty screen when none is saved.
     */
    fun setupAdapterByFilteredData() {
        if (viewModel.searchText.isNotEmpty()) {
            viewModel.tempRecentSearchesList = (
                filterRecentSearch(
                    viewModel.searchText,
                    viewModel.data
                )
            )

            if (viewModel.tempRecentSearchesList.size > 0) {
                refillAdapter(viewModel.tempRecentSearchesList)
                hideNoRecentsFoundView(true)
            } else {
                hideNoRecentsFoundView(false)
            }
        } else {
            hideNoRecentsFoundView(true)
            if (viewModel.data.isNotEmpty()) {
                refillAdapter(viewModel.data)
            } else {
                showEmptyView()
            }
        }
    }

    /**
     * Only the query is lowercased, so text with capitals such as 'Cat' cannot match, while empty
     * text matches every history entry.
     */
    private fun filterRecentSearch(text: String, data: List<SearchItem>): MutableList<SearchItem> =
        data.filterIsInstance<SearchItem.HistoryQueryItem>()
            .filter { it.value.query.lowercase(Locale.US).contains(text) }
            .toMutableList()

    /**
     * Keeps path and filter and changes no view visibility.
     */
    override fun cleanData() {
        viewModel.data.clear()
        viewModel.tempRecentSearchesList.clear()
        viewModel.searchText = ""
        adapter.clear()
    }

    fun isRefresh(): Boolean {
        return true
    }

    /**
     * Only lengths outside 3..100 act: 'ab' (2) shows the too-few message; lengths 3 to 100 leave
     * the views as they are.
     */
    fun showSearchTextLenghtError(query: String) {
        when {
            query.length < 3 -> {
                showSearchListingViewContainer()
                binding.searchViewErrorContainer.searchViewErrorTextView.text =
                    getString(StringIds.search_too_few_characters)
            }
            query.length > 100 -> {
                showSearchListingViewContainer()
                binding.searchViewErrorContainer.searchViewErrorTextView.text =
                    getString(StringIds.search_too_many_characters)
            }
        }
    }

    /**
     * Under the default filter the text filters the whole history; otherwise filterHistoryList
     * applies text, path and filter and the text runs again on that result. Empty text under the
     * default filter refills the full history without changing which view shows.
     */
    fun updateRecentSearch(text: String) {
        viewModel.searchText = text
        // Clears a previous length error so the filtered result can be seen.
        if (binding.searchViewErrorView.isVisible) {
            showRecycleView()
        }

        if (text.isNotEmpty()) {
            if (viewModel.filter == SearchFilterDefaults.DEFAULT_FILTER) {
                viewModel.tempRecentSearchesList = filterRecentSearch(text, viewModel.data)
            } else {
                filterHistoryList(viewModel.path, viewModel.filter)
                viewModel.tempRecentSearchesList = (
                    filterRecentSearch(
                        text,
                        viewModel.tempRecentSearchesList
                    )
                )
            }

            if (viewModel.tempRecentSearchesList.size > 0) {
                hideNoRecentsFoundView(true)
                refillAdapter(viewModel.tempRecentSearchesList)
            } else {
                hideNoRecentsFoundView(false)
            }
        } else {
            if (viewModel.filter == SearchFilterDefaults.DEFAULT_FILTER) {
                refillAdapter(viewModel.data)
            } else {
                filterHistoryList(viewModel.path, viewModel.filter)
                if (viewModel.tempRecentSearchesList.size > 0) {
                    hideNoRecentsFoundView(true)
                    refillAdapter(viewModel.tempRecentSearchesList)
                } else {
                    hideNoRecentsFoundView(false)
                }
            }
        }
    }

    companion object {
        const val TAG = "SearchFragment"
    }
}
