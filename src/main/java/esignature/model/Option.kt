/*
 * Serializable wrapper holding one string option value under a fixed serial name.
 */
package esignature.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.esignature.api.model.Option")
data class Option(val value: String)
