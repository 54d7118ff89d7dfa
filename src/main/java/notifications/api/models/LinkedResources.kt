/*
 * Middle avatar layer; itemAvatar defaults to null, so decoding tolerates its absence.
 */
package notifications.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.notifications.api.models.LinkedResources")
internal data class LinkedResources(val itemAvatar: ItemAvatar? = null)
