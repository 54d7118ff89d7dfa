/*
 * Serializable participant id paired with that participant's form fields for one review document.
 */
package esignature.model

import kotlinx.serialization.Serializable

@Serializable
data class SignatureReviewDocumentData(
    val participantId: String,
    val formFields: List<SignatureFormField>,
)
