/*
 * One document entry in a review; its JSON "currentParticipant" object deserializes into data.
 */
package esignature.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SignatureReviewDocument(
    val entryId: String,
    val documentId: String,
    @SerialName("currentParticipant") val data: SignatureReviewDocumentData
)
