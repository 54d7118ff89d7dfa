/*
 * Sealed pairing of a notification with its Addressee: one subclass wraps a
 * PushSecureAndGovernNotification, the other a UserNotification, so `when` checks can be
 * exhaustive.
 */
package app.notification2

import com.welsafen.mobile.api.model.notifications.UserNotification

sealed class AddresseeNotification(val addressee: Addressee) {
    class SngNotification(val notification: PushSecureAndGovernNotification, addressee: Addressee) :
        AddresseeNotification(addressee)

    class UserNotificationWrapper(val notification: UserNotification, addressee: Addressee) :
        AddresseeNotification(addressee)
}
