/*
 * Serializable agreement review holding its participants and documents; the JSON key "documents"
 * is read into and written from reviewDocuments.
 */
package esignature.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SignatureReview(
    val agreementName: String,
    val agreementId: String,
    val workgroupId: String,
    val participants: List<SignatureParticipants>,
    @SerialName("documents") val reviewDocuments: List<SignatureReviewDocument>
)
