/*
 * Factories for workflow analytics events. Names join the private fragments with colon-space, so
 * taskShow yields "Workflow: Task: Show" and filterApply yields "Workflow: Filter: Apply".
 * Arguments are added in one addArguments call that uses AnalyticsArgument values as keys.
 * Nullable inputs such as fileId and the filters are passed through as they are.
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.AnalyticsArgument
import com.welsafen.analytics.AnalyticsEventData

object WorkflowEvents {
    /**
     * These are name fragments, so changing one renames every event built from it.
     */
    private const val WORKFLOW = "Workflow"
    private const val FILTER = "Filter"
    private const val TASK = "Task"
    private const val APPLY = "Apply"
    private const val CLOSE = "Close"
    private const val FINISH = "Finish"
    private const val SHOW = "Show"
    private const val OPEN_FILE = "Open File"

    /**
     * Any of the three filters may be null, and itemCount is sent under item_count, not
     * itemsCount.
     */
    @JvmStatic
    fun show(
        assignmentFilter: String?,
        typeFilter: String?,
        statusFilter: String?,
        itemCount: Int,
    ) = AnalyticsEventData("$WORKFLOW: $SHOW")
        .addArguments(
            AnalyticsArgument.ASSIGNMENT_FILTER.value to assignmentFilter,
            AnalyticsArgument.TYPE_FILTER.value to typeFilter,
            AnalyticsArgument.STATUS_FILTER.value to statusFilter,
            AnalyticsArgument.ITEM_COUNT.value to itemCount,
        )

    /**
     * The step id goes under step_displayed here but under step_finished in taskFinish, so the two
     * events keep the id in different keys.
     */
    @JvmStatic
    fun taskShow(
        stepId: String,
        workflowId: String,
        fileId: String?,
        taskType: String,
        stepCount: Int,
    ) = AnalyticsEventData("$WORKFLOW: $TASK: $SHOW")
        .addArguments(
            AnalyticsArgument.STEP_DISPLAYED.value to stepId,
            AnalyticsArgument.WORKFLOW_ID.value to workflowId,
            AnalyticsArgument.FILE_ID.value to fileId,
            AnalyticsArgument.TASK_TYPE.value to taskType,
            AnalyticsArgument.STEP_COUNT.value to stepCount,
        )

    @JvmStatic
    fun taskFinish(
        stepId: String,
        workflowId: String,
        fileId: String?,
        taskType: String,
        taskStatus: String,
        stepCount: Int,
    ) = AnalyticsEventData("$WORKFLOW: $TASK: $FINISH")
        .addArguments(
            AnalyticsArgument.STEP_FINISHED.value to stepId,
            AnalyticsArgument.WORKFLOW_ID.value to workflowId,
            AnalyticsArgument.FILE_ID.value to fileId,
            AnalyticsArgument.TASK_TYPE.value to taskType,
            AnalyticsArgument.TASK_STATUS.value to taskStatus,
            AnalyticsArgument.STEP_COUNT.value to stepCount,
        )

    /**
     * Carries only workflow_id, with no file or step data.
     */
    @JvmStatic
    fun taskClose(
        workflowId: String,
    ) = AnalyticsEventData("$WORKFLOW: $TASK: $CLOSE")
        .addArguments(
            AnalyticsArgument.WORKFLOW_ID.value to workflowId,
        )

    /**
     * Uses the same workflow_id and file_id keys as taskShow, without the task type or step count.
     */
    @JvmStatic
    fun taskOpenFile(
        workflowId: String,
        fileId: String?,
    ) = AnalyticsEventData("$WORKFLOW: $TASK: $OPEN_FILE")
        .addArguments(
            AnalyticsArgument.WORKFLOW_ID.value to workflowId,
            AnalyticsArgument.FILE_ID.value to fileId,
        )

    /**
     * filterShow, filterClose and filterApply all put the filter under filter_type, so the three
     * events can be matched on that value.
     */
    @JvmStatic
    fun filterShow(
        filterType: String,
    ) = AnalyticsEventData("$WORKFLOW: $FILTER: $SHOW")
        .addArguments(
            AnalyticsArgument.FILTER_TYPE.value to filterType,
        )

    @JvmStatic
    fun filterClose(
        filterType: String,
    ) = AnalyticsEventData("$WORKFLOW: $FILTER: $CLOSE")
        .addArguments(
            AnalyticsArgument.FILTER_TYPE.value to filterType,
        )

    /**
     * The value parameter goes under the generic value key and may be null, while itemCount goes
     * under item_count.
     */
    @JvmStatic
    fun filterApply(
        filterType: String,
        value: String?,
        itemCount: Int,
    ) = AnalyticsEventData("$WORKFLOW: $FILTER: $APPLY")
        .addArguments(
            AnalyticsArgument.FILTER_TYPE.value to filterType,
            AnalyticsArgument.VALUE.value to value,
            AnalyticsArgument.ITEM_COUNT.value to itemCount,
        )
}
