/*
 * Serializable holder for a custom form field's option list, plus optional default and placeholder
 * strings.
 */
package esignature.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.esignature.api.model.SignatureFormFieldCustom")
public data class SignatureFormFieldCustom(
    val options: List<Option>,
    val defaultOption: String? = null,
    val optionPlaceholder: String? = null,
)
