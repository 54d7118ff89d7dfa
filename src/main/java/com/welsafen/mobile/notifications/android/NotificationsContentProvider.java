/*
 * Exposes the notifications SQLite database through content URIs. The static UriMatcher maps each
 * path to a code, and delete, insert, query and update switch on that code to choose a table and a
 * selection. All of them reach the database through getDbHelper, which opens a helper on first use
 * from the factory created in onCreate. getDbHelper shares its lock with the drop-database branch
 * of delete. Insert works as an upsert keyed on _id and notifies observers of the row URI.
 */
package com.welsafen.mobile.notifications.android;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.welsafen.mobile.notifications.persistance.NotificationsDbHelper;
import com.welsafen.mobile.notifications.persistance.UserNotificationsContract;
import com.welsafen.mobile.notifications.persistance.UsersContract;

public class NotificationsContentProvider extends ContentProvider {

    public static final String AUTHORITY = "com.welsafen.mobile.notifications.provider";
    /**
     * Deleting this URI removes the whole database file, not just its rows.
     */
    public static final Uri DROP_DB_URI = Uri.parse("content://" + AUTHORITY + "/" + NotificationsContentProvider.DROP_DB_STRING);
    private static final int USER_NOTIFICATIONS = 1;
    private static final int USER_NOTIFICATION_ID = 2;
    private static final int USERS = 3;
    private static final int USER_ID = 4;
    private static final int ROOT = 5;
    private static final int DROP_DB_CODE = 6;

    /** URI matcher used to recognize URIs sent by applications */
    private static final UriMatcher uriMatcher;
    private static final String DROP_DB_STRING = "drop_db";
    /**
     * getDbHelper opens this helper on first use and the drop path clears it. Both touch it only
     * while holding this provider's monitor.
     */
    private SQLiteOpenHelper dbHelper;
    private NotificationsDbHelper.DbHelperFactory dbHelperFactory;

    static {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(AUTHORITY, UserNotificationsContract.TABLE_NAME, USER_NOTIFICATIONS);
        uriMatcher.addURI(AUTHORITY, UserNotificationsContract.TABLE_NAME + "/#", USER_NOTIFICATION_ID);
        uriMatcher.addURI(AUTHORITY, UsersContract.TABLE_NAME, USERS);
        uriMatcher.addURI(AUTHORITY, UsersContract.TABLE_NAME + "/#", USER_ID);
        // A null path matches the bare authority URI, which delete uses to clear both tables.
        uriMatcher.addURI(AUTHORITY, null, ROOT);
        uriMatcher.addURI(AUTHORITY, DROP_DB_STRING, DROP_DB_CODE);
    }

