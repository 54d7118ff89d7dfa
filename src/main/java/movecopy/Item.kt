/*
 * Serializable path paired with a SourceType, with its encoded type name fixed by SerialName.
 */
package movecopy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.notifications.api.models.type.movecopy.Item")
data class Item(val path: String, val type: SourceType)
