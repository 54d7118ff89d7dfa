/*
 * Shows a list of workflows or tasks from a view model built with an optional file id, and lets
 * the user narrow it through a bar of filter dialogs. Each dialog answers through the child
 * fragment manager under its own request key. One shared listener copies the current filter with
 * the chosen value and hands it back to the view model. The filter observer then redraws the bar
 * and wires each button to the dialog for the active filter subtype. Item clicks open the workflow
 * screen, and a completed result refreshes the data.
 */
package com.welsafen.workflows.ui.list

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import app.res.ColorRes
import app.res.Dimens
import app.res.DrawableRes
import app.res.LayoutIds
import app.res.StringResources
import app.workflow.assignment
import app.workflow.nameFromNullable
import com.welsafen.commons.coroutine.collectWithLifecycle
import com.welsafen.commons.livedata.getNotNull
import com.welsafen.commons.livedata.observeNotNull
import com.welsafen.commons.ui.adapter.MarginItemDecoration
import com.welsafen.commons.ui.extra
import com.welsafen.commons.ui.gone
import com.welsafen.commons.ui.show
import com.welsafen.uicomponents.SnackbarUtils
import com.welsafen.uicomponents.viewbinding.viewBinding
import workflow.model.WorkflowFilter as FileWorkflowFilterType
import workflow.model.TaskStatus
import workflow.model.TaskType
import workflow.model.WorkflowStatus
import app.binding.WorkflowsBinding as FragmentWorkflowsBinding
import com.welsafen.workflows.ui.activity.WorkflowActivityContract
import com.welsafen.workflows.ui.activity.WorkflowActivityResult
import app.workflows.WorkflowFilter as WorkflowsFilter
import com.welsafen.workflows.ui.filter.dialog.MainFilterDialog
import com.welsafen.workflows.ui.filter.dialog.TaskStatusFilterDialog
import com.welsafen.workflows.ui.filter.dialog.TaskTypeFilterDialog
import com.welsafen.workflows.ui.filter.dialog.WorkflowFileFilterDialog
import com.welsafen.workflows.ui.filter.dialog.WorkflowStatusFilterDialog
import app.tasks.ui.ItemAdapter
import app.tasks.ui.ListItemWrapper as WorkflowItemWrapper
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class WorkflowsFragment : Fragment(LayoutIds.fragment_workflows) {

    /**
     * Read from the arguments written by newInstance, which accepts null, and passed to the view
     * model as its construction parameter.
     */
    private val fileId by extra<String>(EXTRA_FILE_ID)

    private val binding by viewBinding(FragmentWorkflowsBinding::bind)

    /**
     * The Koin parameter is only evaluated when the view model is first requested, so fileId is
     * read from the arguments at that point.
     */
    private val workflowsViewModel by viewModel<WorkflowsViewModel> { parametersOf(fileId) }

    /**
     * Created once per fragment instance and kept across view recreation; each new RecyclerView
     * gets this same adapter in onViewCreated.
     */
    private val adapter by lazy {
        ItemAdapter(this::onItemClicked)
    }

    /**
     * Only task rows carry a task id; any other row opens its workflow with a null task id.
     */
    private fun onItemClicked(item: WorkflowItemWrapper<*>) {
        val workflowId = item.provideWorkflowId()
        val taskId = if (item is WorkflowItemWrapper.TaskItem) item.item.id else null
        openWorkflowActivity.launch(workflowId to taskId)
    }

    /**
     * Handles results from all five dialogs registered in onCreate. The casts rely on the active
     * filter being the subtype whose button opened that dialog; the filter observer only wires
     * each sub-dialog while that subtype is active.
     */
    private val resultListener = FragmentResultListener { requestKey, bundle ->
        val result = bundle.getSerializable("FilterDialog.EXTRA_RESULT")
        // Read before branching so that a sub-dialog changes one field and the copy keeps every
        // other field of the current filter.
        val filter = workflowsViewModel.filter().getNotNull()
        when (requestKey) {
            "MainFilterDialog.REQUEST_KEY" -> {
                // The main dialog returns a whole filter, which replaces the current one rather
                // than being copied into it.
                val mainResult = result as WorkflowsFilter

                workflowsViewModel.updateFilters(mainResult)
                workflowsViewModel.logFilterChange("assignment", mainResult.assignment())
            }
            "TaskTypeFilterDialog.REQUEST_KEY" -> {
                // The cast admits null, so a null result is stored as the task type unchanged.
                val task = (filter as WorkflowsFilter.TasksAssignedToMe).copy(taskType = result as TaskType?)

                workflowsViewModel.updateFilters(task)
                workflowsViewModel.logFilterChange("type", result.nameFromNullable())
            }
            "TaskStatusFilterDialog.REQUEST_KEY" -> {
                val task = (filter as WorkflowsFilter.TasksAssignedToMe).copy(status = result as TaskStatus?)

                workflowsViewModel.updateFilters(task)
                workflowsViewModel.logFilterChange("status", result.nameFromNullable())
            }
            "WorkflowStatusFilterDialog.REQUEST_KEY" -> {
                val task = (filter as WorkflowsFilter.WorkflowsICreated).copy(status = result as WorkflowStatus?)

                workflowsViewModel.updateFilters(task)
                workflowsViewModel.logFilterChange("status", result.nameFromNullable())
            }
            "WorkflowFileFilterDialog.REQUEST_KEY" -> {
                // Unlike the status and type dialogs, this result is cast as non-null.
                val task = (filter as WorkflowsFilter.WorkflowsForFile)
                    .copy(filterType = result as FileWorkflowFilterType)

                workflowsViewModel.updateFilters(task)
                workflowsViewModel.logFilterChange("type", result.nameFromNullable())
            }
        }
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is started. A cancelled result leaves the list as it is.
     */
    private val openWorkflowActivity = registerForActivityResult(WorkflowActivityContract()) { result ->
        when (result) {
            WorkflowActivityResult.WorkflowActivityCompleted -> refreshData()
            WorkflowActivityResult.WorkflowActivityCancelled -> Unit
        }
    }

    /**
     * Shared by swipe-to-refresh and the completed-activity result.
     */
    private fun refreshData() = workflowsViewModel.refreshData(false)

    /**
     * True only on a fresh creation while resumed; after a rotation savedInstanceState is
     * non-null, so logShow receives false.
     */
    private fun shouldShowLog(savedInstanceState: Bundle?) = savedInstanceState == null && isResumed

    /**
     * Listeners go on childFragmentManager because every dialog is shown there. Passing this as
     * the owner ties them to the fragment lifecycle, and registering in onCreate lets results that
     * arrive after recreation still be received.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val requestKeys = listOf(
            "MainFilterDialog.REQUEST_KEY",
            "TaskTypeFilterDialog.REQUEST_KEY",
            "TaskStatusFilterDialog.REQUEST_KEY",
            "WorkflowStatusFilterDialog.REQUEST_KEY",
            "WorkflowFileFilterDialog.REQUEST_KEY"
        )
        requestKeys.forEach { requestKey ->
            childFragmentManager.setFragmentResultListener(requestKey, this, resultListener)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            super.onViewCreated(view, savedInstanceState)

            workflowList.adapter = adapter
            workflowList.layoutManager = LinearLayoutManager(workflowList.context)
            // The decoration is added to each newly inflated RecyclerView, so it is added once per
            // view.
            workflowList.addItemDecoration(
                MarginItemDecoration(Dimens.app_margin_three_eight, Dimens.app_margin)
            )

            // Runs on every filter change: it sets the empty-state text and rebuilds the filter
            // bar for the new subtype. The main button is marked active in every mode.
            workflowsViewModel.filter().observeNotNull(viewLifecycleOwner) { filter ->
                emptyList.emptyListInfo.setText(
                    if (filter is WorkflowsFilter.TasksAssignedToMe)
                        StringResources.no_tasks_to_care_of
                    else
                        StringResources.no_workflows_to_care_of
                )
                with(filtersBar) {
                    buttonMainFilter.setFilterActive(true)
                    if (filter is WorkflowsFilter.TasksAssignedToMe) {
                        buttonMainFilter.setText(StringResources.workflow_assigned_to_me)
                        buttonMainFilter.setOnClickListener { MainFilterDialog.show(childFragmentManager) }
                        buttonTypeFilter.show()
                        buttonTypeFilter.setFrom(filter.taskType)
                        buttonTypeFilter.setOnClickListener { TaskTypeFilterDialog.show(childFragmentManager) }
                        buttonStatusFilter.setFrom(filter.status)
                        buttonStatusFilter.setOnClickListener { TaskStatusFilterDialog.show(childFragmentManager) }
                    } else if (filter is WorkflowsFilter.WorkflowsICreated) {
                        buttonMainFilter.setText(StringResources.workflow_i_created)
                        buttonMainFilter.setOnClickListener { MainFilterDialog.show(childFragmentManager) }
                        buttonTypeFilter.gone()
                        buttonStatusFilter.setFrom(filter.status)
                        buttonStatusFilter.setOnClickListener {
                            WorkflowStatusFilterDialog.show(childFragmentManager)
                        }
                    } else if (filter is WorkflowsFilter.WorkflowsForFile) {
                        buttonMainFilter.setFrom(filter.filterType)
                        buttonMainFilter.setOnClickListener { WorkflowFileFilterDialog.show(childFragmentManager) }
                        buttonTypeFilter.gone()
                        buttonStatusFilter.gone()
                    }
                }
            }

            // The flag marks data produced by applying a filter; a null pair is ignored.
            workflowsViewModel.workflowData().observe(viewLifecycleOwner) { pair ->
                if (pair != null) {
                    val (list, isFilterApply) = pair
                    adapter.submitList(list)

                    // Either the list or the empty state is shown, never both. Any successful data
                    // also hides the offline view.
                    workflowList.setVisibility(if (list.isNotEmpty()) VISIBLE else GONE)
                    emptyList.root.setVisibility(if (list.isEmpty()) VISIBLE else GONE)
                    offlineView.setVisibility(GONE)

                    // Each new data set scrolls the content and the horizontal filter bar back to
                    // their start.
                    scrollView.smoothScrollTo(0, 0)
                    filtersBar.root.smoothScrollTo(0, 0)

                    workflowsViewModel.logShow(shouldShowLog(savedInstanceState), list.size)
                    if (isFilterApply)
                        workflowsViewModel.logFilterApply(list.size)
                }
            }
            // The offline view appears only when no items are already listed, so earlier results
            // stay visible after a failed refresh.
            workflowsViewModel.errorEvent().collectWithLifecycle(viewLifecycleOwner) { message ->
                emptyList.root.setVisibility(GONE)
                if (adapter.currentList.isEmpty())
                    offlineView.setVisibility(VISIBLE)
                // A non-null message is shown as the title under a generic description. A null
                // message is treated as a lost connection: it shows the offline title and icon,
                // plus a snackbar only while the fragment is resumed.
                if (message != null) {
                    offlineView.setDescription(StringResources.something_went_wrong)
                    offlineView.setTitle(message, null)
                } else {
                    offlineView.setDescription(StringResources.empty)
                    offlineView.setTitle(
                        StringResources.seltaria_geocode_offline_title,
                        DrawableRes.no_network_red_icon
                    )
                    if (isResumed)
                        SnackbarUtils.showMessage(
                            container,
                            StringResources.no_network_connection
                        )
                }
            }
            // Keeps the swipe spinner in step with the view model, including refreshes that were
            // not started by a swipe.
            workflowsViewModel.isRefreshing().observeNotNull(viewLifecycleOwner) { isRefreshing ->
                swipeRefresh.setRefreshing(isRefreshing)
            }

            swipeRefresh.apply {
                setProgressBackgroundColorSchemeResource(ColorRes.colorCardBackground)
                setColorSchemeResources(ColorRes.colorAccent)
                setOnRefreshListener {
                    refreshData()
                }
            }
        }
    }

    /**
     * Replaces the active filter with the main default, which also resets the filter bar through
     * the filter observer.
     */
    fun refreshDataWithFiltersClear() =
        workflowsViewModel.updateFilters(WorkflowsFilter.mainDefault())

    fun resetEventsData() = workflowsViewModel.resetEventsData()

    companion object Factory {
        private const val EXTRA_FILE_ID = "EXTRA_FILE_ID"

        // The file id may be null; it is stored in the arguments as given and read back through
        // fileId.
        fun newInstance(fileId: String?): WorkflowsFragment {
            val fragment = WorkflowsFragment()
            fragment.arguments = bundleOf(EXTRA_FILE_ID to fileId)
            return fragment
        }
    }
}
