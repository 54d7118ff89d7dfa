/*
 * Builds the Koin module with one FileTransferWatcher as DownloadQueue and one FileUploadManager
 * as DownloadController. The manager's other dependencies come from the Koin graph, while the
 * scope launcher and callbacks are passed in.
 */
package com.welsafen.upload.manager

import app.client.ClientUser
import app.client.DownloadController
import app.client.DownloadQueue
import app.client.ScopeLauncher
import org.koin.core.module.Module
import org.koin.dsl.module

fun createManagerModule(
    scopeProvider: ScopeLauncher,
    unauthorizedCallback: (ClientUser) -> Unit,
    largeFileUploadSupportProvider: suspend () -> Boolean
): Module = module {
    single<DownloadQueue> {
        // The same singleton is injected into the manager as its watcher.
        FileTransferWatcher(log = get())
    }

    single<DownloadController> {
        FileUploadManager(
            queue = get(),
            db = get(),
            fileAccess = get(),
            clientContractProvider = get(),
            scopeProvider = scopeProvider,
            watcher = get(),
            unauthorizedCallback = unauthorizedCallback,
            largeFileUploadSupportProvider = largeFileUploadSupportProvider,
            log = get(),
        )
    }
}
