/*
 * Serializable capability kinds with a wire value and support flag; only UNKNOWN exists.
 */
package capability

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.workflow.model.capabilities.CapabilityType")
enum class CapabilityType(val value: String, val isSupported: Boolean) {
    UNKNOWN("UNKNOWN", false)
}
