package capability

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Capability of a whole workflow; its JSON "name" key fills type, defaulting to UNKNOWN when
 * absent.
 */
@Serializable
@SerialName("com.example.workflow.model.capabilities.WorkflowCapability")
data class WorkflowCapability(
    @SerialName("name")
    override val type: CapabilityType = CapabilityType.UNKNOWN,

    /** Message to show users if this capability isn't supported */
    override val unsupportedMessage: String,

    /** Optional URL that the user can be navigated to for a fallback */
    override val fallbackUrl: String? = null,
) : CapabilityInfo
