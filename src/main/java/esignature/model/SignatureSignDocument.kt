/*
 * Serializable payload holding a nullable participant id and its form fields, under a fixed serial
 * name.
 */
package esignature.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.esignature.api.model.SignatureSignDocument")
data class SignatureSignDocument(
    val participantId: String?,
    val formFields: List<SignatureFormField>
)
