@file:JvmName("DispatcherModule")

package com.welsafen.commons.di

import app.dispatch.DefaultDispatchers
import app.dispatch.DispatcherProvider
import org.koin.dsl.module

/**
 * Makes a [DispatcherProvider] instance available for DI.
 */
val dispatcherModule
    get() = module {
        // Each access builds a new module; single keeps one instance per Koin container.
        single<DispatcherProvider> { DefaultDispatchers() }
    }
