/*
 * Converts CompletionStatusType to and from a plain string: decoding matches each entry's value,
 * and encoding writes the constant name.
 */
package workflow.model2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CompletionStatusTypeSerializer : KSerializer<CompletionStatusType> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("CompletionStatusType", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): CompletionStatusType {
        val value = decoder.decodeString()
        // Matching is exact and case-sensitive, so "PENDING" or "approved" both decode as UNKNOWN.
        return CompletionStatusType.entries.find { it.value == value } ?: CompletionStatusType.UNKNOWN
    }

    override fun serialize(encoder: Encoder, value: CompletionStatusType) {
        // Every entry's name equals its value, so the written text decodes back to the same
        // constant.
        encoder.encodeString(value.name)
    }
}
