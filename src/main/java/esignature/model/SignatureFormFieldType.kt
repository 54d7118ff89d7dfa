/*
 * Serializable enum of form field kinds; kotlinx.serialization encodes each constant by its name.
 */
package esignature.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.esignature.api.model.SignatureFormFieldType")
public enum class SignatureFormFieldType {
    SIGNATURE,
    TEXT,
    LIST_BOX,
}
