/*
 * Lets a String field be read and written as a PreviewData object: decoding unwraps the id, and
 * encoding wraps the string, so "abc" becomes {"id":"abc"} in JSON.
 */
package api.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PreviewDataIdSerializer : KSerializer<String> {
    /**
     * Reuses PreviewData's descriptor so the declared shape matches the object that is actually
     * encoded.
     */
    override val descriptor: SerialDescriptor = PreviewData.serializer().descriptor

    override fun deserialize(decoder: Decoder): String =
        decoder.decodeSerializableValue(PreviewData.serializer()).id

    override fun serialize(encoder: Encoder, value: String) =
        encoder.encodeSerializableValue(PreviewData.serializer(), PreviewData(value))
}
