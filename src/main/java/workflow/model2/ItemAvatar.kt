/*
 * Serializable holder for an optional avatar URL, which decodes to null when the key is missing.
 */
package workflow.model2

import kotlinx.serialization.Serializable

@Serializable
data class ItemAvatar(
    val url: String? = null
)
