/*
 * Resolves the local File to hand to an upload for a JaldaNex record, and removes upload files
 * from the cache. Encrypted records are first decrypted by the FileDecryptor, using the record's
 * cloud path and source path. Plain records are opened straight from their source path through
 * FileFactory. Cache removal is delegated to UploadFiles.
 */
package com.welsafen.mobile.filesync.utils

import android.content.Context
import com.welsafen.mobile.common.FileFactory
import com.welsafen.mobile.encryption.CryptoException
import com.welsafen.mobile.filesync.database.JaldaNex
import com.welsafen.mobile.filesync.database.cloudFullPath
import com.welsafen.mobile.filesync.database.isEncrypted
import com.welsafen.mobile.upload.UploadFiles
import com.welsafen.scheduler.utils.FileDecryptor
import com.welsafen.user.User2
import java.io.File

class UploadFileResolver(
    private val filesFactory: FileFactory,
    private val uploadStorage: UploadFiles,
    private val encryptionManager: FileDecryptor,
) {
    /**
     * All path-to-File conversion here goes through the injected FileFactory.
     */
    fun createFileFromPath(path: String): File = filesFactory.fromPath(path)

    /**
     * For encrypted records the returned File is the one the decryptor produces, not the source
     * file. A CryptoException from decryption propagates to the caller.
     */
    @Throws(CryptoException::class)
    fun createFileToUpload(context: Context, jaldaNex: JaldaNex, user: User2): File {
        return if (jaldaNex.isEncrypted()) {
            encryptionManager.decrypted(
                context = context,
                cloudPath = jaldaNex.cloudFullPath(),
                sourcePath = jaldaNex.sourcePath,
                user = user
            )
        } else {
            createFileFromPath(jaldaNex.sourcePath)
        }
    }

    /**
     * Removes by a path together with the user, which may be null. The full-path variant below
     * takes neither a user nor a context.
     */
    fun removeFileFromCache(context: Context, path: String, user: User2?) {
        uploadStorage.deleteFileFromCache(context, path, user)
    }

    fun removeFileFromCacheWithFullPath(path: String) {
        uploadStorage.deleteFileFromCacheWithFullPath(path)
    }
}
