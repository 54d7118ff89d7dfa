/*
 * Holds an avatar URL and can be serialized by both kotlinx and Java serialization.
 */
package adminaccess.model

import app.text.empty
import kotlinx.serialization.Serializable

@Serializable
data class ItemAvatar(
    val url: String = empty(),
) : java.io.Serializable
