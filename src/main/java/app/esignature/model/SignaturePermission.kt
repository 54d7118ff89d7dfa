/*
 * Three roles serialized by entry name, except CARBON_COPY, which reads and writes as CC.
 */
package app.esignature.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.esignature.api.model.types.SignaturePermission")
enum class SignaturePermission{
    APPROVER, SIGNER, @SerialName("CC") CARBON_COPY
}
