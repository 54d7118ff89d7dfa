/*
 * Keeps a menu item's badge equal to the number of in-progress workflows under the main default
 * filter. initialize collects service models on the main dispatcher, and refreshBadge emits a
 * SetFilter action with that default filter, so any resulting WorkflowsLoaded state for it updates
 * the badge. uninitialize stops the collection.
 */
package com.welsafen.workflows.ui.notifications

import app.notification.BadgeController
import app.res.ViewIds
import app.workflows.WorkflowFilter
import com.welsafen.workflows.service.WorkflowServiceDefaults
import com.welsafen.workflows.service.WorkflowServiceModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class WorkflowBadgeController : BadgeController(), KoinComponent {

    /**
     * Built on first use with its own Job, so cancelling one launched child leaves the scope
     * usable.
     */
    private val coroutineScope by lazy { CoroutineScope(Dispatchers.Main + Job()) }
    private val bridge by inject<WorkflowServiceDefaults>()
    /**
     * Holds only the collection from initialize, so uninitialize can cancel it.
     */
    private var job: Job? = null

    override fun initialize() {
        job = coroutineScope.launch {
            bridge.receive().collect { model ->
                if (model is WorkflowServiceModel.State.WorkflowsLoaded) {
                    val workflows = model.workflows
                    if (workflows != null) {
                        // Only the default filter's in-progress workflows are counted on the badge
                        if (WorkflowFilter.mainDefault() == model.workflowsFilter) {
                            // For example, five loaded workflows with two in progress set the
                            // badge to 2.
                            val updated = workflows.count { it.isInProgressStatus() }
                            this@WorkflowBadgeController.updateBadge(updated)
                        }
                    } else if (WorkflowFilter.mainDefault() == model.workflowsFilter) {
                        this@WorkflowBadgeController.updateBadge(0)
                    }

                }
            }
        }
    }

    override fun itemId(): Int = ViewIds.menu_tasks_and_workflows

    override fun refreshBadge(lastViewedId: Int?) {
        val myItemId = this.itemId()
        // No action is emitted while this item is the last one viewed.
        if (lastViewedId == null || lastViewedId != myItemId) {
            this.coroutineScope.launch {
                this@WorkflowBadgeController.bridge.emit(
                    WorkflowServiceModel.Action.SetFilter(WorkflowFilter.mainDefault())
                )
            }
        }
    }

    override fun uninitialize() {
        // Does nothing if initialize never ran.
        this.job?.cancel()
    }
}
