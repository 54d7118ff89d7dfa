/*
 * Defines the schema of the notifications database: a users table and a user_notifications table
 * whose author column references users._id. Both tables are created when the database file is
 * first created. Helpers are built only through DbHelperFactory, which fixes the database name.
 */
package com.welsafen.mobile.notifications.persistance;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Database storage for notifications
 */
public final class NotificationsDbHelper extends SQLiteOpenHelper {

    /**
     * Column names come from the UsersContract constants, so this statement and the names used by
     * the repository stay the same.
     */
    private static final String CREATE_USERS_TABLE = "CREATE TABLE " + UsersContract.TABLE_NAME + "(" +
            UsersContract.UserColumns._ID + " INTEGER PRIMARY KEY," +
            UsersContract.UserColumns.USERNAME + " TEXT," +
            UsersContract.UserColumns.FIRST_NAME + " TEXT," +
            UsersContract.UserColumns.LAST_NAME + " TEXT," +
            UsersContract.UserColumns.EMAIL + " TEXT," +
            UsersContract.UserColumns.TYPE_NAME + " TEXT," +
            UsersContract.UserColumns.AVATAR_URL + " TEXT)";

    private static final String NOTIFICATION_DB_NAME = "notifications_all_users";

    /**
     * _id, type, timestamp and state are NOT NULL, so an insert missing any of them fails. The
     * other columns, author included, may be null.
     */
    private static final String CREATE_NOTIFICATIONS_TABLE = "CREATE TABLE " + UserNotificationsContract.TABLE_NAME + "(" +
            UserNotificationsContract.NotificationColumns._ID + " INTEGER PRIMARY KEY NOT NULL," +
            UserNotificationsContract.NotificationColumns.TYPE + " TEXT NOT NULL," +
            UserNotificationsContract.NotificationColumns.TIMESTAMP + " INTEGER NOT NULL," +
            UserNotificationsContract.NotificationColumns.STATE + " TEXT NOT NULL," +
            UserNotificationsContract.NotificationColumns.AUTHOR + " INTEGER," +
            UserNotificationsContract.NotificationColumns.FILENAME + " TEXT," +
            UserNotificationsContract.NotificationColumns.PARENT_GROUP_ID + " TEXT," +
            UserNotificationsContract.NotificationColumns.EID + " TEXT," +
            UserNotificationsContract.NotificationColumns.GROUP_ID + " TEXT," +
            UserNotificationsContract.NotificationColumns.COMMENT_TEXT + " TEXT," +
            UserNotificationsContract.NotificationColumns.TARGET_USERNAME + " TEXT," +
            UserNotificationsContract.NotificationColumns.TARGET_DOMAIN + " TEXT," +
            "FOREIGN KEY(" + UserNotificationsContract.NotificationColumns.AUTHOR + ") REFERENCES " +
            UsersContract.TABLE_NAME + "(" + UsersContract.UserColumns._ID + "))";

    /**
     * Passed to SQLiteOpenHelper, which compares it with the version stored in the file to decide
     * whether onUpgrade runs.
     */
    private static final int DATABASE_VERSION = 1;

    private NotificationsDbHelper(Context context, String dbName) {
        super(context, dbName, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The users table is created first, then the table whose foreign key points at it.
        db.execSQL(CREATE_USERS_TABLE);
        db.execSQL(CREATE_NOTIFICATIONS_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Factory that creates the notifications database helper
     */
    public static final class DbHelperFactory {

        /**
         * Always returns the same fixed name, so once a helper is open, the name check in the
         * provider's getDbHelper matches.
         */
        public String getDbName() {
            return NOTIFICATION_DB_NAME;
        }

        public NotificationsDbHelper create(Context context) {
            return new NotificationsDbHelper(context, getDbName());
        }
    }
}
