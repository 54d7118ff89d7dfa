package com.welsafen.mobile.picasso

import com.squareup.picasso.Picasso
import com.squareup.picasso.Request
import com.squareup.picasso.RequestHandler
import com.welsafen.mobile.common.model.LegacyUserProvider
import com.welsafen.mobile.encryption.EncryptUtil
import com.welsafen.mobile.encryption.UserKeyProvider
import cryptoconfig.CipherConfig
import okio.source
import java.io.File
import java.io.FileInputStream

/**
 * Loads "file://" images that were saved encrypted (AppUtils.saveBitmapToFile with encryption on,
 * e.g. cached thumbnails), decrypting them with the current user's keys. Plain image files start
 * with their own format's bytes, never with the cipher stream header, so they are left to Picasso.
 */
class EncryptedFileRequestHandler(private val userProvider: LegacyUserProvider) : RequestHandler() {

    override fun canHandleRequest(data: Request): Boolean {
        val uri = data.uri ?: return false
        val path = uri.path ?: return false
        val file = File(path)
        return uri.scheme == "file" && file.isFile && isEncrypted(file)
    }

    override fun load(request: Request, networkPolicy: Int): Result {
        val stream = UserKeyProvider.generateCrypto(userProvider.get())
            .getCipherInputStream(FileInputStream(File(request.uri.path!!)), EncryptUtil.getCryptoEntity())
        return Result(stream.source(), Picasso.LoadedFrom.DISK)
    }

    private fun isEncrypted(file: File): Boolean = FileInputStream(file).use {
        it.read() == CipherConfig.VERSION.toInt() && it.read() == CipherConfig.ID.toInt()
    }
}
