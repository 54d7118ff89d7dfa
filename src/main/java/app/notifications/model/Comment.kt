/*
 * Serializable comment whose text travels under the key "commentText". The class serial name
 * identifies it in polymorphic data.
 */
package app.notifications.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.notifications.api.models.type.commentary.Comment")
data class Comment(
    @SerialName("commentText")
    val text: String
)
