/*
 * Serializable addressee (user name and domain) carried as an intent extra; the private
 * constructor leaves TypedPushRecipient, which adds the message type, as its only buildable form.
 */
package com.welsafen.mobile.integration.onesignal.notification.provider

import app.notifications.SecureAndGovernType
import java.io.Serializable

sealed class PushRecipient private constructor(
    val userName: String,
    val domain: String
) : Serializable {
    class TypedPushRecipient(
        val type: SecureAndGovernType,
        userName: String,
        domain: String
    ) :
        PushRecipient(userName, domain)
}
