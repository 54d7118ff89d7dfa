/*
 * Lists the actions that can complete a task, serialized by constant name under a fixed serial
 * name.
 */
package workflow.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.workflow.model.CompleteTaskActionType")
enum class CompleteTaskActionType(val value: String) {
    COMPLETE("COMPLETE"),
    REVIEW("REVIEW"),
    REJECT("REJECT")
}
