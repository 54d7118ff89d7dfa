/*
 * Lists saved recent folders and returns the tapped folder's path to the hosting activity as its
 * result. The view model's LiveData list either shows the empty-state container or fills the
 * RecyclerView adapter. The fragment is also the adapter's click listener. A click builds an
 * Intent aimed at the class supplied by the injected ClassProvider, sets it as a RESULT_OK result
 * and finishes the activity.
 */
package com.welsafen.seltaria.ui.recentfoldernavigation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.dimens.ClassProvider
import app.dimens.LayoutResources
import com.welsafen.commons.ui.gone
import com.welsafen.commons.ui.show
import app.ui.binding3.RecentFolderNavigationBinding as FragmentRecentFolderNavigationBinding
import com.welsafen.uicomponents.viewbinding.viewBinding
import org.koin.android.ext.android.inject

class RecentFolderNavigationFragment :
    Fragment(LayoutResources.fragment_recent_folder_navigation),
    RecentFolderNavigationListener {

    companion object Factory {
        fun create() = RecentFolderNavigationFragment()
    }

    private val binding by viewBinding(
        FragmentRecentFolderNavigationBinding::bind
    )

    private val viewModel by viewModels<RecentFolderNavigationViewModel>()

    /**
     * The adapter is created lazily, once per fragment instance, so it is reused if the view is
     * rebuilt. It gets lifecycleScope and this fragment as its listener.
     */
    private val adapter by lazy {
        RecentFolderNavigationAdapter(
            lifecycleScope,
            this@RecentFolderNavigationFragment
        )
    }

    private val folderSwitcherClassProvider by inject<ClassProvider>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.recyclerViewRecentFolders) {
            setHasFixedSize(false)
            adapter = this@RecentFolderNavigationFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        // Observing with viewLifecycleOwner ties updates to the current view, so binding is never
        // touched after the view is destroyed. An empty list only shows the placeholder and leaves
        // the adapter's previous contents untouched.
        viewModel.allSavedSeltaRia.observe(viewLifecycleOwner) {
            if (it.isEmpty()) {
                showNoRecentFoldersFoundView()
            } else {
                hideNoRecentFoldersFoundView()
                adapter.submitList(it)
            }
        }
    }

    private fun showNoRecentFoldersFoundView() {
        binding.noRecentFoldersFoundContainer.root.show()
    }

    private fun hideNoRecentFoldersFoundView() {
        binding.noRecentFoldersFoundContainer.root.gone()
    }

    override fun onItemClicked(smartFolderDetails: RecentFolderNavigationAdapter.SmartFolderDetails) {
        // The target class comes from the injected provider instead of being fixed here.
        val intent = Intent(
            requireContext(),
            folderSwitcherClassProvider.provide()
        )
        intent.putExtra("PATH", smartFolderDetails.path)
        // If the fragment is no longer attached, activity is null and neither the result nor
        // finish() takes effect.
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }
}
