/*
 * Declares a Koin module holding one NodeNameProvider, built eagerly at startup from the Android
 * context, UserPrefsStore and UserManager.
 */
@file:JvmName("ListingModuleKt")

package com.welsafen.listing

import com.welsafen.listing.adapter.NodeNameProvider
import com.welsafen.prefs.manager.UserPrefsStore
import com.welsafen.user.UserManager
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val nodeModule = module {
    single(createdAtStart = true) {
        NodeNameProvider(androidContext(), get<UserPrefsStore>(), get<UserManager>())
    }
}
