/*
 * Holds one placed signature form field as an immutable serializable record, with its box edges
 * written under the names x1, x2, y1 and y2.
 */
package esignature.model

import app.esignature.model.SignatureDateFormat
import app.esignature.model.SignatureFormFieldFormat
import app.esignature.model.SignatureStatus
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name, not the Kotlin class name, identifies this type wherever a polymorphic
 * serializer writes a type discriminator. Under default settings, decoding requires every property
 * without a default, including digitalSignatureId, which may be null. The last five properties may
 * be omitted. When encoding with default settings, the four nullable defaulted ones are left out
 * while they are null.
 */
@Serializable
@SerialName("com.welsafen.esignature.api.model.SignatureFormField")
data class SignatureFormField(
    val formFieldId: String,
    val workgroupId: String,
    val name: String,
    val assignedTo: String,
    val digitalSignatureId: String?,
    val type: SignatureFormFieldType,
    val createdAt: String,
    val required: Boolean,
    val pageNumber: Int,
    val fontStyle: String,
    val fontWeight: SignatureFontWeightType,
    val fontName: String,
    val fontSize: Float,
    @SerialName("x1")
    val xLeft: Float,
    @SerialName("x2")
    val xRight: Float,
    @SerialName("y1")
    val yTop: Float,
    @SerialName("y2")
    val yBottom: Float,
    val label: String,
    val displayName: String,
    val custom: SignatureFormFieldCustom,
    val dateFormat: SignatureDateFormat,
    val agreementId: String? = null,
    val documentId: String? = null,
    val value: String? = null,
    val status: SignatureStatus? = null,
    // Always written, even when it holds the default value.
    @EncodeDefault
    val infoFormat: SignatureFormFieldFormat = SignatureFormFieldFormat.JSON,
)
