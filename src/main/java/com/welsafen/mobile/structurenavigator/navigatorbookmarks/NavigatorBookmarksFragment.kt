/*
 * Shows the bookmark list with swipe-to-refresh, an empty state, an offline banner and a button
 * that opens the selected bookmark's path through the host activity. The view model's
 * bookmarksStatus drives the screen: a NoopRequest shows the refresh spinner, and a
 * BookmarksPayload switches between list and empty view and redraws the adapter. Row clicks go to
 * the presenter, which moves the selection in the view model and calls back
 * setGoToSelectedBookmarkButtonEnabled. The host activity must implement
 * NavigatorBookmarksInteractions, and the network listener is registered in onResume and removed
 * in onPause.
 */
package com.welsafen.mobile.structurenavigator.navigatorbookmarks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentNavigatorBookmarksBinding
import com.welsafen.bookmarks.api.BookmarkRequest
import com.welsafen.commons.ui.gone
import com.welsafen.commons.ui.show
import com.welsafen.mobile.R
import com.welsafen.mobile.structurenavigator.navigatorbookmarks.adapter.NavigatorBookmark
import com.welsafen.mobile.structurenavigator.navigatorbookmarks.adapter.NavigatorBookmarkAdapter

class NavigatorBookmarksFragment : Fragment(R.layout.fragment_navigator_bookmarks), NavigatorBookmarksView {

    companion object Factory {
        const val TAG = "com.welsafen.mobile.structurenavigator.navigatorbookmarks.NavigatorBookmarksFragment"

        fun newInstance() = NavigatorBookmarksFragment()
    }

    /**
     * Reads presenter only when a click happens, so the lazy presenter is built on the first
     * click, not when the adapter is built.
     */
    private val onBookmarkClicked: (NavigatorBookmark) -> Unit = { presenter.onBookmarkClicked(it) }
    /**
     * Built when onViewCreated attaches it to the list; requireContext throws if this is first
     * touched while the fragment is detached.
     */
    private val bookmarksAdapter by lazy { NavigatorBookmarkAdapter(requireContext(), viewModel.bookmarks, onBookmarkClicked) }

    private val viewModel: NavigatorBookmarksViewModel by viewModels()
    /**
     * Inflated once and kept, so onCreateView returns the same root every time.
     */
    private val binding by lazy { FragmentNavigatorBookmarksBinding.inflate(layoutInflater) }
    private val presenter by lazy { NavigatorBookmarksPresenter(this, viewModel, bookmarksAdapter) }
    /**
     * The cast throws ClassCastException on first use if the host activity does not implement
     * NavigatorBookmarksInteractions.
     */
    private val interactionsListener: NavigatorBookmarksInteractions by lazy { activity as NavigatorBookmarksInteractions }

    /**
     * Connected hides the offline banner; disconnected shows it.
     */
    private val networkChangeListener: (isConnected: Boolean) -> Unit = {
        binding.offlineInfo.root.visibility = if (it) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    private fun hideEmptyView() {
        binding.bookmarksEmpty.root.gone()
        binding.goToSelected.show()
        binding.navigatorBookmarkList.show()
    }

    private fun initializeGoToButton() {
        // With no selection, an empty string is passed as the path.
        binding.goToSelected.setOnClickListener { (activity as NavigatorBookmarksInteractions).onGoToSelectedBookmark(viewModel.selectedBookmark?.bookmark?.path ?: "") }
        // Restores the button state from the selection kept in the view model.
        setGoToSelectedBookmarkButtonEnabled(viewModel.selectedBookmark?.isSelected ?: false)
    }

    override fun setGoToSelectedBookmarkButtonEnabled(isEnabled: Boolean) {
        binding.goToSelected.isEnabled = isEnabled
    }

    /**
     * Only a BookmarksPayload changes the views; any other non-Noop status leaves them as they
     * are.
     */
    private fun resolveBookmarks(status: BookmarkRequest) {
        if (status is BookmarkRequest.BookmarksRequest.BookmarksPayload) {
            if (status.bookmarks.isNotEmpty()) {
                hideEmptyView()
            } else {
                showEmptyView()
            }
            bookmarksAdapter.notifyDataSetChanged()
            // The button is enabled whenever the view model holds a selection, whatever its
            // isSelected flag says.
            setGoToSelectedBookmarkButtonEnabled(viewModel.selectedBookmark != null)
        }
    }

    private fun showEmptyView() {
        binding.bookmarksEmpty.root.show()
        binding.goToSelected.gone()
        binding.navigatorBookmarkList.gone()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = binding.root

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so the listener lives only while the fragment
        // is resumed.
        interactionsListener.removeNetworkChangeListener()
    }

    override fun onResume() {
        super.onResume()
        interactionsListener.run {
            // Applies the current state at once, so the banner is right before the first change
            // event arrives.
            networkChangeListener(isNetworkAvailable())
            addNetworkChangeListener(networkChangeListener)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeGoToButton()
        with(binding.navigatorBookmarkList) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@NavigatorBookmarksFragment.context)
            adapter = bookmarksAdapter
        }
        with(binding.navigatorBookmarkSwipeRefreshLayout) {
            setOnRefreshListener { viewModel.refreshBookmarks() }
            setProgressBackgroundColorSchemeResource(R.color.colorCardBackground)
            setColorSchemeResources(R.color.colorAccent)
        }
        with(viewModel.bookmarksStatus) {
            observe(viewLifecycleOwner) {
                // The spinner shows exactly while the status is NoopRequest.
                binding.navigatorBookmarkSwipeRefreshLayout.isRefreshing = (it is BookmarkRequest.NoopRequest)
                if (it !is BookmarkRequest.NoopRequest) {
                    resolveBookmarks(it)
                }
            }
        }
    }
}
