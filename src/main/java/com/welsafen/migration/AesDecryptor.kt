/*
 * Decrypts Base64 AES/CBC ciphertext under a fixed key that is built lazily on first use, with the
 * IV passed as separate Base64 text; any failure, such as bad padding or a wrong IV length, yields
 * String.empty() instead of an exception.
 */
package com.welsafen.migration

import android.util.Base64
import app.text.empty
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

internal class AesDecryptor {

    private val transformation: String = "AES/CBC/PKCS5Padding"
    private val secretKeySpec: SecretKeySpec by lazy {
        SecretKeySpec("PLACEHOLDER_KEY!".toByteArray(), "AES")
    }

    fun decrypt(rawData: String, rawIV: String): String = try {
        val iv = Base64.decode(rawIV.toByteArray(), Base64.DEFAULT)

        val cipher = Cipher.getInstance(transformation).apply {
            init(Cipher.DECRYPT_MODE, secretKeySpec, IvParameterSpec(iv))
        }

        val encrypted = Base64.decode(rawData.toByteArray(), Base64.DEFAULT)
        // The decrypted bytes are decoded with the platform default charset.
        String(cipher.doFinal(encrypted))
    } catch (error: Throwable) {
        String.empty()
    }
}
