/*
 * Request body confirming the agreement, serialized under key "consent" and true by default.
 */
package app.esignature.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SignatureAgreementConfirmRequest(
    @SerialName("consent") val accepted: Boolean = true
)
