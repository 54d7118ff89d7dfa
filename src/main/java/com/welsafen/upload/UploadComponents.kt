/*
 * Lazily fetches the download controller and queue from Koin through one shared holder, created on
 * first access of either property and reused afterwards.
 */
package com.welsafen.upload

import app.client.DownloadController
import app.client.DownloadQueue
import app.di5.KoinAccess
import org.koin.core.component.inject

internal object UploadComponents {

    private class UploadDependencies : KoinAccess {
        val manager: DownloadController by inject()
        val watcher: DownloadQueue by inject()
    }

    private val dependencies by lazy { UploadDependencies() }

    val uploadManager: DownloadController by lazy { dependencies.manager }

    val transferWatcher: DownloadQueue by lazy { dependencies.watcher }
}
