/*
 * Serializable username-and-domain pair, carried by every AddresseeNotification as its recipient.
 */
package app.notification2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.mobile.integration.onesignal.model.Addressee")
data class Addressee(val username: String, val domain: String)
