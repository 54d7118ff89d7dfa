/*
 * Reads and writes a nullable avatar URL as the nested Self, LinkedResources, ItemAvatar object,
 * so callers handle a plain string.
 */
package notifications.api.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Maps an avatar URL to and from its nested `linkedResources.itemAvatar.url` form.
 */
internal object AvatarUrlSerializer : KSerializer<String?> {
    override val descriptor: SerialDescriptor = Self.serializer().descriptor

    override fun serialize(encoder: Encoder, value: String?) {
        if (value != null) {
            val wrapped = Self(LinkedResources(ItemAvatar(value)))
            encoder.encodeSerializableValue(Self.serializer(), wrapped)
        } else {
            // A null URL is written as null, not as an empty wrapper.
            encoder.encodeNull()
        }
    }

    override fun deserialize(decoder: Decoder): String? {
        val self = decoder.decodeSerializableValue(Self.serializer())
        // A missing linkedResources, itemAvatar or url yields null rather than an error.
        return self.linkedResources?.itemAvatar?.url
    }
}
