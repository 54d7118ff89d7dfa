package capability

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import workflow.model2.RestrictionListSerializer

/**
 * Capability of a single workflow step.
 */
@Serializable
@SerialName("com.example.workflow.model.capabilities.StepCapability")
data class StepCapability(
    @SerialName("name")
    override val type: CapabilityType = CapabilityType.UNKNOWN,

    /** Message to show users if this capability isn't supported */
    override val unsupportedMessage: String,

    /**
     * Restrictions under workflow steps that this capability does not support.
     */
    @Serializable(RestrictionListSerializer::class)
    val unsupportedRestrictions: List<RestrictionApiType>,

    /** Optional URL that the user can be navigated to for a fallback */
    override val fallbackUrl: String? = null,
) : CapabilityInfo
