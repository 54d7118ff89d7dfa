package esignature.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// The serial name is pinned to the wire name used by the API.
@Serializable
@SerialName("com.welsafen.esignature.api.model.SignatureParticipants")
data class SignatureParticipants(
    val participantId: String,
    val colorCode: String
)
