/*
 * Wraps an optional ItemAvatar, null by default, for both kotlinx and Java serialization.
 */
package adminaccess.model

import kotlinx.serialization.Serializable

@Serializable
data class LinkedResources(
    val itemAvatar: ItemAvatar? = null
) : java.io.Serializable
