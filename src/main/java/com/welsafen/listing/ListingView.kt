/*
 * Shows a folder listing inside a pull-to-refresh layout, linking a NodeListingAdapter to an
 * optional ListingViewModel. setup needs a view-tree lifecycle owner. It sends item clicks, list
 * scrolling, pull-to-refresh and retry taps to the view model, and collects its state, error and
 * scroll flows with that owner. Each ListingState sets the refresh spinner, the empty and
 * no-internet layouts, and the adapter's items.
 */
package com.welsafen.listing

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.list.ViewMode
import com.welsafen.commons.coroutine.collectWithLifecycle
import com.welsafen.listing.adapter.NodeListingAdapter
import com.welsafen.listing.adapter.NodeRecyclerView
import com.welsafen.uicomponents.SnackbarUtils
import com.welsafen.uicomponents.views.SwipeRefreshLayoutForList
import listing.binding.ListingBinding
import org.koin.core.component.KoinComponent

class ListingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SwipeRefreshLayoutForList(context, attrs), KoinComponent {

    private var viewModel: ListingViewModel? = null
    private val binding: ListingBinding = ListingBinding.inflate(LayoutInflater.from(context), this)

    val recycler: NodeRecyclerView
        get() = binding.recycler
    val snackbarContainer: CoordinatorLayout
        get() = binding.snackbarContainer

    init {
        // Assigns the recycler as the parent refresh layout's listView.
        listView = recycler
        recycler.setHasFixedSize(false)
    }

    fun setViewType(type: ViewMode) = recycler.setViewType(type)

    fun setDisableFiles(value: Boolean) = recycler.setDisableFiles(value)

    fun setup(
        adapter: NodeListingAdapter,
        viewModel: ListingViewModel? = null,
    ) {
        this.viewModel = viewModel
        // Throws if setup runs before the view sits in a hierarchy that has a lifecycle owner, for
        // example before it is attached.
        val lifecycleOwner = findViewTreeLifecycleOwner() ?: run {
            error("LifecycleOwner is required")
        }
        recycler.adapter = adapter
        // With no view model, only the adapter is set, and clicks, refresh and state collection
        // stay unwired.
        if (viewModel == null) return

        adapter.onItemClicked = { node ->
            val scrollPosition = (recycler.layoutManager as LinearLayoutManager?)?.let { layoutManager ->
                val position = layoutManager.findFirstCompletelyVisibleItemPosition()
                // The offset is the top of that item's view, or 0 when no view exists at that
                // position, for example when the position is NO_POSITION.
                val offset = layoutManager.findViewByPosition(position)?.top ?: 0
                return@let ScrollPosition(index = position, offset = offset)
            }
            viewModel.onNodeClicked(node, scrollPosition)
        }
        viewModel.currentFolder.collectWithLifecycle(lifecycleOwner) { state ->
            isRefreshing = state is ListingState.Loading
            // The empty layout appears only for a successful result with zero items, never while
            // loading or after a failure.
            binding.layoutEmpty.isVisible = state is ListingState.Result && state.items.isEmpty()
            binding.layoutNoInternet.isVisible = state is ListingState.Failed
            adapter.submitList((state as? ListingState.Result)?.items ?: emptyList())
        }
        viewModel.errorEvent.collectWithLifecycle(lifecycleOwner) { errorMsg ->
            SnackbarUtils.showMessage(snackbarContainer, errorMsg)
        }

        viewModel.scrollToEvent.collectWithLifecycle(lifecycleOwner, collector = ScrollCollector(this))

        recycler.addOnScrollListener(ScrollListener(viewModel))
        binding.layoutNoInternet.setButtonAction(RefreshAction(viewModel))
        setOnRefreshListener(viewModel::onRefresh)
    }
}
