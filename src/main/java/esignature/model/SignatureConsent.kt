/*
 * Serializable consent text; the property description maps to the JSON key consent.
 */
package esignature.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.esignature.api.model.SignatureConsent")
data class SignatureConsent(@SerialName("consent")val description: String)
