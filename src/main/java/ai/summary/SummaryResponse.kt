/*
 * Decoded from the JSON field output_text by kotlinx.serialization, and also Java-serializable.
 */
package ai.summary

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SummaryResponse(
    @SerialName("output_text") val outputText: String
) : java.io.Serializable
