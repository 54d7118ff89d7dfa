/*
 * Serializable restriction kinds, each carrying a string value identical to its constant's name.
 */
package capability

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.workflow.model.capabilities.RestrictionApiType")
enum class RestrictionApiType(val value: String) {
    UNKNOWN("UNKNOWN"),
    DISABLE_STEP("DISABLE_STEP"),
    DISABLE_STEP_ACTIONS("DISABLE_STEP_ACTIONS")
}
