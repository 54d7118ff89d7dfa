/*
 * Serializable holder for optional linked resources, which default to null when absent.
 */
package notifications.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.notifications.api.models.Self")
internal data class Self(
  val linkedResources: LinkedResources? = null,
)
