/*
 * Converts between byte arrays and hex strings, two characters per byte, using HexByteFormatter
 * for each byte's output.
 */
package codec

/**
 * Codec for ByteArray <-> HexString
 */
object HexCodec {
    fun toByteArray(hexString: String): ByteArray {
        require(hexString.length % 2 == 0) { "Invalid hexadecimal representation of an byte array: [$hexString]." }
        // Input accepts either letter case, but output is always upper-case.
        require(hexString.all { it in '0'..'9' || it in 'a'..'f' || it in 'A'..'F' }) { "Invalid hexadecimal representation of an byte array: [$hexString]." }
        return hexString.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
    }

    fun toHexString(byteArray: ByteArray) = byteArray.joinToString("", transform = HexByteFormatter::invoke)
}
