/*
 * Serializable enum of font weight choices; kotlinx.serialization writes each constant by its
 * name.
 */
package esignature.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.esignature.api.model.SignatureFontWeightType")
public enum class SignatureFontWeightType {
    NORMAL, LIGHT, BOLD, ITALIC
}
