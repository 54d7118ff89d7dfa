/*
 * Standard-alphabet Base64 helpers; decoding throws IllegalArgumentException on malformed input.
 */
package app.text

import java.util.Base64

fun ByteArray.toBase64(): String = Base64.getEncoder().encodeToString(this)

fun String.fromBase64(): ByteArray {
    return Base64.getDecoder().decode(this)
}
