/*
 * Wires link-file handling into Koin: a content parser feeds the link-processing use case, which
 * the create and open view models receive along with parameters the caller passes, and a singleton
 * handler gates opening.
 */
package com.welsafen.linkfiles.di

import com.welsafen.commons.di.lazyKoin
import com.welsafen.linkfiles.contract.OpenLinkFileController
import com.welsafen.linkfiles.contract.OpenLinkFileHandler
import com.welsafen.linkfiles.ui.create.CreateLinkFileViewModel
import com.welsafen.linkfiles.ui.create.CreateLinkFileViewModel.FileListing
import com.welsafen.linkfiles.ui.open.InternetShortcutParser
import com.welsafen.linkfiles.ui.open.OpenLinkFileViewModel
import com.welsafen.linkfiles.ui.open.ProcessLinkFileUseCase
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import app.dispatch.DispatcherProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import app.resources2.FileProvider
import app.resources2.FileSelectionRequest
import app.resources2.LinkDownloader
import app.resources2.LinkFileCreator
import app.prefs.AppSettings

/**
 * With createdAtStart false, nothing here is built when Koin starts, only on first request.
 */
public fun getLinkFilesModule(): Module = module(createdAtStart = false) {
    // The parser and use case are delegates, not Koin definitions; each is invoked with the
    // current scope to resolve its dependencies.
    val linkFileContentParser by lazyKoin { InternetShortcutParser() }
    val processLinkFileUseCase by lazyKoin {
        ProcessLinkFileUseCase(
            get<DispatcherProvider>(),
            get<AppSettings>(),
            get<LinkDownloader>(),
            get<FileProvider>(),
            linkFileContentParser(this),
        )
    }
    // Callers must pass a FileListing as a parameter; the other arguments resolve from the graph.
    viewModel { params ->
        CreateLinkFileViewModel(
            fileListing = params.get<FileListing>(),
            fileCreator = get<LinkFileCreator>(),
            processLinkFileUseCase = processLinkFileUseCase(this),
        )
    }
    viewModel { params ->
        OpenLinkFileViewModel(
            linkFileRow = params.get<FileSelectionRequest>(),
            processLinkFileUseCase = processLinkFileUseCase(this),
        )
    }

    // One controller per Koin container, so its coroutine scope serves every onOpen call.
    single<OpenLinkFileHandler> {
        OpenLinkFileController(get<CurrentUserPrefsManager>(), get<DispatcherProvider>())
    }
}
