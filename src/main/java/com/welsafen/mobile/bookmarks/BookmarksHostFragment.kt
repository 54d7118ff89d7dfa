/*
 * Hosts the bookmarks list inside the main pager and passes pager, menu and actions-panel
 * callbacks on to the shared BookmarksViewModel and a LegacyBookmarkSelection helper. Pager
 * callbacks refresh or reset bookmarks, cancel view-model work, or clear the selection when the
 * page is left. Once the view exists, onViewCreated subscribes to the view model's navigation,
 * status and host updates, and most of them end in a call on the selection helper. The helper
 * comes from the onStart delegate and reads the binding through its callbacks, so it depends on
 * the fragment view existing.
 */
package com.welsafen.mobile.bookmarks

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.welsafen.bookmarks.BookmarkAction
import com.welsafen.bookmarks.BookmarkAction.BookmarkUpdate
import com.welsafen.bookmarks.BookmarksFragment
import com.welsafen.bookmarks.BookmarksViewModel
import com.welsafen.bookmarks.api.BookmarkRequest
import com.welsafen.commons.ui.adapterIsEmpty
import com.welsafen.commons.ui.onStart
import com.welsafen.mobile.PauseResumeListener
import com.welsafen.mobile.R
import com.welsafen.mobile.TabletLayoutHelper
import com.welsafen.mobile.actionpanel.ActionsViewComponent
import com.welsafen.mobile.actionpanel.ActionsViewComponentOwner
import com.welsafen.mobile.common.ui.listing.ActionStarterViewProvider
import app.databinding.BookmarksHostBinding
import com.welsafen.mobile.main.MasterViewPager
import com.welsafen.mobile.main.MasterViewPagerListener
import com.welsafen.mobile.main.navToFolder
import com.welsafen.uicomponents.viewbinding.viewBinding
import com.welsafen.uicomponents.views.DividedRecyclerView
import com.welsafen.uicomponents.views.progress.FileSyncProgressView
import kotlinx.coroutines.cancelChildren
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class BookmarksHostFragment : Fragment(R.layout.fragment_bookmarks_host),
  PauseResumeListener, MasterViewPagerListener, ActionsViewComponentOwner {

  private val binding: BookmarksHostBinding by viewBinding(BookmarksHostBinding::bind)

  internal val viewModel: BookmarksViewModel by sharedViewModel()

  /**
   * The first callback turns a selection toggle into a SelectionToggle UI event that pairs the
   * action-mode flag with the paths, and the second passes delete requests to
   * onDeleteBookmarksClick.
   */
  internal val legacyBookmarkSelection: LegacyBookmarkSelection by onStart {
    LegacyBookmarkSelection(
      this,
      actionsView,
      peekHeightCallback,
      { isActionMode, paths -> viewModel.setUiEvent { BookmarkAction.SelectionAction.SelectionToggle(isActionMode to paths) } },
      { paths -> viewModel.onDeleteBookmarksClick(paths) },
    )
  }


  /**
   * Hands the binding root to the caller as the view that actions start from, so it can only run
   * while the fragment view exists.
   */
  private val actionsView= object :ActionStarterViewProvider{
    override fun getActionStarterView(view: (View?) -> Unit) {
      binding.root.let{  view.invoke(it) }
    }

  }
  /**
   * Sets the host container's bottom margin to the reported value; for example, 120 leaves 120
   * pixels between the list and the bottom of its parent, so the list is not covered. Assigning
   * layoutParams back is what makes the view lay out again.
   */
  private val peekHeightCallback= object : PeekHeightListener{
    override fun peekHeightChanged(bottomMargin: Int) {
      val layoutParams = binding.host.layoutParams as CoordinatorLayout.LayoutParams
      layoutParams.bottomMargin = bottomMargin
      binding.host.layoutParams = layoutParams
    }
  }

  private fun provideRecyclerView(): DividedRecyclerView {
    // Reads the list from the child BookmarksFragment in the host container; isListingEmpty
    // depends on this.
    return binding.host.getFragment<BookmarksFragment>().provideRecyclerView()
  }

  override fun onPauseFragment() {
    legacyBookmarkSelection.resetSelectionByMovingOut()
  }

  override fun onResumeFragment() {
    viewModel.refreshBookmarks()
  }

  override fun onFilesDeleted() {
    // Cancels only the running child jobs, so the view-model scope stays active and later launches
    // on it still run.
    viewModel.viewModelScope.coroutineContext.cancelChildren()
  }

  override fun onSelectAllSelected() {
    viewModel.setUiEvent { BookmarkAction.SelectionAction.ClearSelection }
  }

  override fun onSelectSelected() {
    legacyBookmarkSelection.startSelection()
  }

  override fun onRefreshSelected() {
    // Not handled for bookmarks
  }

  override fun onSortOrderChanged() {
    // Not handled for bookmarks
  }

  override fun onFileStoreChanged() {
    viewModel.resetBookmarks()
  }

  /**
   * Returning false leaves back handling to the caller.
   */
  override fun onBackPressed(): Boolean = false

  override fun onActionDialogFinished(requestCode: Int) = Unit

  override fun isListingEmpty(): Boolean = provideRecyclerView().adapterIsEmpty()

  override fun getActionsViewComponent(): ActionsViewComponent = legacyBookmarkSelection.actionViewComponent

  override fun getGlobalProgressBar(): FileSyncProgressView? {
    return view?.findViewById(R.id.file_sync_progress_view_old_upload)
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    // The view may be null here, for example before the view is created or after it is destroyed.
    TabletLayoutHelper.handle(view)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Reading binding first makes the delegate bind the view before super and the observers below
    // use it.
    binding
    super.onViewCreated(view, savedInstanceState)

    // Navigation only happens when the activity is a MasterViewPager; otherwise the event is
    // dropped.
    viewModel.goToBookmarkEvent.observe(viewLifecycleOwner) {
      (requireActivity() as? MasterViewPager)?.getAdapter { pagerAdapter ->
        pagerAdapter.navToFolder(it)
      }
    }

    viewModel.bookmarkActionStatus.observe(viewLifecycleOwner) {
      when (it) {
        is BookmarkRequest.BookmarksRequest.BookmarksPayload -> {
          // Selected bookmarks missing from a fresh payload are unselected; other statuses are
          // ignored.
          legacyBookmarkSelection.unselectInvalid(it.bookmarks)
        }
        else -> {}
      }
    }

    // Collection is tied to the view lifecycle, so it stops when the view is destroyed.
    viewLifecycleOwner.lifecycleScope.launchWhenCreated {
      viewModel.collectToHost {
        // Each update kind maps to one selection method; any other kind is ignored.
        when (it) {
          is BookmarkUpdate.BookmarkEdit -> {
            legacyBookmarkSelection.onMoreClicked(it.bookmark)
          }

          is BookmarkUpdate.BookmarkRemove -> {
            legacyBookmarkSelection.changeSelection(it.bookmark)
          }
          is BookmarkUpdate.BookmarkAdd -> {
            legacyBookmarkSelection.changeSelectionByLongClick(it.bookmark)
          }
          is BookmarkUpdate.ReplaceAll -> {
            legacyBookmarkSelection.selectAll(it.bookmarks)
          }
          is BookmarkUpdate.ClearAll -> {
            legacyBookmarkSelection.resetSelection()
          }
          else -> {}
        }
      }
    }


  }
}
