/*
 * Declares a Koin module that registers four bookmark use cases, each built from a no-argument
 * constructor.
 */
@file:JvmName("BookmarksModuleKt")

package com.welsafen.bookmarks.api

import com.welsafen.bookmarks.api.usecase.AddBookmarkUseCase
import com.welsafen.bookmarks.api.usecase.FetchBookmarksLegacyUseCase
import com.welsafen.bookmarks.api.usecase.FetchBookmarksUseCase
import com.welsafen.bookmarks.api.usecase.RemoveBookmarkUseCase
import org.koin.dsl.module

/**
 * Each single yields one shared instance per Koin container, created on first request and keyed by
 * its declared type.
 */
val module = module {
    single<AddBookmarkUseCase> {
        AddBookmarkUseCase()
    }
    single<RemoveBookmarkUseCase> {
        RemoveBookmarkUseCase()
    }
    single<FetchBookmarksUseCase> {
        FetchBookmarksUseCase()
    }
    single<FetchBookmarksLegacyUseCase> {
        FetchBookmarksLegacyUseCase()
    }
}
