/*
 * Keeps non-ink signatures as PNG files, with one folder per mode under the app's files directory.
 * Each file name, minus ".png", serves as the signature's id. Reads decode every file back into a
 * bitmap Signature, and all disk work runs on the IO dispatcher.
 */
package com.welsafen.esignature.recent.database

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.RectF
import com.welsafen.esignature.SignatureMode
import com.pspdfkit.signatures.Signature
import app.dispatch.DispatcherProvider
import java.io.File
import kotlinx.coroutines.withContext

internal class SignatureFileStorage(
    private val context: Context,
    private val storagePrefix: String,
    private val dispatchers: DispatcherProvider
) {
    private fun getParentFolder(type: SignatureMode): File {
        val typeName = when (type) {
            SignatureMode.NORMAL -> "signatures"
            SignatureMode.INITIALS -> "initials"
        }
        // Example: prefix "app" with INITIALS resolves to filesDir/Signatures/app_initials, which
        // is created on every call if it is missing.
        return context.filesDir.resolve("Signatures/${storagePrefix}_$typeName").apply {
            mkdirs()
        }
    }

    internal fun getStorageFile(name: String, type: SignatureMode): File {
        return getParentFolder(type).resolve("$name.png")
    }

    suspend fun addSignature(signature: Signature, type: SignatureMode): Unit = withContext(dispatchers.io) {
        val bitmap = signature.bitmap ?: error("Only bitmap signatures are supported")
        // The id is the current time in milliseconds as text.
        val outputFile = getStorageFile(System.currentTimeMillis().toString(), type)
        outputFile.outputStream().use {
            // PNG is lossless, so the quality argument of 0 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, it)
        }
    }

    suspend fun getSignatures(type: SignatureMode): List<SignatureWithId> = withContext(dispatchers.io) {
        val parent = getParentFolder(type)
        // A null listing becomes an empty list. A file that fails to decode is skipped, and
        // "12345.png" yields the id "12345".
        return@withContext parent.listFiles().orEmpty().mapNotNull { file ->
            val id = file.name.removeSuffix(".png")
            val bitmap = file.inputStream().use { BitmapFactory.decodeStream(it) } ?: return@mapNotNull null
            Signature.create(
                bitmap,
                RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()),
                null,
                null,
                1f
            ).withId(id)
        }
    }

    suspend fun isEmpty(type: SignatureMode): Boolean = withContext(dispatchers.io) {
        // A folder that cannot be listed counts as empty.
        return@withContext getParentFolder(type).list()?.isEmpty() ?: true
    }

    suspend fun removeSignature(signatureId: String, type: SignatureMode): Boolean = withContext(dispatchers.io) {
        // This returns false when no file with that id exists.
        return@withContext getStorageFile(signatureId, type).delete()
    }
}
