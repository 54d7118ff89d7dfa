/*
 * Holds a link expiry as two strings, written under the keys type and value rather than property
 * names.
 */
package uploadlink2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.uploadlinkapi.model.Expiry")
data class Expiry(
    @SerialName("type") val expiryType: String,
    @SerialName("value") val date: String
) : java.io.Serializable
