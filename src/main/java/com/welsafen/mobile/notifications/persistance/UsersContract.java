/*
 * Names the users table, its content URI and its columns. These are shared by the provider's
 * matcher, the database helper's schema and the repository's reads and writes.
 */
package com.welsafen.mobile.notifications.persistance;

import android.net.Uri;
import android.provider.BaseColumns;

import com.welsafen.mobile.notifications.android.NotificationsContentProvider;

/**
 * Defines structure of Users table
 */
public final class UsersContract {

    public static final String TABLE_NAME = "users";
    /**
     * A trailing numeric segment, as in users/3, selects one row in the provider's query and
     * update.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + NotificationsContentProvider.AUTHORITY + "/" + TABLE_NAME);

    private UsersContract() {
    }

    public static final class UserColumns implements BaseColumns {

        public static final String USERNAME = "username";
        public static final String FIRST_NAME = "first_name";
        public static final String LAST_NAME = "last_name";
        public static final String EMAIL = "email";
        public static final String TYPE_NAME = "type_name";
        public static final String AVATAR_URL = "avatar_url";
        /**
         * Projection for the repository's user query; every column listed exists in the users
         * table.
         */
        public static final String[] PROJECTION = new String[]{_ID, USERNAME, FIRST_NAME, LAST_NAME, EMAIL, TYPE_NAME, AVATAR_URL};

        private UserColumns() {
        }

    }

}
