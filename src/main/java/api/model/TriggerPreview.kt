/*
 * Serializable model that pairs a previewId, encoded by PreviewDataIdSerializer, with a
 * StatusType.
 */
package api.model

import kotlinx.serialization.Serializable

@Serializable
data class TriggerPreview(
    @Serializable(with = PreviewDataIdSerializer::class)
    val previewId: String,
    val status: StatusType,
)
