/*
 * Registers the notifications feature's objects with Koin, choosing per binding whether callers
 * share one instance or get a new one; get() resolves constructor arguments from the same
 * container.
 */
@file:JvmName("NotificationsModule")

package com.welsafen.notifications

import com.welsafen.notifications.analytic.NotificationsAnalyticController
import com.welsafen.notifications.badge.PushNotificationsBridge
import com.welsafen.notifications.usecase.FetchNotificationsPagingUseCase
import com.welsafen.notifications.usecase.RecentNotificationStore
import com.welsafen.notifications.usecase.UpdateNotificationsUseCase
import notifications.NotificationFactory
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val module: Module = module {
  // Tied to the requesting screen's ViewModel lifecycle.
  viewModel { NotificationsViewModel() }
  single { PushNotificationsBridge(get()) }

  // Factories build a new object on each lookup.
  factory { NotificationFactory(get()) }
  factory { UpdateNotificationsUseCase() }
  factory { FetchNotificationsPagingUseCase() }
  // Single, so all consumers share this one store.
  single { RecentNotificationStore() }

  // The entry point comes from the caller's parameters; the draft-folder checker from the container.
  factory { params ->
    NotificationsAnalyticController(params.get(), get())
  }
}
