/*
 * Decodes a list so that any item failing to decode is replaced by a fixed default rather than
 * failing the whole list; encoding writes the plain list form.
 */
package workflow.model2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.builtins.ListSerializer

open class DefaultingListSerializer<T>(
        private val itemSerializer: KSerializer<T>,
        private val defaultValue: T) : KSerializer<List<T>> {
    /**
     * Reused so the descriptor and the encoded shape match an ordinary list of the same items.
     */
    private val listSerializer = ListSerializer(itemSerializer)
    override val descriptor: SerialDescriptor = listSerializer.descriptor

    override fun deserialize(decoder: Decoder): List<T> {
        val castedDecoder = decoder.beginStructure(descriptor)
        val output = mutableListOf<T>()
        loop@ while (true) {
            when (castedDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> {
                    // Any failure while reading an item replaces it with the default value
                    val element = try {
                        val jsonDecoder = castedDecoder as JsonDecoder
                        // Reading the item as one whole element consumes it from the input first,
                        // so a later failure in the item serializer leaves the next index in
                        // place.
                        val jsonElement = jsonDecoder.decodeJsonElement()
                        jsonDecoder.json.decodeFromJsonElement(itemSerializer, jsonElement)
                    } catch (e: Throwable) {
                        // For example, [1, "x", 3] read with an Int serializer and default 0 gives
                        // [1, 0, 3].
                        defaultValue
                    }
                    output.add(element)
                }
            }
        }
        castedDecoder.endStructure(descriptor)
        return output.toList()
    }

    override fun serialize(encoder: Encoder, value: List<T>) {
        listSerializer.serialize(encoder, value)
    }
}
