/*
 * Static helpers over one SQLite table that holds two kinds of rows, told apart by the isFileStore
 * flag: domain rows (0, with displayName, domainName and workgroupId) and file store rows (1, tied
 * to a domain through fileStoreParentDomain). createNewEccTable builds the table and, like
 * ensureEccLookupTableConsistency, adds the privateLinksOnly column to an older table that lacks
 * it. The insert in addEccFileStore names that column, so one of the two has to run before file
 * stores are written. Readers turn cursor rows into lists or FileStoreModel objects, and most log
 * a SQLException instead of throwing it.
 */
package com.welsafen.mobile.persistance;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.sidenav.FileStoreModel;
import com.welsafen.mobile.utils.AppUtils;

import java.util.ArrayList;

public final class FileStoresDbHelper {

  private static final String TAG = "FileStoresDbHelper";

  /**
   * Each domain row becomes a three-element list in the order displayName, domainName,
   * workgroupId. On a SQLException the error is logged and the rows collected so far are returned,
   * possibly none.
   */
  public static ArrayList<ArrayList<Object>> getEccDomains(final SQLiteDatabase db, String tableName) {
    ArrayList<ArrayList<Object>> sub = new ArrayList<>();
    Cursor c = null;
    try {
      String selection = "isFileStore = 0";
      c = db
          .query(tableName, new String[]{"displayName", "domainName",
                  "workgroupId"},
              selection, null, null, null, null);
      /**
       * Moves the cursor to the first record and iterates through the records adding them to the sub array
       * (retrieved from the ecc_lookup_table only where isFileStore = 0) and then adds them to an array
       * containing only domains
       */
      c.moveToFirst();
      ArrayList<Object> names;
      // For an empty result moveToFirst leaves the cursor after the last row, and this check skips
      // the do-while, where reading columns would throw.
      if (!c.isAfterLast()) {
        do {
          names = new ArrayList<>();
          names.add(c.getString(0));
          names.add(c.getString(1));
          names.add(c.getString(2));
          sub.add(names);
        } while (c.moveToNext());
      }
    } catch (SQLException e) {
      AppUtils.logException(TAG, "SQLException", e, WelsafenAppObj.context);
    } finally {
      // c is still null if query threw before returning a cursor.
      if (c != null) {
        c.close();
      }
    }
    return sub;
  }

  /**
   * Deletes only one kind of row: true removes file store rows and false removes domain rows, with
   * the flag bound as the string "1" or "0".
   */
  public static void clearEccLookupTable(SQLiteDatabase db, String tableName,
      boolean isFileStore) {
    int value;
    if (isFileStore)
      value = 1;
    else
      value = 0;
    db.delete(tableName, "isFileStore=?", new String[]{"" + value});
  }

