/*
 * Supplies one app-wide AppSessionCallbacks whenever Koin resolves SessionController.
 */
@file:JvmName("SessionControllerModuleKt")

package com.welsafen.mobile.koin

import com.welsafen.mobile.AppSessionCallbacks
import com.welsafen.session.SessionController
import org.koin.dsl.module

val sessionControllerModule = module {
    single<SessionController> { AppSessionCallbacks() }
}
