/*
 * Picks images for the document scanner and turns them into local file paths. getPickerIntent
 * builds the gallery request. resolvePickedImage takes the returned Intent and copies the content
 * into a file named from the current Date, falling back to UploadAvailability when the stream
 * cannot be opened. It then emits the path paired with a rotation from PhotoRotator. Work is
 * subscribed on ioScheduler and observed on mainScheduler. fetchLastGalleryImage separately
 * queries MediaStore for the newest image path.
 */
package com.welsafen.mobile.documentscanner

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import com.welsafen.mobile.documentscanner.list.UploadAvailability
import com.welsafen.mobile.documentscanner.list.utils.CacheManager
import com.welsafen.mobile.documentscanner.list.utils.toPair
import com.welsafen.mobile.upload.UploadStorageManager
import photo.PhotoRotator
import rx.Observable
import rx.Scheduler
import java.io.File
import java.io.InputStream
import java.util.Date
import app.text.empty

class ImagePickerHelper(
    private val activity: AppCompatActivity,
    private val cache: CacheManager,
    private val rotator: PhotoRotator,
    private val nameGenerator: (Date) -> File,
    private val mainScheduler: Scheduler,
    private val ioScheduler: Scheduler
) {

    private fun createImageFileName(): File = nameGenerator(Date())

    private fun resolveLocalStoragePhoto(stream: InputStream): Observable<String> {
        // fromCallable is lazy: the file is named and written only when the caller subscribes, and
        // a failed copy reaches the subscriber as onError.
        return Observable.fromCallable {
            val photoFile: File = createImageFileName()

            cache.saveInputStreamToFile(stream, photoFile)

            photoFile.absolutePath
        }
            .observeOn(mainScheduler)
            .subscribeOn(ioScheduler)
    }

    private fun resolveThumbnailStoragePhoto(uri: Uri): Observable<String> = UploadAvailability()
        .makeAvailable(
            createImageFileName().absolutePath,
            uri,
            UploadStorageManager(activity),
            cache.provideImageCachePath(activity)
        )
        .observeOn(mainScheduler)
        .subscribeOn(ioScheduler)

    fun fetchLastGalleryImage(): String {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursor =
            activity.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                MediaStore.Images.Media.DATE_ADDED + " DESC"
            )
        cursor?.use {
            if (it.moveToFirst()) {
                val columnIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                return it.getString(columnIndex) ?: String.empty()
            }
        }
        // An empty string means no cursor, no rows, or a null DATA value. The query runs on the
        // caller's thread.
        return String.empty()
    }

    fun getPickerIntent(): Intent {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        return intent
    }

    fun resolvePickedImage(data: Intent): Observable<Pair<String, Int>> {
        val imageUri = data.data
        var result: Observable<String>? = null

        if (imageUri != null) {
            try {
                val inputStream = activity.contentResolver.openInputStream(imageUri)
                if (inputStream != null) {
                    result = resolveLocalStoragePhoto(inputStream)
                }
            } catch (e: Exception) {
                result = resolveThumbnailStoragePhoto(imageUri)
            }
            result?.let { couple ->
                return couple.toPair { rotator.getImageRotation(it) }
            }
        }
        // Emitted when the Intent carries no URI or the stream opened as null.
        return Observable.empty()
    }
}
