/*
 * Shows the user's bookmarks in a list and keeps the screen in step with a shared
 * BookmarksViewModel. Row taps, long presses and "more" taps go to the view model as clicks or UI
 * events. The view model's request status comes back through bookmarkActionStatus and is routed to
 * one resolve method per request kind. Those methods update the adapter, show snackbars and switch
 * between the list container, the empty layout and the no-internet layout. Selection actions reach
 * a UiEventHandler, which calls back into viewModel and bookmarksAdapter; that is why both are
 * public.
 */
package com.welsafen.bookmarks

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsafen.bookmarks.api.BookmarkRequest
import com.welsafen.bookmarks.databinding.FragmentBookmarksBinding
import com.welsafen.commons.ui.gone
import com.welsafen.commons.ui.show
import com.welsafen.uicomponents.SnackbarUtils
import com.welsafen.uicomponents.viewbinding.viewBinding
import com.welsafen.uicomponents.views.DividedRecyclerView
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch
import app.bookmarks.model.Bookmark
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

internal class BookmarksFragment : Fragment(BookmarkLayouts.fragment_bookmarks) {

    private val binding: FragmentBookmarksBinding by viewBinding(FragmentBookmarksBinding::bind)

    val viewModel by sharedViewModel<BookmarksViewModel>()

    /**
     * Built once per fragment instance, so the same adapter and its data are reused when the view
     * is destroyed and created again.
     */
    val bookmarksAdapter: BookmarksAdapter by lazy {
        BookmarksAdapter(
            object : BookmarkActionListener {
                override fun onClick(bookmarkState: BookmarkState) {
                    viewModel.onBookmarkClick(bookmarkState)
                }

                override fun onLongClick(bookmark: Bookmark) {
                    // A long press asks the view model to add that bookmark; the event is passed
                    // as a lambda that builds it.
                    viewModel.setUiEvent {
                        BookmarkAction.BookmarkUpdate.BookmarkAdd(bookmark)
                    }
                }

                override fun onMore(bookmark: Bookmark) {
                    viewModel.setUiEvent {
                        BookmarkAction.BookmarkUpdate.BookmarkEdit(bookmark)
                    }
                }
            }
        )
    }

    // Refreshes the options menu whenever bookmarks are added or removed.
    private val adapterDataObserver: RecyclerView.AdapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(
            positionStart: Int,
            itemCount: Int
        ) {
            requireActivity().invalidateOptionsMenu()
        }

