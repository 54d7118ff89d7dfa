/*
 * Handles the file side of the 360 preview. It decides whether a usable copy exists on the device,
 * encodes that choice into a view intent, and turns the intent back into a readable file.
 * createOpenPreviewIntent and fetchFile must agree on the format. With local encryption the data
 * is a file URI, otherwise a local: or preview: prefix followed by a path or preview id. It also
 * owns the progress dialog shown during remote loads.
 */
package com.welsafen.mobile.vr

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.welsafen.mobile.R
import com.welsafen.mobile.common.model.UserSettings
import com.welsafen.mobile.model.FileRow
import com.welsafen.mobile.openfile.FileDecryptor
import com.welsafen.mobile.utils.AppUtils
import java.io.File
import java.io.FileNotFoundException

class OpenIn360PreviewHelper(private val progressDialogHelper: ProgressDialogHelper = ProgressDialogHelper()) {
    fun waitForPreview(context: Context) {
        progressDialogHelper.create(context, R.string.progressing)
    }

    fun isPreviableIn360(context: Context, fileRow: FileRow): Boolean {
        // local == 1 checks the downloaded file by path, and any other value checks the cached
        // preview keyed by previewLocalRevEid.
        return if (fileRow.local == 1) {
            AppUtils.getLocalFile(context, 1, fileRow.path).exists()
        } else {
            AppUtils.getThumbFileLocalFile(fileRow.previewLocalRevEid, context).exists()
        }
    }

    /**
     * Only used so the player's loadMedia receives an intent alongside the bitmap.
     */
    fun createDummyIntent(): Intent {
        val intentUri = Uri.parse("")
        return Intent().apply {
            action = Intent.ACTION_VIEW
            data = intentUri
        }
    }

    fun createOpenPreviewIntent(context: Context, fileRow: FileRow): Intent {
        val userSettings = UserSettings.get()
        val previewLocalRevEid = fileRow.previewLocalRevEid

        val intentUri = if (userSettings.encryptLocalFiles) {
            val file = if (fileRow.local == 1) {
                AppUtils.getLocalFile(context, fileRow.local, fileRow.path)
            } else {
                AppUtils.getThumbFileLocalFile(previewLocalRevEid, context)
            }
            Uri.fromFile(file)
        } else {
            if (fileRow.local == 1) {
                Uri.parse("local:" + fileRow.path)
            } else {
                Uri.parse("preview:$previewLocalRevEid")
            }
        }
        return Intent().apply {
            action = Intent.ACTION_VIEW
            data = intentUri
        }
    }

    fun onDestroy() {
        dismissDialog()
    }

    fun dismissDialog() {
        progressDialogHelper.clear()
    }

    fun fetchFile(context: Context, intent: Intent): File {
        val userSettings = UserSettings.get()
        val intentUri = intent.data ?: throw FileNotFoundException()

        // limit = 2 keeps any colons after the prefix, so local:a:b splits into local and a:b.
        val uriArray = intentUri.toString().split(":", limit = 2)
        val returnFile: File

        // Checked first because a file URI carries neither prefix. The encrypted source is
        // decrypted into an internal file, which the presenter deletes on destroy.
        if (userSettings.encryptLocalFiles) {
            val srcFile = File(intentUri.path ?: throw FileNotFoundException())
            returnFile = AppUtils.getInternalDecryptedFile(intentUri.path, context)
            FileDecryptor().decrypt(srcFile, returnFile, context)
        } else if (uriArray[0] == "local") {
            returnFile = AppUtils.getLocalFile(context, 1, uriArray[1])
        } else {
            returnFile = AppUtils.getThumbFileLocalFile(uriArray[1], context)
        }

        // Covers all three branches, including a decrypted output that was never written.
        if (!returnFile.exists()) {
            throw FileNotFoundException()
        }

        return returnFile
    }
}
