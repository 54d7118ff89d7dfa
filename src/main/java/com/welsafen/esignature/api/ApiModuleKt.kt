/*
 * Exposes a Koin module whose declarations come from ApiModuleDefinition.
 */
@file:JvmName("ApiModuleKt")

package com.welsafen.esignature.api

import org.koin.core.module.Module
import org.koin.dsl.module

val module: Module = module(moduleDeclaration = ApiModuleDefinition)
