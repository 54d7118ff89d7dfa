/*
 * Keeps a per-user SQLite table of file paths awaiting upload, each with a status, a parent tag
 * and a taken flag. The static factories build the database name from the user name and the
 * sanitized domain, so each user and domain pair gets its own file. Every instance method opens
 * the database, runs one statement or query, and closes it through try-with-resources. Autoupload
 * rows start untaken when inserted; getAllPendingAutouploadAndUpdate hands out untaken rows and
 * marks them taken, the stop methods clear the flag again, and delete drops a row once it is no
 * longer pending.
 */
package com.welsafen.mobile.offlinesync;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Pair;

import com.welsafen.mobile.common.model.LegacyUserProvider;

import app.terms.model.UserPrefsFacade;

import com.welsafen.autoupload.widget.AutouploadItem;
import com.welsafen.mobile.utils.Sanitizer;
import com.welsafen.user.User2;

import java.util.ArrayList;

public final class OfflineSyncDatabase extends SQLiteOpenHelper {

    /**
     * Reads the user name and domain from the stored user preferences, passing null to both
     * getters, and neutralizes the domain before it becomes part of the file name; if a getter
     * returns null, string concatenation puts the text "null" into the name.
     */
    public static OfflineSyncDatabase getOfflineSyncDb(Context context) {
        final UserPrefsFacade w = new LegacyUserProvider(context).get();
        final String username = w.getUsername(null);
        final String domain = w.getDomain(null);
        final String neutralize = Sanitizer.neutralize(domain);
        return getOfflineSyncDb(context, username, neutralize);
    }

    /**
     * Removes the row whose primary-key path equals pathStr; an unknown path deletes nothing and
     * raises no error.
     */
    public void delete(String pathStr) {
        try (SQLiteDatabase writableDatabase = getWritableDatabase()) {
            writableDatabase.delete(TABLE_NAME, PATH + "=?", new String[]{pathStr});
        }
    }

    /**
     * Returns the path of every row, whatever its parent, status or taken value; an empty table or
     * a null cursor gives an empty list.
     */
    public ArrayList<String> getAll() {
        ArrayList<String> paths = new ArrayList<String>();
        try (SQLiteDatabase db = getReadableDatabase()) {
            try (Cursor query = db.query(TABLE_NAME, new String[]{PATH}, null, null, null, null, null)) {
                if (query != null && query.moveToFirst()) {
                    while (!query.isAfterLast()) {
                        String path = query.getString(0);
                        paths.add(path);
                        query.moveToNext();
                    }
                }
            }
        }
        return paths;
    }

    /**
     * Lists every autoupload row as a (path, status) pair, with no filter on taken or status, and
     * changes nothing.
     */
    public ArrayList<Pair<String, String>> getAllPendingAutoupload() {
        ArrayList<Pair<String, String>> paths = new ArrayList<>();
        try (SQLiteDatabase db = getReadableDatabase()) {
            try (Cursor query = db.query(TABLE_NAME, new String[]{PATH, STATUS}, PARENT + "=?", new String[]{PARENT_AUTOUPLOAD}, null, null, null)) {
                if (query != null && query.moveToFirst()) {
                    while (!query.isAfterLast()) {
                        String path = query.getString(0);
                        String status = query.getString(1);
                        Pair<String, String> pair = new Pair<String, String>(path, status);
                        paths.add(pair);
                        query.moveToNext();
                    }
                }
            }
        }
        return paths;
    }

    public ArrayList<Pair<String, String>> getAllPendingAutouploadAndUpdate() {
        ArrayList<Pair<String, String>> paths = new ArrayList<>();
        try (SQLiteDatabase db = getReadableDatabase()) {
            // Selects autoupload rows whose taken is 0 and whose status is not PROCESSING. Under
            // SQL null rules, rows whose taken or status is NULL, such as rows that existed before
            // the taken column was added, match neither test and are never returned.
            try (Cursor query = db.query(TABLE_NAME, new String[]{PATH, STATUS, TAKEN}, PARENT + "=? AND " + TAKEN + "=? AND " + STATUS + "!=?", new String[]{PARENT_AUTOUPLOAD, "0", AutouploadItem.Status.PROCESSING.name()}, null, null, null)) {
                if (query != null && query.moveToFirst()) {
                    while (!query.isAfterLast()) {
                        String path = query.getString(0);
                        String status = query.getString(1);
                        Pair<String, String> pair = new Pair<String, String>(path, status);
                        paths.add(pair);
                        query.moveToNext();
                    }
                }
            }
            // Runs after the cursor is closed and marks each returned row taken (1), writing back
            // the same status it was read with, so a later call does not return it again.
            for (Pair<String, String> pair : paths) {
                update(pair.first, pair.second);
            }
        }
        return paths;
    }

