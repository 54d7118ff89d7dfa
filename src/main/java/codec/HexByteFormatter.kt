package codec

import java.util.Locale

/**
 * Formats a byte as a two-digit upper-case hex string
 */
object HexByteFormatter {
    /**
     * The byte goes through toUByte so -1 prints "FF", not a negative number. Single digits are
     * padded, so 10 gives "0A".
     */
    operator fun invoke(it: Byte) =
        it.toUByte().toUInt().toString(16).padStart(2, '0').uppercase(Locale.ROOT)
}
