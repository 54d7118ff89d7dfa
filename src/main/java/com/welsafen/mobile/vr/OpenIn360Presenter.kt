/*
 * Chooses where a 360 preview bitmap comes from and tells the view when it is ready. init first
 * tries a file already on the device, decrypting it into a temporary copy when local encryption is
 * on. It falls back to the remote image loader if no such file exists or decoding fails. Both
 * paths store preview360Bitmap before calling openPreview. onDestroy cancels any pending remote
 * load and removes the decrypted copy.
 */
package com.welsafen.mobile.vr

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.welsafen.analytics.events.PreviewEvents
import com.welsafen.mobile.common.model.UserSettings
import com.welsafen.mobile.model.FileRow
import com.welsafen.mobile.preview.image.ImagePreviewLoader
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import java.io.File
import java.io.FileNotFoundException

class OpenIn360Presenter(
    private val view: OpenIn360View,
    private val fileRow: FileRow,
    private val previewImageLoader: ImagePreviewLoader,
    private val userSettings: UserSettings,
    private val helper: OpenIn360PreviewHelper = OpenIn360PreviewHelper(),
    private val bitmapHelper: BitmapHelper = BitmapHelper()
) {
    private var fetchFile: File? = null

    /**
     * The activity reads this once the preview fragment opens, and reading it before either load
     * path assigns it throws.
     */
    lateinit var preview360Bitmap: Bitmap

    /**
     * Kept as one instance so onDestroy can cancel exactly the request it was handed to.
     */
    private val targetReference: Target = object : Target {
        override fun onBitmapFailed(
            e: Exception?,
            errorDrawable: Drawable?
        ) {
            helper.dismissDialog()
            view.previewLoadFailure()
            PreviewEvents.createError().log()
        }

        override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom?) {
            preview360Bitmap = bitmap
            helper.dismissDialog()
            PreviewEvents.createLoadedCFS(fileRow.path, bitmap).log()
            view.openPreview()
        }

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) = Unit
    }

    private fun createBitmapFromFileRow(context: Context) {
        val intent = helper.createOpenPreviewIntent(context, fileRow)
        fetchFile = helper.fetchFile(context, intent)
        val absolutePath = fetchFile?.absolutePath ?: throw FileNotFoundException()
        preview360Bitmap = bitmapHelper.getResizedBitmap(absolutePath)

        if (fileRow.local == 1) {
            PreviewEvents.createLoadedOffline(absolutePath).log()
        } else {
            PreviewEvents.createLoadedLocal(absolutePath).log()
        }
    }

    private fun loadFromCFS(context: Context) {
        // Both Target callbacks dismiss this dialog.
        helper.waitForPreview(context)
        previewImageLoader.loadFromCfsToBitmap(fileRow, targetReference)
    }

    fun init(context: Context) {
        if (helper.isPreviableIn360(context, fileRow)) {
            try {
                createBitmapFromFileRow(context)
                view.openPreview()
            } catch (e: BitmapLoadException) {
                loadFromCFS(context)
            }
        } else {
            loadFromCFS(context)
        }
    }

    fun onDestroy() {
        previewImageLoader.cancelOngoingRequest(targetReference)
        // fetchFile is only set on the local path, and with encryption on it points at the
        // decrypted internal copy, so that copy is what gets removed.
        if (userSettings.encryptLocalFiles && fetchFile?.exists() == true) {
            fetchFile?.delete()
        }
    }
}
