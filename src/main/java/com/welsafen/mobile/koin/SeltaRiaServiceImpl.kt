/*
 * Decides whether a path may be uploaded by reading the file's editable flag. It tries the remote
 * lookup first and falls back to the local directory row.
 */
package com.welsafen.mobile.koin

import android.content.Context
import com.welsafen.mobile.api.services.FileService
import com.welsafen.seltaria.service.UploadChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.scope.Scope
import timber.log.Timber

class SeltaRiaServiceImpl(scope: Scope) : UploadChecker {

    /**
     * Created once per checker from the Context resolved through the scope passed in.
     */
    private val service = FileService(scope.get<Context>())

    override suspend fun canUpload(path: String): Boolean {
        // A path missing both remotely and locally makes findByPath throw inside onErrorReturn.
        // That failure, like any other, is caught here and yields false.
        return runCatching {
            withContext(Dispatchers.IO) {
                service
                    .getFileByPath(path)
                    // Falls back to the locally stored row when the remote lookup fails
                    .onErrorReturn { findByPath(path) }
                    .map { it.isEditable }
                    .doOnError { Timber.e(it, "Get file by path($path) error") }
                    .toBlocking()
                    .first()
            }
        }.getOrNull() ?: false
    }
}
