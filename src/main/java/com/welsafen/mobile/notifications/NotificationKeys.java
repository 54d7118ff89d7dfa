/*
 * Gives the grouping key for a notification and the tag for a descriptor.
 */
package com.welsafen.mobile.notifications;

import com.welsafen.mobile.api.model.notifications.UserNotification;

public final class NotificationKeys {
    public static final String BUNDLE = "BUNDLE";

    public static String get(NotificationDescriptor notificationDescriptor) {
        return notificationDescriptor.getTag();
    }

    public static String get(UserNotification userNotification) {
        // Joins the group id and the mapped type with an underscore, so group id 7 with a comment
        // type gives "7_COMMENT".
        return userNotification.getGroupId() + "_" + NotificationDescriptor.Type2.from(userNotification.getType());
    }
}
