/*
 * Workflow status values serialized under a fixed serial name; each entry's string value equals
 * its own name, including an UNKNOWN entry.
 */
package workflow.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.workflow.model.StatusType")
enum class StatusType(val value: String) {
    NOT_STARTED("NOT_STARTED"),
    IN_PROGRESS("IN_PROGRESS"),
    COMPLETED("COMPLETED"),
    APPROVED("APPROVED"),
    REJECTED("REJECTED"),
    CANCELLED("CANCELLED"),
    BEING_CANCELLED("BEING_CANCELLED"),
    SUSPENDED("SUSPENDED"),
    UNKNOWN("UNKNOWN"),
    ;
}
