/*
 * Koin module that registers view models, a shortcut parser and a file fetch helper, all as
 * factories, so each lookup builds a new instance. The file fetch helper is assembled from its
 * remote and local sources, and the shortcut opener view model takes three injected dependencies.
 */
@file:JvmName("MasterModuleProvider")

package com.welsafen.mobile.koin

import com.welsafen.legacy.FileFetchHelper
import com.welsafen.mobile.directory.DirectoryViewModel
import com.welsafen.mobile.main.MasterViewModel
import com.welsafen.mobile.main.activity.MainActivityViewModel
import com.welsafen.mobile.preview.shortcut.ShortcutOpenerViewModel
import com.welsafen.mobile.preview.shortcut.parser.ShortcutContentParser
import org.koin.dsl.module

val masterModule = module {
    factory { MasterViewModel() }
    factory { MainActivityViewModel(get()) }
    factory { DirectoryViewModel() }
    factory { ShortcutContentParser() }

    // Remote and LocalSource are declared below, but Koin resolves them only when this factory
    // runs, so the order of declarations does not matter.
    factory {
        FileFetchHelper(
            remote = get<FileFetchHelper.Remote>(),
            local = get<FileFetchHelper.LocalSource>()
        )
    }

    factory { FileFetchHelper.Remote() }
    factory { FileFetchHelper.LocalSource() }
    factory { ShortcutOpenerViewModel(get(), get(), get()) }
}
