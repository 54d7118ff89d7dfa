/*
 * Wraps a name and a Uri in an UploadItem and returns an Observable that, when subscribed, emits
 * the String returned by UploadStorageManager.makeFileAvailableOnLocalPath for the given path.
 */
package com.welsafen.mobile.documentscanner.list

import android.net.Uri
import com.welsafen.mobile.upload.UploadItem
import com.welsafen.mobile.upload.UploadStorageManager
import rx.Observable

class UploadAvailability {
    fun makeAvailable(
        name: String,
        uri: Uri,
        uploadStorageManager: UploadStorageManager,
        path: String
    ): Observable<String> {
        val uploadItem = UploadItem(name, uri)

        return validate(
            uploadStorageManager,
            uploadItem,
            path
        )
    }

    private fun validate(
        uploadStorageManager: UploadStorageManager,
        fileToUpload: UploadItem,
        path: String
    ): Observable<String> {
        // The map runs once per subscriber, on the subscribing thread unless a scheduler is
        // applied, and any exception thrown inside it becomes onError.
        return Observable.just(fileToUpload)
            .map {
                uploadStorageManager.makeFileAvailableOnLocalPath(
                    path,
                    true,
                    fileToUpload,
                    false
                )
            }
    }
}
