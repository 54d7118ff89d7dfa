package esignature.model

import android.os.Parcelable
import app.esignature.model.SignatureStatus
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// The serial name is pinned to the wire name used by the API.
@Parcelize
@Serializable
@SerialName("com.welsafen.esignature.api.model.SignatureLinkOwner")
data class SignatureLinkOwner(
    val userId: Long,
    val name: String,
    val email: String,
    val signingStatus: SignatureStatus
) : Parcelable
