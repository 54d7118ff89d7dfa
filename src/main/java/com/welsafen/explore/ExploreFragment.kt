/*
 * Builds the explore menu. Each row forwards its click to the view model shared with the host
 * activity, and the fragment turns that view model's intent and snackbar flows into activity
 * launches and messages. Collection is bound to the view lifecycle owner, so emissions stop
 * reaching the fragment once its view is destroyed.
 */
package com.welsafen.explore

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.welsafen.commons.coroutine.collectWithLifecycle
import com.welsafen.commons.ui.gone
import app.layouts.ExploreFragmentBinding
import com.welsafen.uicomponents.SnackbarUtils
import com.welsafen.uicomponents.viewbinding.viewBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ExploreFragment : Fragment(R.layout.fragment_explore) {

    /**
     * sharedViewModel returns the activity-scoped instance, the same one whose progress flow the
     * activity observes.
     */
    private val viewModel by sharedViewModel<ExploreViewModel>()
    private val binding by viewBinding(ExploreFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        // Each emitted intent is launched as is.
        viewModel.intentsFlow.collectWithLifecycle(viewLifecycleOwner) { startActivity(it) }
        viewModel.snackbarFlow.collectWithLifecycle(viewLifecycleOwner) { snackbarMessage ->
            SnackbarUtils.showMessage(this@ExploreFragment, snackbarMessage)
        }

        layoutVideos.gone()

        layoutFaq.setOnClickListener { viewModel.onFaqClicked() }
        layoutVideos.setOnClickListener { viewModel.onVideosClicked() }
        layoutFeedback.setOnClickListener { viewModel.onFeedbackClicked() }
        layoutSupport.setOnClickListener { viewModel.onSupportClicked() }
        layoutLicenses.setOnClickListener { viewModel.onLicensesClicked() }
    }
}
