/*
 * Shows the recent-uploads screen. The view model's viewState decides which of the list, the empty
 * view, the no-internet view and the refresh spinner is visible. Its items are submitted to the
 * adapter. Pull-to-refresh calls load, and tapping a folder row or its more button opens the
 * suggestions menu dialog as a child fragment.
 */
package com.welsafen.seltaria.ui.main.recent

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.dimens.R
import app.ui.binding3.RecentUploadBinding as FragmentRecentUploadBinding
import com.welsafen.seltaria.ui.main.suggestions.dialog.SuggestionsMenuDialogFragment
import com.welsafen.uicomponents.viewbinding.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class RecentUploadFragment : Fragment(R.layout.fragment_recent_upload) {
    companion object Factory {
        fun newInstance(): Fragment = RecentUploadFragment()
    }

    private val binding by viewBinding(FragmentRecentUploadBinding::bind)
    private val viewModel by viewModel<RecentUploadViewModel>()

    /**
     * Lazy, so the adapter and its click lambda, which uses childFragmentManager, are created on
     * first use in onViewCreated. The same instance is then reused if the view is recreated.
     */
    private val adapter by lazy {
        RecentItemAdapter { projectId, uploadId ->
            SuggestionsMenuDialogFragment.show(childFragmentManager, uploadId, projectId, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            swipeRefresh.setProgressBackgroundColorSchemeResource(R.color.colorCardBackground)
            swipeRefresh.setColorSchemeResources(R.color.colorAccent)
            swipeRefresh.setOnRefreshListener { viewModel.load() }
            with(recyclerRecentUpload) {
                setHasFixedSize(false)
                adapter = this@RecentUploadFragment.adapter
                layoutManager = LinearLayoutManager(requireContext())
            }
            viewModel.viewState.observe(viewLifecycleOwner) { state ->
                recyclerRecentUpload.isVisible = state is RecentUploadState.Loaded
                viewRecentUploads.root.isVisible = state is RecentUploadState.Empty
                viewNoInternet.root.isVisible = state is RecentUploadState.Unavailable
                // The spinner runs only in the Idle state. Every other state stops it, including
                // after a swipe-triggered load finishes.
                swipeRefresh.isRefreshing = state is RecentUploadState.Idle
            }
            viewModel.items.observe(viewLifecycleOwner) {
                adapter.submitList(it)
            }
        }
    }
}
