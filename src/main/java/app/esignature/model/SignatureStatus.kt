/*
 * Serializable lifecycle states written by entry name; only IN_PROGRESS differs, serialized as
 * INPROGRESS without the underscore.
 */
package app.esignature.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.esignature.api.model.types.SignatureStatus")
enum class SignatureStatus { DRAFT, PENDING, @SerialName("INPROGRESS") IN_PROGRESS, SENT_FOR_DIGITAL_SIGN, COMPLETED, DECLINED, CANCELLED, FAILED, EXPIRED }
