/*
 * Shows a file's preview pages, identified by an eid, and switches one screen between progress,
 * error and image-pager layouts as preview states arrive. The eid is stored in the fragment
 * arguments by create, read back by the extra delegate, and passed to the preview view model
 * through Koin parameters. handleState turns each PreviewState from that view model into one of
 * the layout helpers below. Failures reported by the activity-wide image view model also force the
 * error layout, and the retry button asks the view model to load again.
 */
package com.welsafen.vieweronlypermission.ui

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import annotations.ApiAnnotation
import com.welsafen.commons.ui.extra
import com.welsafen.commons.ui.gone
import com.welsafen.commons.ui.show
import com.welsafen.uicomponents.viewbinding.viewBinding
import com.welsafen.vieweronlypermission.databinding.FragmentViewerOnlyPermissionPreviewBinding
import com.welsafen.vieweronlypermission.ui.ViewerOnlyPermissionPreviewViewModel.PreviewState
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import resources.LayoutResources
import app.resources7.StringResources

class ViewerOnlyPermissionPreviewFragment : Fragment(LayoutResources.fragment_viewer_only_permission_preview) {

    private val binding by viewBinding(FragmentViewerOnlyPermissionPreviewBinding::bind)

    /**
     * Koin's viewModel delegate is lazy, so eid is only read when onViewCreated first touches
     * viewModel, after create has filled the arguments.
     */
    private val viewModel: ViewerOnlyPermissionPreviewViewModel by viewModel(parameters = { parametersOf(eid) })

    /**
     * Scoped to the activity, so failures from the pager's pages reach this fragment through one
     * shared instance.
     */
    private val imagePreviewViewModel: ImagePreviewViewModel by activityViewModel()

    /**
     * Waiting reuses the progress layout, changing only its message.
     */
    private fun waitingState() = binding.apply {
        progressState(StringResources.waiting_for_generating_preview_message)
    }

    private fun endWaitingState() = binding.apply {
        errorState(StringResources.preview_generation_is_still_in_progress_message)
    }

    private fun invalidFileErrorState() = binding.apply {
        errorState(StringResources.unsupported_file_type_error_message)
    }

    /**
     * Each layout helper sets the progress group, the error group and the pager, so only one of
     * the three is visible at a time.
     */
    private fun errorState(@StringRes textResId: Int = StringResources.unable_to_load_file) = binding.apply {
        viewPreviewState.progressGroup.gone()
        viewPreviewState.errorGroup.show()
        viewPager.gone()
        viewPreviewState.errorText.setText(textResId)
    }

    private fun progressState(@StringRes textResId: Int = StringResources.generating_preview) = binding.apply {
        viewPreviewState.progressGroup.show()
        viewPreviewState.errorGroup.gone()
        viewPager.gone()
        viewPreviewState.progressText.setText(textResId)
    }

    private fun successState(items: List<String>) = binding.apply {
        viewPreviewState.progressGroup.gone()
        viewPreviewState.errorGroup.gone()
        viewPager.show()
        // A new adapter is built for every success state, replacing any pages shown before.
        viewPager.adapter = ImagePreviewAdapter(this@ViewerOnlyPermissionPreviewFragment, items)
    }

    private val eid: String by extra(EXTRA_EID)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // After recreation the last known state is drawn at once, so the screen is not blank until
        // the flow emits again.
        if (savedInstanceState != null) {
            handleState(viewModel.lastState())
        }

        // Tied to the view lifecycle, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect {
                handleState(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Any failure shows the generic error, hiding the pager even after a success.
            imagePreviewViewModel.failure.collect {
                errorState()
            }
        }

        binding.viewPreviewState.retryButton.setOnClickListener { viewModel.load() }
    }

    private fun handleState(state: PreviewState) {
        when (state) {
            PreviewState.EndWaitingState -> {
                endWaitingState()
            }
            PreviewState.ErrorState -> {
                errorState()
            }
            PreviewState.InvalidFileErrorState -> {
                invalidFileErrorState()
            }
            PreviewState.ProgressState -> {
                progressState()
            }
            is PreviewState.SuccessState -> {
                successState(state.paths)
            }
            PreviewState.WaitingState -> {
                waitingState()
            }
        }
    }



    companion object Factory {

        private const val EXTRA_EID = "com.welsafen.vieweronlypermission.ui.EXTRA_EID"

        @JvmStatic
        @ApiAnnotation
        fun create(eid: String): Fragment {
            return ViewerOnlyPermissionPreviewFragment().apply {
                arguments = Bundle().apply { putString(EXTRA_EID, eid) }
            }
        }
    }
}
