/*
 * Registers the smart-folder API, upload checker, upload view model and files bridge with Koin. It
 * also provides a lookup of a stored directory row by absolute path.
 */
package com.welsafen.mobile.koin

import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.homepage.SmartUploadFilesBridge
import com.welsafen.mobile.homepage.SmartUploadViewModel
import com.welsafen.seltaria.api.SmartFolderApi
import com.welsafen.seltaria.service.UploadChecker
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val projectFolderSyncModule: Module = module {
    single<SmartFolderApi> { SeltaRiaApiImpl() }
    // The checker gets the Koin definition scope so that it can resolve a Context when it is
    // built.
    single<UploadChecker> { SeltaRiaServiceImpl(scope = this) }
    viewModel { SmartUploadViewModel(app = get()) }
    single { SmartUploadFilesBridge() }
}

/**
 * Never returns null: a path with no stored row throws a RuntimeException that names the path.
 */
internal fun findByPath(path: String) = WelsafenAppObj
    .appObject
    .directoryDbHelper
    .getRowAtAbsolutePath(path)
    ?: throw RuntimeException("Path not found, $path")