        override fun onItemRangeRemoved(
            positionStart: Int,
            itemCount: Int
        ) {
            requireActivity().invalidateOptionsMenu()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bookmarksAdapter.unregisterAdapterDataObserver(adapterDataObserver)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerBookmarks.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerBookmarks.adapter = bookmarksAdapter
        // Registered for each view, as onDestroyView unregisters it.
        bookmarksAdapter.registerAdapterDataObserver(adapterDataObserver)

        viewModel
            .bookmarkActionStatus
            .observe(
                viewLifecycleOwner
            ) {
                // The refresh spinner stays on only while the status is NoopRequest; any real
                // result turns it off before it is handled.
                binding.swipeRefresh.isRefreshing = it is BookmarkRequest.NoopRequest
                when (it) {
                    is BookmarkRequest.BookmarksRequest -> resolveBookmarks(it)
                    is BookmarkRequest.DeletePathsRequest -> resolveRemoveBookmarks(it)
                    is BookmarkRequest.PathsRequest -> resolveAddBookmarks(it)
                    BookmarkRequest.NoopRequest -> Unit
                }
            }

        viewModel
            .snackbarEvent
            .observe(
                viewLifecycleOwner
            ) {
                showSnackbar(it.first, it.second)
            }

        // Collection runs in the view's lifecycle scope, so it stops when the view is destroyed
        // and starts again with the next view.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.collectFromHost(
                UiEventHandler(this@BookmarksFragment)
            )
        }

        binding.swipeRefresh.setOnRefreshListener {
            viewModel.refreshBookmarks()
        }
    }

    fun provideRecyclerView(): DividedRecyclerView {
        return binding.recyclerBookmarks
    }

    private fun showSnackbar(
        @StringRes textRes: Int,
        action: (() -> Unit)?
    ) {
        showSnackbar(getString(textRes), action)
    }

    private fun showSnackbar(
        text: String,
        action: (() -> Unit)?
    ) {
        // Without an undo action the snackbar uses LENGTH_LONG. With one, setDuration replaces
        // that with 10,000 ms so there is more time to tap undo.
        if (action == null) {
            Snackbar
                .make(binding.root, text, Snackbar.LENGTH_LONG)
                .show()
        } else {
            Snackbar
                .make(binding.root, text, Snackbar.LENGTH_LONG)
                .setAction(
                    StringResources2.undo
                ) { _ -> action() }
                .setDuration(10_000)
                .show()
        }
    }

    /**
     * An empty request means the add could not be done and only shows the network message; a
     * payload confirms the add and reloads the list.
     */
    private fun resolveAddBookmarks(status: BookmarkRequest.PathsRequest) {
        when (status) {
            is BookmarkRequest.PathsRequest.EmptyPathsRequest -> {
                SnackbarUtils.showMessage(binding.root, StringResources2.need_network_msg)
            }
            is BookmarkRequest.PathsRequest.PathsPayload -> {
                // The path count is used both to choose the plural form and to fill it in, so 1
                // path and 3 paths get different wording.
                showSnackbar(
                    resources.getQuantityString(
                        PluralResources.add_bookmarks_successful,
                        status.paths.size,
                        status.paths.size
                    ),
                    null
                )

                viewModel.refreshBookmarks()
            }
        }
    }

    private fun resolveRemoveBookmarks(status: BookmarkRequest.DeletePathsRequest) {
        when (status) {
            is BookmarkRequest.DeletePathsRequest.EmptyDeleteRequest -> {
                SnackbarUtils.showMessage(binding.root, StringResources2.need_network_msg)
            }
            is BookmarkRequest.DeletePathsRequest.DeletePathsPayload -> {
                // The undo action adds the same removed paths back through the view model.
                showSnackbar(
                    resources.getQuantityString(
                        PluralResources.remove_bookmarks_successful,
                        status.paths.size,
                        status.paths.size
                    ),
                    action = {
                        viewModel.addBookmarks(status.paths)
                    }
                )

                bookmarksAdapter.removeBookmarks(status.paths)
                // The empty layout replaces the container when the adapter's list size equals the
                // number of deleted paths: 3 listed and 3 deleted shows it, while 5 listed and 3
                // deleted leaves the list shown.
                if (bookmarksAdapter.currentList.size == status.paths.size) {
                    binding.layoutEmpty.show()
                    binding.containerBookmarks.gone()
                }
            }
        }
    }

    private fun resolveBookmarks(status: BookmarkRequest.BookmarksRequest) {
        when (status) {
            // The full no-internet layout is shown only when nothing is listed yet; otherwise the
            // old list stays and only a message is shown.
            BookmarkRequest.BookmarksRequest.EmptyBookmarksRequest -> {
                if (bookmarksAdapter.currentList.isEmpty()) {
                    binding.layoutNoInternet.show()
                    binding.containerBookmarks.gone()
                    binding.layoutEmpty.gone()
                } else {
                    SnackbarUtils.showMessage(binding.root, StringResources2.need_network_msg)
                }
            }

            is BookmarkRequest.BookmarksRequest.BookmarksPayload -> {
                binding.layoutNoInternet.gone()

                // Which layout is visible is set from the new payload before the adapter gets it,
                // so an empty result shows the empty layout at once.
                if (status.bookmarks.isEmpty()) {
                    binding.layoutEmpty.show()
                    binding.containerBookmarks.gone()
                } else {
                    binding.containerBookmarks.show()
                    binding.layoutEmpty.gone()
                }

                // Submitting runs in a coroutine in the view's lifecycle scope, and the view
                // model's isStandardUser result is passed along with the bookmarks.
                viewLifecycleOwner.lifecycleScope.launch {
                    bookmarksAdapter.submitBookmarks(
                        status.bookmarks,
                        viewModel.isStandardUser()
                    )
                }
            }
        }
    }
}
