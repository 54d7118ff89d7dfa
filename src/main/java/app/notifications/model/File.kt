/*
 * Serializable file entry from notification data. Its fields keep their Kotlin names as keys, and
 * the class serial name identifies its type.
 */
package app.notifications.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.notifications.api.models.type.commentary.File")
data class File(
    val name: String,
    val parentPath: String,
    val entryId: String,
    val groupId: String
)
