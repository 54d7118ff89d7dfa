package app.workflows

import java.io.Serializable
import workflow.model.TaskStatus
import workflow.model.TaskType
import workflow.model.WorkflowFilter as WorkflowFilterType
import workflow.model.WorkflowStatus

sealed class WorkflowFilter : Serializable {

    /**
     * tasks assigned to me filter
     */
    data class TasksAssignedToMe(
        val status: TaskStatus? = null,
        val taskType: TaskType? = null
    ): WorkflowFilter() {

        companion object {
            fun default(): TasksAssignedToMe {
                return TasksAssignedToMe(status = TaskStatus.IN_PROGRESS)
            }
        }
    }

    /**
     * workflows I created filter
     */
    data class WorkflowsICreated(
        val status: WorkflowStatus? = null
    ): WorkflowFilter() {

        companion object {
            fun default(): WorkflowsICreated {
                return WorkflowsICreated(status = WorkflowStatus.IN_PROGRESS)
            }
        }
    }

    /**
     * Workflows for file filter
     */
    data class WorkflowsForFile(
        val fileId: String,
        val filterType : WorkflowFilterType
    ): WorkflowFilter() {

        companion object {
            /**
             * A file's filter starts at MY_WORKFLOWS for the given fileId.
             */
            fun default(fileId: String): WorkflowsForFile {
                return WorkflowsForFile(
                    fileId = fileId,
                    filterType = WorkflowFilterType.MY_WORKFLOWS
                )
            }
        }
    }

    companion object {
        /**
         * The main default is tasks assigned to me with status IN_PROGRESS and a null task type.
         */
        fun mainDefault(): TasksAssignedToMe {
            return TasksAssignedToMe.default()
        }

        fun fileDefault(fileId: String): WorkflowsForFile {
            return WorkflowsForFile.default(fileId)
        }
    }
}
