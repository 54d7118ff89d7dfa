/*
 * Serializable move-or-copy choice, with its encoded type name fixed by SerialName.
 */
package movecopy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.notifications.api.models.type.movecopy.MoveCopyAction")
enum class MoveCopyAction {
    MOVE, COPY
}
