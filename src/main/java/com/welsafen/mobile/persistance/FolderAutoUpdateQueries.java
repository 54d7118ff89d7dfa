/*
 * Reads and writes per-folder auto-update settings held in two columns of a table keyed by
 * full_path: folder_auto_updates (1 means on) and folder_auto_update_last_timestamp. The setters
 * only update existing rows and never insert, so a path without a row stays unchanged. Switching
 * one folder off, or clearing all of them, also sets its timestamp to NULL, so re-enabling starts
 * with no last snapshot time.
 */
package com.welsafen.mobile.persistance;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

public final class FolderAutoUpdateQueries {

  /**
   * Only rows currently at 1 are reset, with both columns set to NULL; rows at 0 keep their
   * values.
   */
  public static void clearAutoUpdates(SQLiteDatabase db, String tableName) {
    ContentValues values = new ContentValues();
    values.put("folder_auto_updates", (Integer) null);
    values.put("folder_auto_update_last_timestamp", (Long) null);
    db.update(tableName, values, "folder_auto_updates = ?", new String[]{"1"});
  }

  public static ArrayList<String> getAllAutoUpdateFolders(SQLiteDatabase db, String tableName) {
    ArrayList<String> autoUpdateFolders = new ArrayList<>();
    Cursor cursor = db.query(tableName, new String[]{"full_path"},
        "folder_auto_updates=?", new String[]{"1"}, null, null, null);
    // On an empty result moveToFirst returns false, the loop is skipped and an empty list comes
    // back.
    if (cursor != null && cursor.moveToFirst()) {
      while (!cursor.isAfterLast()) {
        String fullPath = cursor.getString(0);
        autoUpdateFolders.add(fullPath);
        cursor.moveToNext();
      }
    }
    if (cursor != null) {
      cursor.close();
    }
    return autoUpdateFolders;
  }

  public static HashMap<String, Long> getAllAutoUpdateFoldersWithTimestampsMap(SQLiteDatabase db, String tableName) {
    HashMap<String, Long> autoUpdateFolders = new HashMap<>();
    Cursor cursor = db.query(tableName,
        new String[]{"full_path", "folder_auto_update_last_timestamp"},
        "folder_auto_updates=?", new String[]{"1"}, null, null, null);
    if (cursor != null && cursor.moveToFirst()) {
      while (!cursor.isAfterLast()) {
        String fullPath = cursor.getString(0);
        // The isNull check keeps a missing timestamp as null in the map instead of 0. If two rows
        // share a full_path, the later row overwrites the earlier one.
        Long lastUpdateTimestamp = cursor.isNull(1) ? null : cursor.getLong(1);
        autoUpdateFolders.put(fullPath, lastUpdateTimestamp);
        cursor.moveToNext();
      }
    }
    if (cursor != null) {
      cursor.close();
    }
    return autoUpdateFolders;
  }

  /**
   * Returns true only when the first row for the path holds 1; no row, NULL or 0 all give false.
   */
  public static boolean getAutoUpdatesForFolder(SQLiteDatabase db, String tableName, String fullPath) {
    boolean autoUpdateEnabled = false;

    Cursor cursor = db.query(tableName, new String[]{"folder_auto_updates"},
        "full_path=?", new String[]{fullPath}, null, null, null);

    if (cursor != null) {
      if (cursor.moveToFirst() && !cursor.isNull(0) &&
          cursor.getInt(0) == 1) {
        autoUpdateEnabled = true;
      }
    }

    if (cursor != null) {
      cursor.close();
    }

    return autoUpdateEnabled;
  }

  public static void setAutoUpdatesForFolder(SQLiteDatabase db, String tableName, String fullPath, boolean enabled) {
    ContentValues values = new ContentValues();
    values.put("folder_auto_updates", enabled ? 1 : 0);
    // Disabling also clears the timestamp; enabling keeps whatever timestamp is already stored.
    if (!enabled) {
      values.put("folder_auto_update_last_timestamp", (Long) null);
    }
    db.update(tableName, values, "full_path= ?", new String[]{fullPath});
  }

  /**
   * Writes the timestamp whether or not auto updates are enabled for the folder.
   */
  public static void setLastAutoUpdateSnapshotTimestampForFolder(SQLiteDatabase db, String tableName, String folderPath,
      long timestamp) {
    ContentValues values = new ContentValues();
    values.put("folder_auto_update_last_timestamp", timestamp);
    db.update(tableName, values, "full_path= ?", new String[]{folderPath});
  }
}
