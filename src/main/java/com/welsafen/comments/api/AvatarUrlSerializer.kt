package com.welsafen.comments.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Maps the avatar URL to and from its nested linked-resources form. */
object AvatarUrlSerializer : KSerializer<String?> {
    /**
     * The wire shape is the nested Self object, not a plain string.
     */
    override val descriptor: SerialDescriptor = Self.serializer().descriptor

    override fun deserialize(decoder: Decoder): String? {
        // A missing linkedResources or itemAvatar level decodes to null.
        return decoder.decodeSerializableValue(Self.serializer()).linkedResources?.itemAvatar?.url
    }

    override fun serialize(encoder: Encoder, value: String?) {
        // A null URL is written as a null value.
        if (value != null) {
            encoder.encodeSerializableValue(Self.serializer(), Self(LinkedResources(ItemAvatar(value))))
        } else {
            encoder.encodeNull()
        }
    }
}
