/*
 * Serializable file-or-folder marker used by Item, with its encoded type name fixed by SerialName.
 */
package movecopy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.notifications.api.models.type.movecopy.SourceType")
enum class SourceType {
    FILE, FOLDER
}
