/*
 * Reads and writes enum constants as strings using names from AlternateNames. A per-constant
 * lookup is built once from the descriptor's element annotations. Decoding searches those names,
 * and encoding writes the first one.
 */
package app.common.util

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer able to resolve enum constants by their alternate names if specified by
 * [AlternateNames] annotation.
 */
abstract class LookupEnumSerializer<T : Enum<T>>(
    val values: Array<T>,
    private val defaultValue: T,
    override val descriptor: SerialDescriptor
) : KSerializer<T> {

    /**
     * Only the first annotation on each element is checked; if it is not AlternateNames, that
     * constant's names are null. Pairs stay in enum order.
     */
    private val lookup = values.mapIndexed { index, enumValue ->
        val names = descriptor.getElementAnnotations(index)
            .firstOrNull()
            ?.let { (it as? AlternateNames)?.names }

        Pair(enumValue, names)
    }

    /**
     * Only alternate names are matched, never the constant's own name, so an unmatched string
     * decodes to defaultValue. If two constants share a name, the earlier one wins.
     */
    override fun deserialize(decoder: Decoder): T = decoder
        .decodeString()
        .let { value ->
            lookup.firstOrNull { it.second?.contains(value) == true }
        }
        ?.first
        ?: defaultValue

    /**
     * Writes the first alternate name; a constant with no annotation or an empty names list falls
     * back to value.name.
     */
    override fun serialize(encoder: Encoder, value: T) {
        lookup
            .firstOrNull { it.first == value }
            ?.second
            ?.firstOrNull()
            .let { encoder.encodeString(it ?: value.name) }
    }
}
