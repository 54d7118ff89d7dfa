/*
 * Shows an empty-state screen for a single workflow step, chosen by the step id that the factory
 * stores in the fragment arguments. Each loaded details state from the activity-scoped
 * WorkflowStepsViewModel is searched for that step, and the step's imposed restriction decides the
 * description and whether a share button appears.
 */
package com.welsafen.workflows.ui.step

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.welsafen.commons.coroutine.collectWithLifecycle
import com.welsafen.commons.launchers.ShareIntents
import com.welsafen.commons.ui.extra
import com.welsafen.uicomponents.viewbinding.viewBinding
import com.welsafen.workflows.ui.steps.DetailsItemState
import com.welsafen.workflows.ui.steps.WorkflowStepsViewModel
import app.binding.UnsupportedStepBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.KoinComponent
import app.res.LayoutIds
import app.res.StringResources

class UnsupportedStepFragment : Fragment(LayoutIds.fragment_unsupported_step), KoinComponent {

    companion object Factory {
        private const val EXTRA_STEP_ID = "EXTRA_STEP_ID"

        /**
         * Use this factory to create the fragment, because stepId is read back from these
         * arguments under EXTRA_STEP_ID.
         */
        fun newInstance(stepId: String) = UnsupportedStepFragment().apply {
            arguments = bundleOf(EXTRA_STEP_ID to stepId)
        }
    }

    private val stepId by extra<String>(EXTRA_STEP_ID)
    /**
     * Scoped to the activity, so this fragment and its sibling step fragments observe the same
     * view model instance.
     */
    private val viewModel: WorkflowStepsViewModel by activityViewModel()
    private val binding by viewBinding(UnsupportedStepBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.detailsItem().collectWithLifecycle(viewLifecycleOwner) { value ->
            if (value !is DetailsItemState.Loaded) return@collectWithLifecycle
            // first throws if the loaded item has no step with this id.
            val step = value.detailsItem.steps.first { it.id == stepId }
            val restriction = step.imposedRestriction
            // With no restriction, or a restriction without a message, the generic
            // unsupported-step text is shown.
            binding.emptyStateView.setDescription(restriction?.message ?: getString(StringResources.workflows_unsupported_message))
            // The button is added only when a fallback URL exists, and tapping it shares that URL
            // as plain text.
            restriction?.fallbackUrl?.let {
                binding.emptyStateView.setButton(StringResources.workflows_unsupported_get_link) {
                    startActivity(ShareIntents.getTextShareIntent(it))
                }
            }
        }
    }
}
