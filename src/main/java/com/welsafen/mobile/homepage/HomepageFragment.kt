/*
 * Hosts a browse child fragment and a recents child fragment on one pager page, and forwards
 * selection, refresh and select-all actions to the recents child. The recents child is looked up
 * by type in childFragmentManager on each call. Folder clicks become path selections that are
 * passed up to the parent fragment. Both children are created only when there is no saved state. A
 * file store change or a listing view-type check replaces them with new instances.
 */
package com.welsafen.mobile.homepage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.FragmentHomepageBinding
import com.welsafen.mobile.ListingViewTypeValidator
import com.welsafen.mobile.R
import com.welsafen.mobile.SnackbarValidator
import com.welsafen.mobile.common.ui.listing.RecentsFragment
import com.welsafen.mobile.homepage.browse.BrowseFragment
import com.welsafen.mobile.homepage.browse.BrowseInteractions
import com.welsafen.mobile.homepage.browse.BrowseItem
import com.welsafen.mobile.utils.NetworkUtils
import com.welsafen.uicomponents.SnackbarUtils
import com.welsafen.uicomponents.views.progress.FileSyncProgressView

internal class HomepageFragment : WelsafenViewPagerFragment(), BrowseInteractions, ListingViewTypeValidator, PathSelectionListener, SnackbarValidator {
    companion object {
        const val TAG = "HomepageFragment"

        fun newInstance(): HomepageFragment = HomepageFragment()
    }

    private val binding by lazy { FragmentHomepageBinding.inflate(layoutInflater) }

    /**
     * Returns null before initRecents has run, so every caller below uses a safe call and does
     * nothing in that case.
     */
    private fun getRecentsFragment(): RecentsFragment? {
        return childFragmentManager.fragments.filterIsInstance<RecentsFragment>().firstOrNull()
    }

    private fun initBrowse() {
        replaceChildFragment(R.id.browse_fragment_container, BrowseFragment.newInstance(), "BrowseFragment")
    }

    private fun initRecents() {
        val fragment = RecentsFragment.newInstance()
        replaceChildFragment(R.id.recents_fragment_container, fragment, "RecentsFragment")
    }

    override fun getGlobalProgressBar(): FileSyncProgressView? = activity?.findViewById(R.id.file_sync_progress_view_old_upload)

    /**
     * With no recents child, the listing counts as empty.
     */
    override fun isListingEmpty(): Boolean = getRecentsFragment()?.isListingEmpty() ?: true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // After recreation the child fragment manager restores its children, so new ones are
        // created only on a fresh start.
        if (savedInstanceState == null) {
            initBrowse()
        }
        if (savedInstanceState == null) {
            initRecents()
        }
        // Because binding is lazy, it is inflated once per fragment instance and reused if
        // onCreateView runs again.
        return binding.root
    }

    /**
     * Replaces both children with new instances, whatever state they held.
     */
    override fun onFileStoreChanged() {
        initBrowse()
        initRecents()
    }

    override fun onFolderClicked(item: BrowseItem) {
        onPathSelected(item.path())
    }

    /**
     * The parent fragment must implement FilesFragmentInteractions, otherwise the unchecked cast
     * throws. A non-null path is passed to its nullable parameter.
     */
    override fun onPathSelected(path: String) {
        (parentFragment as FilesFragmentInteractions).onPathSelected(path)
    }

    /**
     * Clears the recents selection when the page is paused.
     */
    override fun onPauseFragment() {
        resetCheckedStates()
    }

    override fun onRefreshSelected() {
        getRecentsFragment()?.onRefresh()
    }

    /**
     * Resuming the page triggers the same recents refresh as the refresh action.
     */
    override fun onResumeFragment() {
        getRecentsFragment()?.onRefresh()
    }

    override fun onSelectAllSelected() {
        getRecentsFragment()?.onSelectAllSelected()
    }

    override fun onSelectSelected() {
        getRecentsFragment()?.onSelectSelected()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initProgressView()
    }

    override fun showSnackbar(message: String) {
        SnackbarUtils.showMessage(binding.snackbarContainer, message)
    }

    /**
     * Replaces only the recents child with a new instance, leaving browse as it is.
     */
    override fun validateListingViewType() {
        initRecents()
    }

    private fun resetCheckedStates() {
        getRecentsFragment()?.resetCheckedStates()
    }

    /**
     * Returns false without showing anything when the fragment is not attached to an activity.
     */
    override fun validateNetworkWithDefaultMessage(): Boolean {
        return activity?.let {
            NetworkUtils.validateNetworkWithDefaultContainerMessage(it, binding.snackbarContainer)
        } ?: false
    }
}
