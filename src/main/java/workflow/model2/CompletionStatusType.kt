/*
 * Completion outcomes decoded through the custom serializer, so unrecognized strings become
 * UNKNOWN instead of failing.
 */
package workflow.model2

import kotlinx.serialization.Serializable

@Serializable(with = CompletionStatusTypeSerializer::class)
enum class CompletionStatusType(val value: String) {
    APPROVED("APPROVED"),
    REJECTED("REJECTED"),
    UNSET("UNSET"),
    UNKNOWN("UNKNOWN") // Default value for unrecognized inputs
}
