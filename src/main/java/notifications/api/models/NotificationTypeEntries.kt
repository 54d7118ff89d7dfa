/*
 * Builds a lookup-based NotificationType serializer from its values, GENERAL, and the generated
 * descriptor.
 */
package notifications.api.models

import app.common.util.LookupEnumSerializer

object NotificationTypeEntries : LookupEnumSerializer<NotificationType>(
    NotificationType.values(),
    NotificationType.GENERAL,
    NotificationType.serializer().descriptor
)