    /**
     * Fallback for an SQLiteException whose cause has the sqlite4java exception class name and
     * whose message is exactly the text checked below. In that case the row is updated by _id, and
     * true is returned only when exactly one row changed. Any other exception is rethrown
     * unchanged.
     */
    private boolean handleRobolectricOrRethrow(final SQLiteDatabase db, final String tableName, final ContentValues values, final long id, final SQLiteException e) {
        Throwable cause = e.getCause();
        final String message = e.getMessage();
        if (cause != null && "com.almworks.sqlite4java.SQLiteException".equals(cause.getClass().getName()) && message.equals("Cannot execute for last inserted row ID, base error code: 19")) {
            return db.update(tableName, values, "_id = ?", new String[]{id + ""}) == 1;
        } else {
            throw e;
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String tableName;
        switch (uriMatcher.match(uri)) {
            case DROP_DB_CODE:
                String dbName = dbHelperFactory.getDbName();
                // This is the same monitor as the synchronized getDbHelper, so no helper can be
                // opened while this one is being closed and its file deleted.
                synchronized (this) {
                    if (dbHelper != null && dbName.equals(dbHelper.getDatabaseName())) {
                        dbHelper.close();
                        dbHelper = null;
                    }
                    // Returns 1 when the file was deleted and 0 otherwise. The next getDbHelper
                    // call builds a fresh helper, and SQLiteOpenHelper then creates the tables
                    // again through onCreate.
                    return getContext().deleteDatabase(dbName) ? 1 : 0;
                }
            case USER_NOTIFICATIONS:
                tableName = UserNotificationsContract.TABLE_NAME;
                break;
            case USERS:
                tableName = UsersContract.TABLE_NAME;
                break;
            case ROOT:
                SQLiteDatabase writableDatabase = getDbHelper().getWritableDatabase();
                // Notifications are cleared before the users they reference, and the result is the
                // sum of rows removed from both tables.
                return writableDatabase.delete(UserNotificationsContract.TABLE_NAME, null, null) + writableDatabase.delete(UsersContract.TABLE_NAME, null, null);
            // Single-row URIs such as user_notifications/7 have no delete case and land here.
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        SQLiteDatabase writableDatabase = getDbHelper().getWritableDatabase();
        return writableDatabase.delete(tableName, selection, selectionArgs);
    }

    public synchronized SQLiteOpenHelper getDbHelper() {
        // Reopens when the factory's name differs from the open helper's database name. The old
        // helper is closed first so its connection is released.
        if (dbHelper == null || !dbHelperFactory.getDbName().equals(dbHelper.getDatabaseName())) {
            if (dbHelper != null) {
                dbHelper.close();
            }
            dbHelper = dbHelperFactory.create(getContext());
        }
        return dbHelper;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, final ContentValues values) {
        String tableName;
        Uri baseUri;
        switch (uriMatcher.match(uri)) {
            case USER_NOTIFICATIONS:
                baseUri = UserNotificationsContract.CONTENT_URI;
                tableName = UserNotificationsContract.TABLE_NAME;
                break;
            case USERS:
                baseUri = UsersContract.CONTENT_URI;
                tableName = UsersContract.TABLE_NAME;
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        SQLiteDatabase db = getDbHelper().getWritableDatabase();
        // Both tables key on the shared BaseColumns _ID column. If the values lack it, unboxing
        // the null Long throws before any write happens.
        long id = values.getAsLong(UserNotificationsContract.NotificationColumns._ID);
        boolean inserted;
        try {
            // CONFLICT_FAIL makes a duplicate key surface as an exception instead of a -1 return,
            // and the catch below turns that exception into an update.
            inserted = db.insertWithOnConflict(tableName, null, values, SQLiteDatabase.CONFLICT_FAIL) >= 0;
        } catch (SQLiteConstraintException e) {
            // Update on duplicate primary key
            inserted = db.update(tableName, values, "_id = ?", new String[]{id + ""}) == 1;
        } catch (SQLiteException e) {
            inserted = handleRobolectricOrRethrow(db, tableName, values, id, e);
        }
        if (inserted) {
            Uri newUri = ContentUris.withAppendedId(baseUri, id);
            getContext().getContentResolver().notifyChange(newUri, null);
            return newUri;
        } else {
            // Reached when the insert returned -1 or the fallback update changed anything other
            // than exactly one row.
            throw new SQLException("Failed to insert row into " + uri);
        }
    }

    @Override
    public boolean onCreate() {
        // Only the factory is created here; the database is opened on first use.
        dbHelperFactory = new NotificationsDbHelper.DbHelperFactory();
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String tableName;
        switch (uriMatcher.match(uri)) {
            case USER_NOTIFICATION_ID:
                // The ID case replaces any caller selection with the last path segment, then falls
                // through to choose the table. For user_notifications/7 the query becomes _id = ?
                // with the argument 7.
                selectionArgs = new String[]{uri.getLastPathSegment()};
                selection = "_id = ?";
            case USER_NOTIFICATIONS:
                tableName = UserNotificationsContract.TABLE_NAME;
                break;
            case USER_ID:
                selectionArgs = new String[]{uri.getLastPathSegment()};
                selection = "_id = ?";
            case USERS:
                tableName = UsersContract.TABLE_NAME;
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        SQLiteDatabase db = getDbHelper().getReadableDatabase();
        return db.query(tableName, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String tableName;
        switch (uriMatcher.match(uri)) {
            case USER_NOTIFICATION_ID:
                // Same fall-through as in query: the ID from the path replaces the caller's
                // selection before the table is chosen.
                selectionArgs = new String[]{uri.getLastPathSegment()};
                selection = "_id = ?";
            case USER_NOTIFICATIONS:
                tableName = UserNotificationsContract.TABLE_NAME;
                break;
            case USER_ID:
                selectionArgs = new String[]{uri.getLastPathSegment()};
                selection = "_id = ?";
            case USERS:
                tableName = UsersContract.TABLE_NAME;
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        SQLiteDatabase db = getDbHelper().getReadableDatabase();
        return db.update(tableName, values, selection, selectionArgs);
    }
}
