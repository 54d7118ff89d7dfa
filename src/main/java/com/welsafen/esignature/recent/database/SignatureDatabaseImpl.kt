/*
 * Splits signature storage between two backends. INK signatures go to a named
 * DatabaseSignatureStorage, and all other signatures go to SignatureFileStorage as PNG files.
 * Reads merge both, while writes and removals pick one backend with the same annotation-type test.
 * The database name comes from the prefix plus the mode postfix, so each mode has its own
 * database.
 */
package com.welsafen.esignature.recent.database

import android.content.Context
import com.welsafen.esignature.SignatureMode
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.signatures.Signature
import com.pspdfkit.signatures.storage.DatabaseSignatureStorage

internal class SignatureDatabaseImpl(
    private val context: Context,
    private val databasePrefix: String,
    private val signatureFileStorage: SignatureFileStorage
) : SignatureDatabase {

    /**
     * Example: prefix "app" with NORMAL gives "app_Signatures".
     */
    private fun databaseName(type: SignatureMode): String {
        return databasePrefix + "_" + type.toDatabasePostfix()
    }

    private fun getDatabase(type: SignatureMode): DatabaseSignatureStorage {
        return DatabaseSignatureStorage.withName(context.applicationContext, databaseName(type))
    }

    // Ink signatures live in the built-in database, everything else in file storage
    private fun shouldUseBuiltinDb(signature: Signature): Boolean {
        return signature.annotationType == AnnotationType.INK
    }

    override suspend fun addSignature(signature: Signature, type: SignatureMode) {
        if (shouldUseBuiltinDb(signature)) {
            getDatabase(type).addSignature(signature)
        } else {
            signatureFileStorage.addSignature(signature, type)
        }
    }

    override suspend fun getSignatures(type: SignatureMode): List<SignatureWithId> {
        // Database entries come first and use their numeric id as a string, followed by the
        // file-backed entries whose id is the file name.
        return getDatabase(type).getSignatures().map { signature ->
            signature.withId(signature.id.toString())
        } + signatureFileStorage.getSignatures(type)
    }

    override suspend fun isEmpty(type: SignatureMode): Boolean {
        // The file storage is only checked when the database holds nothing, so a non-empty
        // database answers false without touching the disk.
        return if (getDatabase(type).getSignatures().isEmpty()) {
            signatureFileStorage.isEmpty(type)
        } else {
            false
        }
    }

    /**
     * Removal is routed by the same annotation-type test as addSignature, so the item must be
     * removed through the backend that stored it.
     */
    override suspend fun removeSignature(item: SignatureWithId, type: SignatureMode) {
        if (shouldUseBuiltinDb(item.signature)) {
            getDatabase(type).removeSignature(item.signature)
        } else {
            signatureFileStorage.removeSignature(item.id, type)
        }
    }
}
