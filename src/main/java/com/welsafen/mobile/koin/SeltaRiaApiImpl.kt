/*
 * Fetches the smart-folder list from the remote file-system service. It blocks on an IO thread
 * until the first emission and wraps the outcome in a Result.
 */
package com.welsafen.mobile.koin

import com.welsafen.mobile.api.retrofit.FileSystemServiceProvider
import com.welsafen.seltaria.api.SmartFolderApi
import com.welsafen.seltaria.api.SmartFolderResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class SeltaRiaApiImpl : SmartFolderApi {

    override suspend fun getAll(): Result<List<SmartFolderResponse>> {
        // Errors are logged but still rethrown by first(), so runCatching turns them into a failed
        // Result.
        return runCatching {
            withContext(Dispatchers.IO) {
                FileSystemServiceProvider.getInstance().service
                    .seltaRia
                    .doOnError {
                        Timber.e(it, "Get all smart folders error")
                    }
                    .toBlocking()
                    .first()
            }
        }
    }
}