    /**
     * Adds a path as an untaken autoupload entry. Because path is the primary key and the conflict
     * mode is REPLACE, inserting a path that already exists overwrites its row, resetting taken to
     * 0 and parent to the autoupload tag.
     */
    public void insertAutouploadPath(String path, String status) {
        try (SQLiteDatabase writableDatabase = getWritableDatabase()) {
            ContentValues values = new ContentValues();
            values.put(PATH, path);
            values.put(STATUS, status);
            values.put(PARENT, PARENT_AUTOUPLOAD);
            values.put(TAKEN, "0");
            writableDatabase.insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The path column is the primary key, so the table holds at most one row per path.
        String createTable = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "(" +
                PATH + " TEXT PRIMARY KEY, " +
                STATUS + " TEXT, " +
                PARENT + " TEXT, " +
                TAKEN + " INTEGER" + ")";
        db.execSQL(createTable);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Databases created before version 3 lack the taken column; ALTER TABLE adds it and
        // existing rows get NULL there.
        if (oldVersion < 3) {
            String alter = "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + TAKEN + " INTEGER";
            db.execSQL(alter);
        }
    }

    public void stopAllAutoupload() {
        try (SQLiteDatabase writableDatabase = getReadableDatabase()) {
            // Has no WHERE clause, so it clears the taken flag on every row, not only autoupload
            // rows, and leaves status untouched.
            writableDatabase.execSQL("UPDATE " + TABLE_NAME + " SET " + TAKEN + "=0");
        }
    }

    /**
     * Writes the given status and clears taken, making the row selectable again by
     * getAllPendingAutouploadAndUpdate unless the status is PROCESSING.
     */
    public void stopAutoupload(String path, String status) {
        update(path, status, "0");
    }

    /**
     * Writes the status and sets taken to 1 for an existing row; a path with no row is not
     * inserted, the update just matches nothing.
     */
    public void update(String path, String status) {
        try (SQLiteDatabase writableDatabase = getWritableDatabase()) {
            ContentValues values = new ContentValues();
            values.put(PATH, path);
            values.put(STATUS, status);
            values.put(TAKEN, "1");
            writableDatabase.update(TABLE_NAME, values, PATH + "=?", new String[]{path});
        }
    }

    /**
     * Tag stored in the parent column to mark rows as autoupload entries.
     */
    private static final String PARENT_AUTOUPLOAD = "autoupload";
    /**
     * Schema version passed to SQLiteOpenHelper; raising it makes onUpgrade run on existing
     * databases.
     */
    private static final int VERSION = 3;
    private static final String FILE_STORE = "CFS";
    private static final String SEPARATOR = "_";
    private static final String DB_POSTFIX_AUTOUPLOAD = "autoupload";

    /**
     * For example, user "u1" and neutralized domain "d1" give the file name
     * "u1_d1_CFS_autoupload".
     */
    private static OfflineSyncDatabase getOfflineSyncDb(Context context, String username, String domain) {
        // db name: username, domain, store name and postfix joined by the separator
        String dbName = username + SEPARATOR + domain + SEPARATOR + FILE_STORE + SEPARATOR + DB_POSTFIX_AUTOUPLOAD;
        return new OfflineSyncDatabase(context, dbName);
    }

    /**
     * Builds the per-user database from a User2, neutralizing its domain as the preferences-based
     * factory does, so equal user and domain values from either factory reach the same file.
     */
    public static OfflineSyncDatabase getOfflineSyncDb(Context context, User2 currentUser) {
        final String domain = Sanitizer.neutralize(currentUser.getDomain());
        final String username = currentUser.getName();
        return getOfflineSyncDb(context, username, domain);
    }

    /**
     * Private, so instances come only from the static factories, which fix the naming scheme.
     */
    private OfflineSyncDatabase(Context ctx, String dbName) {
        super(ctx, dbName, null, VERSION);
    }

    /**
     * General form of update: sets status and taken to the given values for the matching path and
     * inserts nothing when the path is absent.
     */
    public void update(String path, String status, String taken) {
        try (SQLiteDatabase writableDatabase = getWritableDatabase()) {
            ContentValues values = new ContentValues();
            values.put(PATH, path);
            values.put(STATUS, status);
            values.put(TAKEN, taken);
            writableDatabase.update(TABLE_NAME, values, PATH + "=?", new String[]{path});
        }
    }

    /**
     * Table and column names shared by the schema in onCreate and onUpgrade and by every query.
     */
    private static final String TABLE_NAME = "PENDING_UPDATES";
    private static final String PATH = "path";
    private static final String STATUS = "status";
    private static final String PARENT = "parent";
    private static final String TAKEN = "taken";
}
