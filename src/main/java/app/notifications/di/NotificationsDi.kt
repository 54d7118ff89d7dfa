/*
 * Registers a single shared NotificationsBadgeController in a Koin module so it can be injected
 * wherever needed.
 */
@file:JvmName("NotificationsDi")

package app.notifications.di

import com.welsafen.notifications.badge.NotificationsBadgeController
import org.koin.dsl.module

val notificationsModule = module {
    single {
        NotificationsBadgeController()
    }
}
