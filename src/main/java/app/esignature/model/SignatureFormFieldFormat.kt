/*
 * Serializable set of three form-field formats, each written under its own entry name.
 */
package app.esignature.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.esignature.api.model.types.SignatureFormFieldFormat")
enum class SignatureFormFieldFormat { JSON, XML, TEXT }
