/*
 * Names the user_notifications table, its content URI under the provider's authority, and its
 * column names. The database helper builds its CREATE statement from these same constants.
 */
package com.welsafen.mobile.notifications.persistance;

import android.net.Uri;
import android.provider.BaseColumns;

import com.welsafen.mobile.notifications.android.NotificationsContentProvider;

/**
 * Defines structure of Notifications table
 */
public final class UserNotificationsContract {

    public static final String TABLE_NAME = "user_notifications";
    /**
     * The provider's matcher maps this URI to its table-level code, and a trailing numeric segment
     * maps to its single-row code.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + NotificationsContentProvider.AUTHORITY + "/" + TABLE_NAME);

    private UserNotificationsContract() {
    }

    public static final class NotificationColumns implements BaseColumns {
        /**
         * These are package-private, apart from EID and the inherited _ID, so code in other
         * packages can refer only to those two columns by constant.
         */
        static final String TYPE = "type";
        static final String TIMESTAMP = "timestamp";
        static final String STATE = "state";
        static final String AUTHOR = "author";
        static final String FILENAME = "filename";
        static final String PARENT_GROUP_ID = "parent_group_id";
        public static final String EID = "eid";
        static final String GROUP_ID = "group_id";
        static final String COMMENT_TEXT = "comment_text";
        static final String TARGET_USERNAME = "target_username";
        static final String TARGET_DOMAIN = "target_domain";
        /**
         * Column list used by repository queries. cursorToNotification reads by name, so the order
         * here does not affect reads.
         */
        static final String[] PROJECTION = new String[]{_ID, TYPE, TIMESTAMP, STATE, AUTHOR, FILENAME, PARENT_GROUP_ID, EID, GROUP_ID, COMMENT_TEXT, TARGET_USERNAME, TARGET_DOMAIN};

        private NotificationColumns() {
        }

    }
}
