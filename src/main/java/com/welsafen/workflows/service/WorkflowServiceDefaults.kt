/*
 * Supplies the bridge's starting state: an empty WorkflowsLoaded with no list and no filter.
 */
package com.welsafen.workflows.service

import com.welsafen.services.ServiceStateHost

class WorkflowServiceDefaults: ServiceStateHost<WorkflowServiceModel.State, WorkflowServiceModel.Action>() {
    override val initialServiceState: WorkflowServiceModel.State
        get() = WorkflowServiceModel.State.WorkflowsLoaded(null, null)
}
