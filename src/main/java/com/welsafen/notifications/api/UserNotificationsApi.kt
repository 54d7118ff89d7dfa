/*
 * Each call wraps a request to the public notifications REST endpoints in runCatchingWithContext
 * on Dispatchers.IO, so callers get a Result. Listing pages through notifications by limit and an
 * optional oldest-id cursor, and state changes go either to one notification by id or to many in a
 * single PATCH.
 */
package com.welsafen.notifications.api

import com.welsafen.core.http.defaultHttpClient
import com.welsafen.core.http.runCatchingWithContext
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import io.ktor.http.path
import kotlinx.coroutines.Dispatchers
import app.notification.NotificationState
import notifications.api.models.UserNotification2 as UserNotification
import notifications.api.models.UserNotifications
import app.core.ClientInfoHolder

class UserNotificationsApi {
    private val client by defaultHttpClient(clientInfo = ClientInfoHolder.clientInfo)

    suspend fun getNotifications(limit: Int, oldestNotificationId: Long?): Result<UserNotifications>

        = runCatchingWithContext(Dispatchers.IO) {
        client.get {
            url { path("/rest/public/1.0/notifications") }
            parameter("limit", limit)
            // Ktor's parameter skips null values, so without a cursor the query carries only
            // limit.
            parameter("oldestNotificationId", oldestNotificationId)
        }.body()
    }

    suspend fun updateNotification(notificationId: Long, state: NotificationState): Result<UserNotification>

        = runCatchingWithContext(Dispatchers.IO) {
        client.patch {
            // The id sits in the path, so this PATCH targets one notification, and the response is
            // decoded as that updated notification.
            url { path("/rest/public/1.0/notifications/$notificationId") }
            setBody(UpdateNotificationRequest(state))
        }.body<UserNotification>()
    }

    suspend fun updateNotifications(fromOldestNotificationId: Long, state: NotificationState): Result<Unit>

        = runCatchingWithContext(Dispatchers.IO) {
        // The response is read as Unit, so a successful Result returns no updated notifications to
        // the caller.
        client.patch {
            url { path("/rest/public/1.0/notifications") }
            // One request changes the state of many notifications, starting from
            // fromOldestNotificationId, rather than one PATCH per id.
            setBody(UpdateNotificationsRequest(fromOldestNotificationId, state))
        }.body<Unit>()
    }
}
