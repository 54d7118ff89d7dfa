/*
 * Two user kinds whose serialized names, domainUser and externalUser, differ from their entry
 * names.
 */
package app.esignature.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.esignature.api.model.types.SignatureLinkType")
enum class SignatureLinkType {
    @SerialName("domainUser") DOMAIN,
    @SerialName("externalUser") EXTERNAL
}
