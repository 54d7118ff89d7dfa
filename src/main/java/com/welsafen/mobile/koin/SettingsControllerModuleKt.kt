/*
 * Supplies one shared SettingsModuleController whenever Koin resolves SecuritySettings; it is
 * registered only under that interface type, not the concrete class.
 */
@file:JvmName("SettingsControllerModuleKt")

package com.welsafen.mobile.koin

import com.welsafen.mobile.settings.SettingsModuleController
import org.koin.dsl.module
import settings.SecuritySettings

val settingsControllerModule = module {
    single<SecuritySettings> { SettingsModuleController() }
}
