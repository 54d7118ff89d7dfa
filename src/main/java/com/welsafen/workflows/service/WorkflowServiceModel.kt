/*
 * Defines the messages on the workflow service bridge: the States the service emits and the
 * Actions it receives.
 */
package com.welsafen.workflows.service

import app.tasks.ui.ListItemWrapper
import app.workflows.WorkflowFilter

sealed class WorkflowServiceModel {
    sealed class State : WorkflowServiceModel() {
        /**
         * A null list with a null filter is the cleared or initial state, which both Reset and the
         * defaults produce.
         */
        class WorkflowsLoaded(val workflows: List<ListItemWrapper<*>>?, val workflowsFilter: WorkflowFilter?) : State()
        class Failed(val error: Throwable) : State()
        class Loading(val workflowsFilter: WorkflowFilter?) : State()
    }

    sealed class Action : WorkflowServiceModel() {
        class SetFilter(val filter: WorkflowFilter) : Action()
        data object Reset: Action()
    }
}
