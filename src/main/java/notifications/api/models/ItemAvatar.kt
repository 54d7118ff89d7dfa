/*
 * Innermost avatar layer holding the URL; url defaults to null when absent.
 */
package notifications.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.notifications.api.models.ItemAvatar")
internal data class ItemAvatar(val url: String? = null)