  public static void addEccFileStore(SQLiteDatabase db, String tableName,
      String fileStoreId, String fileStoreName, String fileStoreUrl,
      String fileStoreParentDomain, Boolean fileStoreisPublicStore, Boolean privateLinksOnly) {
    ContentValues cv = new ContentValues();
    cv.put("fileStoreId", fileStoreId);
    cv.put("fileStoreName", fileStoreName.replace("'", "''"));
    String toInsert;
    // An empty URL is stored as "na". fileStoreUrl must not be null, or equals throws, and the two
    // Boolean flags must not be null, or unboxing below throws.
    if (fileStoreUrl.equals("")) {
      toInsert = "na";
    } else {
      toInsert = fileStoreUrl;
    }

    cv.put("fileStoreUrl", toInsert);
    cv.put("fileStoreParentDomain", fileStoreParentDomain);

    cv.put("fileStoreIsPublicStore", fileStoreisPublicStore);

    cv.put("isFileStore", true);
    cv.put("privateLinksOnly", privateLinksOnly);

    // Both flags can only become 0 or 1, so they are written into the statement as literals, while
    // the four strings go in as bind arguments.
    int valueisPublicStore;
    if (fileStoreisPublicStore)
      valueisPublicStore = 1;
    else
      valueisPublicStore = 0;

    int valuePrivateLinksOnly;
    if (privateLinksOnly)
      valuePrivateLinksOnly = 1;
    else
      valuePrivateLinksOnly = 0;

    // setTransactionSuccessful is reached only when execSQL does not throw, so a failed insert is
    // rolled back at endTransaction and the SQLException is logged, not passed on.
    db.beginTransaction();
    try {
      String query = "INSERT OR REPLACE INTO " + tableName + " (fileStoreId,fileStoreName,fileStoreUrl,fileStoreParentDomain,fileStoreIsPublicStore,isFileStore,privateLinksOnly)"
          + " VALUES (?, ?, ?, ?, "
          + valueisPublicStore + ",1," + valuePrivateLinksOnly +")";
      // String.valueOf turns a null id or parent domain into the text "null" rather than SQL NULL.
      // The name and URL are bound as given.
      db.execSQL(query, new Object[]{String.valueOf(fileStoreId), fileStoreName, toInsert,
          String.valueOf(fileStoreParentDomain)});
      db.setTransactionSuccessful();
    } catch (SQLException e) {
      AppUtils.logException(TAG, "SQLException", e, WelsafenAppObj.context);
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Writes a domain row with isFileStore false through insert, which returns -1 on failure instead
   * of throwing.
   */
  public static void addEccDomain(SQLiteDatabase db, String tableName,
      String domainName, String displayName, String workgroupId) {
    ContentValues cv = new ContentValues();
    cv.put("domainName", domainName);
    cv.put("displayName", displayName);
    cv.put("workgroupId", workgroupId);

    cv.put("isFileStore", false);
    db.insert(tableName, null, cv);
  }

  /**
   * Generates a new table specifically for this stuff
   */
  public static void createNewEccTable(final SQLiteDatabase db, String tableName) {
    Cursor c = null;
    try {
      // LIMIT 0 reads the column names without fetching rows. If the table does not exist,
      // rawQuery throws SQLiteException, the catch ignores it, and the CREATE below builds the
      // table with the column already in place.
      c = db.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", null);
      String [] columns = c.getColumnNames();
      boolean priavteLinksOnlyColumnExists = false;
      for (int i = 0; i < columns.length; i++) {
        String columnName = columns[i];
        if (columnName.equals("privateLinksOnly")) {
          priavteLinksOnlyColumnExists = true;
        }
      }
      // An older table gets privateLinksOnly with default 0, so its existing rows read as not
      // private-links-only.
      if(!priavteLinksOnlyColumnExists) {
        db.execSQL("ALTER TABLE " + tableName + " ADD COLUMN privateLinksOnly INTEGER DEFAULT 0;");
        // The first cursor is closed before c is reassigned, because the finally block closes only
        // the cursor c holds at the end.
        c.close();
        c = db.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", null);
      }
    } catch (SQLiteException e) {
      // the table does not exist yet, it is created below
    } finally {
      // Also handles c still being null when the first rawQuery threw.
      AppUtils.closeNullableCursor(c);
    }

    // IF NOT EXISTS leaves a table that passed the check above unchanged, so this method can run
    // on every start.
    db.execSQL("CREATE TABLE IF NOT EXISTS " + tableName + " (pid integer primary key autoincrement not null,"
        + "workgroupId TEXT,"
        + "domainName TEXT,"
        + "displayName TEXT,"
        + "fileStoreName TEXT,"
        + "fileStoreUrl TEXT," + "fileStoreId INTEGER,"
        + "fileStoreParentDomain TEXT,"
        + "isFileStore BOOL,"
        + "fileStoreIsPublicStore BOOL,"
        + "privateLinksOnly INTEGER DEFAULT 0);");
  }

  /**
   * Runs the same column check as createNewEccTable but has no catch and no CREATE. The table must
   * already exist; otherwise rawQuery throws SQLiteException to the caller.
   */
  public static void ensureEccLookupTableConsistency(final SQLiteDatabase db, String tableName) {
    Cursor c = db.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", null);

    String[] columns = c.getColumnNames();
    boolean priavteLinksOnlyColumnExists = false;
    for (int i = 0; i < columns.length; i++) {
      String columnName = columns[i];
      if (columnName.equals("privateLinksOnly")) {
        priavteLinksOnlyColumnExists = true;
      }
    }

    if (!priavteLinksOnlyColumnExists) {
      db.execSQL("ALTER TABLE " + tableName + " ADD COLUMN privateLinksOnly INTEGER DEFAULT 0;");
    }
    c.close();
  }

  /**
   * Gets file stores from domain,
   *
   * @param domainName String
   * @return Sub list containing the file stores for the provided domain
   */
  public static ArrayList<FileStoreModel> getEccFileStoresFromDomain(final SQLiteDatabase db, String tableName, String domainName) {
    ArrayList<FileStoreModel> sub = new ArrayList<>();
    Cursor c1 = null;
    try {
      // Matches only file store rows whose parent domain equals domainName, which is bound as an
      // argument.
      String selection = "isFileStore" + " = '1'" + " AND "
          + "fileStoreParentDomain" + " = ?";
      String[] columns = new String[]{"fileStoreId", "fileStoreName",
          "fileStoreUrl", "fileStoreIsPublicStore", "privateLinksOnly"};
      c1 = db.query(tableName, columns, selection, new String[]{String.valueOf(domainName)}, null, null, null);

      c1.moveToFirst();
      FileStoreModel store;
      if (!c1.isAfterLast()) {
        do {
          // Columns 3 and 4 become true only when they hold exactly 1; any other value gives
          // false.
          store = new FileStoreModel(c1.getString(0), c1.getString(1), c1.getString(2), c1.getInt(3) == 1, c1.getInt(4) == 1);
          sub.add(store);
        } while (c1.moveToNext());
      }
    } catch (SQLException e) {
      AppUtils.logException(TAG, "SQLException", e, WelsafenAppObj.context);
    } finally {
      if (c1 != null) {
        c1.close();
      }
    }
    return sub;
  }

  /**
   * Gives TRUE or FALSE from the first matching row, or null when no row matches the domain and
   * store name or a SQLException was logged.
   */
  public static Boolean isEccFileStorePrivateLinksOnly(final SQLiteDatabase db, String tableName, String domainName, String fileStoreName) {
    Cursor c1 = null;
    try {
      String selection = "isFileStore" + " = '1'" + " AND "
          + "fileStoreParentDomain" + " = ?"
          + " AND " + "fileStoreName" + " = ?";
      String[] columns = new String[]{"privateLinksOnly"};
      c1 = db.query(tableName, columns, selection,
          new String[]{String.valueOf(domainName), String.valueOf(fileStoreName)}, null, null, null);

      Boolean privateLinksOnly = null;
      if (c1 != null) {
        c1.moveToFirst();
        if (!c1.isAfterLast() && c1.getColumnCount() > 0) {
          privateLinksOnly = c1.getInt(0) == 1;
        }
      }
      return privateLinksOnly;
    } catch (SQLException e) {
      AppUtils.logException(TAG, "SQLException", e, WelsafenAppObj.context);
    } finally {
      if (c1 != null) {
        c1.close();
      }
    }
    // Reached only after a SQLException was caught and logged.
    return null;
  }
}
