/*
 * Gives Koin a module that builds the two notification use cases, each from a DispatcherProvider
 * resolved from the container, so that provider must be bound before either use case is requested.
 */
@file:JvmName("NotificationsApiModule")

package com.welsafen.notifications.api

import app.dispatch.DispatcherProvider
import com.welsafen.notifications.api.usecases.FetchUserNotificationsUseCase
import com.welsafen.notifications.api.usecases.UpdateUserNotificationsUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

private val module = module {
  // A factory builds a fresh use case on every lookup rather than sharing one instance.
  factory { FetchUserNotificationsUseCase(get<DispatcherProvider>()) }
  factory { UpdateUserNotificationsUseCase(get<DispatcherProvider>()) }
}

fun getModule(): Module = module
