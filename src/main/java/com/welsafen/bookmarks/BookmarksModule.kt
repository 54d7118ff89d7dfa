/*
 * Registers BookmarksViewModel with Koin for viewModel injection.
 */
@file:JvmName("BookmarksModule")

package com.welsafen.bookmarks

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val module = module {
  viewModel { BookmarksViewModel() }
}
