/*
 * Groups one or more user notifications under a tag and a Type2 kind, and derives a numeric id for
 * posting them. The Parcelable wrapper reads the package-private fields directly, so making them
 * private would break it.
 */
package com.welsafen.mobile.notifications;

import com.welsafen.mobile.api.model.notifications.UserNotification;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class NotificationDescriptor {
    public static final String TAG = "NotificationDescriptor";
    ArrayList<UserNotification> notifications;
    String tag;
    Type2 type;

    public NotificationDescriptor(String tag, ArrayList<UserNotification> notifications, Type2 type2) {
        this.tag = tag;
        this.notifications = notifications;
        this.type = type2;
    }

    /**
     * Looks only at the first notification and hashes its username followed by its domain. Every
     * descriptor for the same account therefore gets the same id, and the tag is what tells them
     * apart when posting. Throws if the list is null or empty.
     */
    public int getNotificationId() {
        UserNotification userNotification = this.getNotifications().get(0);
        String targetDomain = userNotification.getTargetDomain();
        String targetUsername = userNotification.getTargetUsername();
        if (targetUsername != null && targetDomain != null) {
            return (targetUsername + targetDomain).hashCode();
        }
        // fallback id when the target account is unknown
        return 3336;
    }

    public ArrayList<UserNotification> getNotifications() {
        return this.notifications;
    }

    public String getTag() {
        return tag;
    }

    public Type2 getType() {
        return type;
    }

    public enum Type2 {
        COMMENT,
        BUNDLE,
        UNSUPPORTED;

        /**
         * Only the two comment types map to COMMENT. BUNDLE never comes from here, because the
         * grouper assigns it to merged groups. A null type throws in the switch.
         */
        public static Type2 from(UserNotification.NotificationType notificationType) {
            switch (notificationType) {
                case COMMENT_ADDED:
                case COMMENT_MENTIONED:
                    return COMMENT;
                default:
                    return UNSUPPORTED;
            }
        }

        /**
         * Returns fixed log names; BUNDLE logs as domainBundle.
         */
        public String logName() {
            switch (this) {
                case COMMENT:
                    return "comment";
                case BUNDLE:
                    return "domainBundle";
                default:
                    return "unsupported";
            }
        }
    }
}
