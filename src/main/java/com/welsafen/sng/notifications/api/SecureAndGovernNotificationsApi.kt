/*
 * Wraps the notification REST endpoints with one paged read and two status updates. Each is a
 * suspend call that runs on Dispatchers.IO through runCatchingWithContext and returns a Result.
 * All calls share one HttpClient built from the ClientInfo given at construction. Only the path,
 * query and body are set here. Both update calls PUT the same body type to the same path and
 * differ only in a boolean flag.
 */
package com.welsafen.sng.notifications.api

import com.welsafen.core.http.ClientInfo
import com.welsafen.core.http.defaultHttpClient
import com.welsafen.core.http.runCatchingWithContext
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path
import kotlinx.coroutines.Dispatchers
import app.notifications.SecureAndGovernNotifications
import app.notification.NotificationState

internal class SecureAndGovernNotificationsApi(clientInfo: ClientInfo) {
    private val client: HttpClient by defaultHttpClient(clientInfo)

    suspend fun getNotifications(
        size: Int,
        page: Int,
    ): Result<SecureAndGovernNotifications> =
        runCatchingWithContext(Dispatchers.IO) {
            // This fetches one page with the given size and index, and body() decodes the response
            // into SecureAndGovernNotifications.
            client.get {
                url { path("/rest/public/1.0/sng/notification") }
                parameter("size", size)
                parameter("page", page)
                // Sorting by id descending puts the highest ids first, so page 0 holds the
                // newest-numbered notifications.
                parameter("sort", "id,desc")
            }.body()
        }

    suspend fun updateNotification(
        notificationId: Long,
        state: NotificationState,
    ): Result<Unit> =
        runCatchingWithContext(Dispatchers.IO) {
            client
                .put {
                    url {
                        path("/rest/public/1.0/sng/notification/status")
                    }
                    contentType(ContentType.Application.Json)
                    // The third argument is true here. updateNotifications sends the same id and
                    // state with false, and that flag is the only field that tells the two
                    // requests apart.
                    setBody(
                        UpdateNotificationsRequest(
                            notificationId,
                            state,
                            true,
                        ),
                    )
                }.body()
        }

    suspend fun updateNotifications(
        fromNotificationId: Long,
        state: NotificationState,
    ): Result<Unit> =
        runCatchingWithContext(Dispatchers.IO) {
            client
                .put {
                    url {
                        path("/rest/public/1.0/sng/notification/status")
                    }
                    contentType(ContentType.Application.Json)
                    // This matches updateNotification except that the flag is false and the id
                    // passed is fromNotificationId.
                    setBody(
                        UpdateNotificationsRequest(
                            fromNotificationId,
                            state,
                            false,
                        ),
                    )
                }.body()
        }
}
