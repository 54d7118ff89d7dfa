/*
 * Runs the handling of each incoming notification on one dedicated thread, so notifications from
 * one controller are processed one at a time, in launch order. proceed launches a coroutine that
 * builds a provider from the JSON. Only when the provider's notify() returns true does it ask the
 * Koin-resolved bridge to refresh the badge.
 */
package com.welsafen.mobile.integration.onesignal.notification

import com.welsafen.notifications.badge.PushNotificationsBridge
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Schedules the incoming push notifications for a background processing.
 */
class PushNotificationController : KoinComponent {

    private val coroutineScope: CoroutineScope

    private val singleThreadDispatcher: ExecutorCoroutineDispatcher

    private val pushNotificationFactory: PushNotificationFactory by lazy { PushNotificationFactory() }

    init {
        // With a single thread, launched jobs never overlap, so provider work for two
        // notifications does not run at the same time.
        singleThreadDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
        coroutineScope = CoroutineScope(singleThreadDispatcher)
    }

    /**
     * Returns at once with the Job; a caller that needs the work finished must wait on it.
     */
    fun proceed(data: JsonObject?): Job {
        return coroutineScope.launch {
            val pushNotificationProvider = pushNotificationFactory.create(data)
            if (pushNotificationProvider == null) {
                return@launch
            } else if (pushNotificationProvider.notify()) {
                // The bridge is resolved through Koin at this point on each success, so it must be
                // registered before the first notification that notify() reports as shown.
                get<PushNotificationsBridge>()
                    .dispatchChangeOnNotificationBadge()
            }
        }
    }
}
