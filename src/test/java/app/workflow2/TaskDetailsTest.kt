package app.workflow2

import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream
import org.junit.Test
import workflow.model.TaskStatus
import workflow.model.TaskType

/** A step goes into the completion and comment dialogs' arguments as a Serializable. */
class TaskDetailsTest {

    @Test
    fun aStepWithARestrictionIsWritten() {
        val step = TaskDetails(
            "s1", "Review", "", TaskType.REVIEW, TaskStatus.IN_PROGRESS, 0L, 0L, null, false,
            emptyList(), emptyList(), emptyList(),
            Restriction(listOf(TaskRestrictionType.DISABLE_ACTIONS), "Update the app", null)
        )
        ObjectOutputStream(ByteArrayOutputStream()).use { it.writeObject(step) }
    }
}
