/*
 * Task kinds under a fixed serial name; each entry's string value is its own name, UNKNOWN
 * included.
 */
package workflow.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.workflow.model.TaskType")
enum class TaskType(val value: String) {
    TODO("TODO"),
    APPROVAL("APPROVAL"),
    REVIEW("REVIEW"),
    UNKNOWN("UNKNOWN");
}
