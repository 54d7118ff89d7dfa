/*
 * Decides whether an addressee's push notification may be shown and hands it to the injected
 * NotificationPublisher, and logs a push-received analytics event. The base
 * PushNotificationProvider keeps the constructor argument as pushData and calls the three
 * overrides. Both settings checks are keyed by the addressee's username and domain.
 */
package com.welsafen.mobile.integration.onesignal.notification.provider

import app.notification2.AddresseeNotification
import com.welsafen.analytics.NotificationEntryPoint
import com.welsafen.analytics.events.NotificationEvents.pushReceived
import com.welsafen.mobile.api.model.notifications.toAnalytic
import com.welsafen.mobile.notifications.NotificationPublisher
import com.welsafen.mobile.notifications.settings.NotificationSettingsHelper
import org.koin.core.component.inject

class SystemNotificationProvider(pushUserData: AddresseeNotification.UserNotificationWrapper) :
    PushNotificationProvider<AddresseeNotification.UserNotificationWrapper>(pushUserData) {
    /**
     * Resolved by Koin on first access, not at construction.
     */
    private val systemNotificationsManager: NotificationPublisher by inject()

    private fun isNotificationTypeEnabled(): Boolean {
        return NotificationSettingsHelper.isNotificationTypeEnabled(
            pushData.notification.type, pushData.addressee.username,
            pushData.addressee.domain
        )
    }

    private fun isPushEnabled(): Boolean {
        return NotificationSettingsHelper.isPushEnabled(pushData.addressee.username, pushData.addressee.domain)
    }

    override suspend fun additionalCondition(): Boolean {
        // Short-circuits, so the per-type setting is only queried when push is enabled for that
        // account.
        return isPushEnabled() && isNotificationTypeEnabled()
    }

    override suspend fun provide() {
        systemNotificationsManager.processNotification(pushData.notification, pushData.addressee)
    }

    override fun sendReceiveAnalyticEvent() {
        // The notification type is mapped to its analytic form before logging.
        pushReceived(
            NotificationEntryPoint.PUSH_NOTIFICATION,
            pushData.notification.type.toAnalytic()
        ).log()
    }
}
