/*
 * Wraps the folder switcher definition in a ready Koin module.
 */
@file:JvmName("FolderSwitcherProviderModuleKt")

package com.welsafen.mobile.koin

import org.koin.core.module.Module
import org.koin.dsl.module

val folderSwitcherProviderModule: Module =
    module { folderSwitcherProviderModuleDefinition() }
