/*
 * Shows a workflow's steps as pager pages with tabs, driven by a state flow from an
 * activity-scoped view model. View setup wires up the pager, the tab mediator and the page
 * callback, then collects states with the view lifecycle. Each state switches the progress and
 * empty views, fills or clears the adapter, resizes the tab bar and picks the starting page. A
 * network error adds an indefinite snackbar whose retry asks the view model to refresh, and each
 * new state first dismisses the previous snackbar.
 */
package com.welsafen.workflows.ui.steps

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.res.DrawableRes
import app.res.LayoutIds
import app.res.StringResources
import app.workflow2.Workflow
import com.welsafen.commons.coroutine.collectWithLifecycle
import com.welsafen.uicomponents.SnackbarUtils
import com.welsafen.uicomponents.viewbinding.viewBinding
import app.binding.WorkflowStepsBinding as FragmentWorkflowStepsBinding
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.flow.FlowCollector
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import workflow.model.TaskStatus
import workflow.model.WorkflowStatus

internal class WorkflowStepsFragment : Fragment(LayoutIds.fragment_workflow_steps) {

    private val binding by viewBinding(FragmentWorkflowStepsBinding::bind)
    /**
     * Scoped to the activity, so this fragment shares state and the task id with anything else in
     * the activity that uses the same view model.
     */
    private val viewModel: WorkflowStepsViewModel by activityViewModel()

    private val adapter by lazy { StepsPagerAdapter(this) }
    /**
     * Kept so the next emitted state can dismiss it; null until a network error has been shown.
     */
    private var errorSnackBar: Snackbar? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        changeWorkflowActivityTitle()

        workflowViewPager.adapter = adapter
        workflowViewPager.registerOnPageChangeCallback(callback)

        // For each tab the mediator asks the adapter for the numbered title, and it adds a done
        // icon for approved or completed steps.
        TabLayoutMediator(workflowTabLayout, workflowViewPager) { tab, position ->
            tab.text = adapter.getTitle(position)
            if (adapter.isStepCompleted(position))
                tab.setIcon(DrawableRes.ic_done)
        }.attach()

        // The collector gets this binding, so state handling writes to the view created here.
        viewModel.detailsItem().collectWithLifecycle(
            viewLifecycleOwner,
            collector = StepsStateCollector(this@WorkflowStepsFragment, this)
        )

        backButton.setOnClickListener {
            requireActivity().finish()
        }
    }

    private fun changeWorkflowActivityTitle() =
        with(binding.titleToolbar) {
            // Any non-null task id selects the task title; null selects the workflow title.
            text = when (viewModel.taskId) {
                null -> getString(StringResources.workflow_details)
                else -> getString(StringResources.task_details)
            }
        }

    // A canceled workflow opens on its canceled step, any other on its current step
    private fun setViewPagerPositionWhenWorkflowCancelled(detailsItem: Workflow) =
        detailsItem.run {
            when (status) {
                // If no step is canceled, indexOfFirst returns -1, and that value goes straight to
                // the pager.
                WorkflowStatus.CANCELED -> steps.indexOfFirst { it.status == TaskStatus.CANCELED }
                else -> currentStep - 1
            }.also { binding.workflowViewPager.currentItem = it }
        }

    // With a task id, opens the step that holds that task
    private fun setupCurrentStep(detailsItem: Workflow, taskId: String?) =
        when (taskId) {
            null -> setViewPagerPositionWhenWorkflowCancelled(detailsItem)
            else -> {
                // A task id found in no step's assignee tasks gives an index of -1.
                val index = detailsItem.steps.indexOfFirst { step -> step.assigneeTasks.any { it.id == taskId } }
                binding.workflowViewPager.currentItem = index
            }
        }

    private fun setupTabLayout() {
        binding.apply {
            // With zero or one step, the tabs and separator are hidden. Up to three tabs share the
            // width, and four or more scroll.
            tabLayoutSeparator.visibility = if (adapter.itemCount > 1) View.VISIBLE else View.GONE
            workflowTabLayout.visibility = if (adapter.itemCount > 1) View.VISIBLE else View.GONE
            workflowTabLayout.tabMode = if (adapter.itemCount <= 3) TabLayout.MODE_FIXED else TabLayout.MODE_SCROLLABLE
        }
    }

    private val callback: ViewPager2.OnPageChangeCallback =
        object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.detailsItem().value?.let {
                    // Only a loaded state is logged, together with the newly selected page index.
                    if (it is DetailsItemState.Loaded)
                        viewModel.logShow(
                            it.detailsItem,
                            position
                        )
                }
            }
        }

    /**
     * Turns each emitted state into view changes. It runs in the fragment's scope so it can reach
     * the adapter, the snackbar field and the private setup helpers.
     */
    class StepsStateCollector(
        private val fragment: WorkflowStepsFragment,
        private val binding: FragmentWorkflowStepsBinding
    ) : FlowCollector<DetailsItemState> {

        override suspend fun emit(value: DetailsItemState): Unit = with(fragment) {
            // Dismissing first keeps at most one snackbar and removes a stale retry prompt
            // whenever any new state arrives.
            errorSnackBar?.dismiss()

            binding.emptyStateView.visibility =
                if (value is DetailsItemState.ErrorState) View.VISIBLE else View.GONE

            binding.progressView.visibility = if (value is DetailsItemState.Progress) View.VISIBLE else View.GONE

            when (value) {
                DetailsItemState.EmptyDetailsItem -> {
                    // An empty list clears the pages, and setupTabLayout then hides the tabs
                    // because the count is zero.
                    adapter.update(listOf())
                    setupTabLayout()
                }
                is DetailsItemState.ErrorState -> {
                    // NetworkError is one kind of ErrorState; only it gets the red no-network
                    // title icon and the retry snackbar.
                    val isNetworkError = value is DetailsItemState.NetworkError

                    binding.emptyStateView.setImage(value.image)
                    binding.emptyStateView.setTitle(
                        title = value.title.getString(requireContext()),
                        titleIcon = if (isNetworkError) DrawableRes.no_network_red_icon else null
                    )
                    binding.emptyStateView.setDescription(value.description.getString(requireContext()))

                    if (isNetworkError) {
                        // With LENGTH_INDEFINITE the snackbar stays up until something dismisses
                        // it, such as the next emitted state.
                        errorSnackBar = SnackbarUtils.getMessageWithAction(
                            binding.root,
                            getString(StringResources.no_network_connection),
                            getString(StringResources.retry)
                        ) {
                            viewModel.refresh()
                        }.setDuration(Snackbar.LENGTH_INDEFINITE)
                        errorSnackBar?.show()
                    }
                }
                // Progress needs nothing beyond the visibility switches above.
                DetailsItemState.Progress -> Unit
                is DetailsItemState.Loaded -> {
                    adapter.update(value.detailsItem.steps)
                    setupTabLayout()
                    // The steps go into the adapter and the tabs are sized before the current item
                    // is chosen, so the pager already holds the target index.
                    setupCurrentStep(value.detailsItem, viewModel.taskId)
                }
            }
        }
    }
}
