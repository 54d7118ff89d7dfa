/*
 * Decrypts stored files with DecryptUtil. It either reads a photo's EXIF rotation from a
 * short-lived decrypted copy, or builds the plain file used to upload to a cloud path.
 */
package com.welsafen.scheduler.utils

import android.content.Context
import com.welsafen.mobile.common.FileFactory
import com.welsafen.mobile.encryption.CryptoException
import com.welsafen.mobile.encryption.DecryptUtil
import com.welsafen.mobile.fileprovider.WelsafenFileProvider
import com.welsafen.mobile.offlinesync.OfflineSyncUploads
import com.welsafen.mobile.upload.UploadFiles
import com.welsafen.mobile.utils.AppUtils
import com.welsafen.mobile.utils.ExifOrientationReader
import com.welsafen.user.User2
import java.io.File

class FileDecryptor(private val filesFactory: FileFactory) {

    /**
     * Decrypts the file into an internal copy and exposes it through the file provider as a
     * content URI. It reads the orientation from that URI and then deletes the copy. A
     * CryptoException gives 0.
     */
    fun decryptImageAndReadRotation(context: Context, path: String, imageUtils:  ExifOrientationReader): Int {
        try {
            val decryptedFile = AppUtils.getInternalDecryptedFile(path, context)
            DecryptUtil.decrypt(filesFactory.fromPath(path), decryptedFile, context)
            val uri = WelsafenFileProvider.provide(context, decryptedFile)
            val contentResolver = context.contentResolver
            val orientationNumber = imageUtils.getCameraPhotoOrientation(uri, contentResolver)
            decryptedFile.delete()
            return orientationNumber
        } catch (e: CryptoException) {
            // an image that cannot be decrypted is treated as not rotated
        }

        return 0
    }

    @Throws(CryptoException::class)
    fun decrypted(context: Context, cloudPath: String, sourcePath: String, user: User2): File {
        try {
            //we have to clean up somehow
            val file = UploadFiles.newFile(context, cloudPath, user)
            // Removes any leftover file at the target path before decryption writes to it.
            file.delete()
            DecryptUtil.decrypt(filesFactory.fromPath(sourcePath), file, context, user)
            return file

        } catch (e: CryptoException) {
            // On a decryption failure, both the target file and the encrypted source are deleted.
            // The path is then reported to OfflineSyncUploads as uploaded, and the exception is
            // rethrown.
            UploadFiles.newFile(context, cloudPath, user).delete()
            filesFactory.fromPath(sourcePath).delete()
            OfflineSyncUploads.onUploaded(cloudPath, context, user)
            throw e
        }

    }

}
