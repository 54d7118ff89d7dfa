/*
 * Serializable wrapper whose optional itemAvatar decodes to null when the key is missing.
 */
package workflow.model2

import kotlinx.serialization.Serializable

@Serializable
data class LinkedResources(
    val itemAvatar: ItemAvatar? = null
)
