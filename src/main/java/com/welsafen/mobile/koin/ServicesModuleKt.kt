/*
 * Registers one shared ServiceController with Koin, created on first request.
 */
@file:JvmName("ServicesModuleKt")

package com.welsafen.mobile.koin

import com.welsafen.services.ServiceController
import org.koin.dsl.module

val servicesModule = module {
    single { ServiceController() }
}
