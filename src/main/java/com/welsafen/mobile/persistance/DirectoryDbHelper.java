/*
 * Keeps a per-user SQLite mirror of the cloud directory tree, where each row is a file or folder
 * keyed by full_path and linked to its parent through parent_id, which holds the parent row's rid.
 * Other columns track the locally downloaded revision, bookmarks, locks and folder flags. Server
 * listings arrive as JSON and pass through processFreshDirectoryJSON or processFreshItemJson,
 * which insert, update or delete rows and also prune local disk files that the listing no longer
 * contains. Read methods turn cursor rows into FileRow objects through getRow, whose column
 * positions follow COLUMNS. Every method shares the one db handle opened in the constructor; table
 * names come from a UserTableNames built for the current user, and the User2 overloads route to
 * that user's table instead. The nested DbOpenHelper versions the database file, and its onUpgrade
 * adds columns to existing tables.
 */
package com.welsafen.mobile.persistance;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.welsafen.commons.file.FileNameUtilsKt;
import com.welsafen.commons.file.FileOperations;
import com.welsafen.commons.file.PermissionLevel;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.FileItem;
import com.welsafen.mobile.api.model.CustomerWorkgroup;
import com.welsafen.mobile.api.model.FolderPath;
import com.welsafen.mobile.docprovider.DocumentCursor;
import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.sidenav.FileStoreModel;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.mobile.utils.LocalRowDeleter;
import com.welsafen.user.User2;
import app.files.FileTypes;
import timber.log.Timber;
import app.permission.PermissionMask;
import cloud.galtavel.FileRepository;
import app.storage.LocalCloudPaths;
import app.text.StringUtilsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance owns one open SQLiteDatabase. Several methods fetch the app-wide helper from
 * WelsafenAppObj instead of using this instance, so two helpers can be working at once.
 */
public final class DirectoryDbHelper implements FileRepository {
  public static final int MIGRATION_VERSION = 1;
  /**
   * Values stored in up_to_date. updateIsLocal writes 0 when the cloud EID equals the local or
   * preview revision, 1 when it differs from both, and 2 (DELETED) when the row has no cloud EID.
   * setVersionAntiquated writes 1 directly.
   */
  public static final int UP_TO_DATE = 0;
  public static final int ANTIQUATED = 1;
  static final int PREVIOUS_MIGRATION_VERSION = 0;
  private static final int DELETED = 2;
  private static final String TAG = "DirectoryDbHelper";
  /**
   * Schema version. DbOpenHelper passes the same number, 17, as a literal, so the two must change
   * together; DB_VERSION_8_6 also equals it as the newest upgrade step.
   */
  private static final int DB_VERSION = 17;
  private static final String DB_NAME = "welsafen_db_v1.2";
  /**
   * Thresholds for DbOpenHelper.onUpgrade. A step runs when the stored version is below its
   * constant, so a database at version 12 runs the steps for 13, 14, 15, 16 and 17 in that order.
   */
  private static final int DB_VERSION_7_0 = 11;
  private static final int DB_VERSION_8_1 = 12;
  private static final int DB_VERSION_8_2 = 13;
  private static final int DB_VERSION_8_3 = 14;
  private static final int DB_VERSION_8_4 = 15;
  private static final int DB_VERSION_8_5 = 16;
  private static final int DB_VERSION_8_6 = 17;
  /**
   * Column order that getRow reads by position: index 0 is rid, 9 is full_path, 29 is
   * last_accessed_timestamp and 39 is standard_user_access. Inserting or reordering an entry
   * shifts every later index that getRow uses. The table also has
   * folder_auto_update_last_timestamp, which is not listed here and so never reaches a FileRow.
   * migration, at index 30, is listed but getRow does not read it.
   */
  private static final String[] COLUMNS = {"rid", "EID", "timestamp", "name", "parent_id", "size", "checksum", "isLocal", "isFolder", "full_path", "welsafenETag", "owner", "local_timestamp", "permission", "local_cloud_timestamp", "mType", "local_revision_eid", "up_to_date", "local_revision_timestamp", "description", "link_accessible_by", "bookmarked", "notes_count", "versions_count", "action_permission",
          "folder_auto_updates", "cloud_id", "previewable", "local_revision_preview_eid", "last_accessed_timestamp", "migration", "has_subfolders", "created_timestamp", "lock", "lock_collaboration", "lock_created_timestamp", "lock_expires_timestamp", "document_room_folder", "project_folder",
          "standard_user_access"};
  private final Context ctx;
  /**
   * Single connection shared by every method. Transactions begun here nest, and Android commits
   * nested work only if every level marks itself successful, so inner successful work is undone
   * when an outer level ends without setTransactionSuccessful.
   */
  protected SQLiteDatabase db;
  /**
   * Name given to the full_path index by createIndexOnPathIfNotExists; processFreshDirectoryJSON
   * makes many full_path=? lookups per listing.
   */
  private String INDEX_PATH = "index_path";
  /**
   * Built once in the constructor from the user who is current at that moment; getDirectoryTable
   * and getEccLookupTable come from it.
   */
  private UserTableNames tables;

  public DirectoryDbHelper(Context context) {
    this(context, DB_NAME);
  }

  /**
   * Order matters here. getWritableDatabase runs onUpgrade or onDowngrade first.
   * createNewDirTables then creates missing tables, adds absent columns and seeds the root rows.
   * Only after that is the ECC lookup table checked, and an SQLException from that check is
   * dropped so that construction still completes.
   */
  public DirectoryDbHelper(Context context, String dbFileName) {
    ctx = context;
    tables = new UserTableNames(provideCurrentUser());
    DbOpenHelper dbHelper = new DbOpenHelper(context, dbFileName, tables.getEccLookupTable(), tables.getDirectoryTable());
    db = dbHelper.getWritableDatabase();
    createNewDirTables(context);
    try {
      ensureEccLookupTableConsistency();
    } catch (SQLException e) {
    }

    // remove the /Bookmarks row once the directory table exists
    Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?", new String[] {tables.getDirectoryTable()});
    if (cursor != null && cursor.moveToFirst()) {
      deleteRowByPath("/Bookmarks");
    }
    cursor.close();
  }

  /**
   * Static so that allLocalFilesPathList can use it as a method reference. It returns
   * FileNameUtilsKt.getParentPath of the row's full_path.
   */
  public static String parentPathOf(FileRow fileRow) {
    return lambdaParentPath(fileRow);
  }

  @Override
  public List<String> allLocalFilesPathList(Context context) {
    // Gives one entry per local file, not per folder, so three downloaded files in one folder
    // yield that folder's parent path three times. Calling it also runs the expiry purge at the
    // start of getAllLocalFilesList.
    return getAllLocalFilesList(context).stream().map(DirectoryDbHelper::parentPathOf).collect(Collectors.toList());
  }

  /**
   * Takes the table name from LookupTableNames.dirLookupTable for the user current at call time,
   * not from the tables field used by the setters.
   */
  public void clearAutoFolderUpdate() {
    String tableName = LookupTableNames.dirLookupTable(provideCurrentUser());
    FolderAutoUpdateQueries.clearAutoUpdates(db, tableName);
  }

  public void close() {
    try {
      db.close();
    } catch (SQLException e) {
      AppUtils.logException(TAG, "SQLException", e, ctx);
    }
  }

  /**
   * Returns how many rows had their local-version columns cleared. The cloud row stays, with its
   * EID and server fields intact.
   */
  public long deleteLocalVersion(String cloudPath) {
    return deleteLocalVersion(cloudPath, tables.getDirectoryTable());
  }

  /**
   * The LIKE pattern gets no wildcard appended. After % and _ are escaped, it matches only rows
   * whose full_path equals cloudPath, and SQLite's default LIKE ignores ASCII case. Matched rows
   * lose their local-version fields, as in getContentValuesForDeletedLocalVersion.
   */
  public void deleteLocalVersionForParentPath(String cloudPath, User2 currentUser) {
    ContentValues updateValues = getContentValuesForDeletedLocalVersion();
    String tableName = tables.provideDirectoryTable(currentUser);
    String escapedPath = escapeSpecialCharsForLike(cloudPath);
    String[] whereArgs = new String[1];
    whereArgs[0] = escapedPath;
    db.update(tableName, updateValues, "full_path LIKE ? ESCAPE '\\'", whereArgs);
  }

  /**
   * Deletes only the row itself; its children keep their parent_id. Returns the number of rows
   * removed, which is 0 when no row has that rid.
   */
  public int deleteRowById(int id) {
    return db.delete(tables.getDirectoryTable(), "rid=?", new String[] {id + StringUtilsKt.empty()});
  }

  /**
   * Adds the /Private root row, with parent_id 0 and isFolder 1, only when no row has that exact
   * path, so repeated calls add nothing.
   */
  public void ensureAllPrivateFoldersExist() {
    FileRow privateRow = getRowAtAbsolutePath("/Private");
    if (privateRow == null) {
      addFolderRow(StringUtilsKt.empty(), "All Private Folders", 0, "/Private", 0, 1, "READWRITE");
    }
  }

  /**
   * With no current user, the path becomes /Private/ with an empty name segment.
   */
  public void ensureMyPrivateFolderExists() {
    String privatePath = "/Private/" + currentUserName();
    FileRow privateRow = getRowAtAbsolutePath(privatePath);
    if (privateRow == null) {
      addFolderRow(StringUtilsKt.empty(), "My Private Folder", 0, privatePath, 0, 1, "READWRITE");
    }
  }

  public ArrayList<String> getAllAutoUpdateFolders() {
    String tableName = tables.getDirectoryTable();
    return FolderAutoUpdateQueries.getAllAutoUpdateFolders(db, tableName);
  }

  public HashMap<String, Long> getAllAutoUpdateFoldersWithTimestampsMap() {
    String tableName = tables.getDirectoryTable();
    return FolderAutoUpdateQueries.getAllAutoUpdateFoldersWithTimestampsMap(db, tableName);
  }

  /**
   * Purges first, then lists. When the configured live period is positive, the rows that
   * localFilesOlderThanTimestamp selects for the cutoff now minus period have their local versions
   * removed through LocalRowDeleter and the app-wide helper, so they drop out of the query that
   * follows. For a period of 86400000 ms the cutoff is now minus one day. A period of 0 or less
   * skips the purge.
   */
  public ArrayList<FileRow> getAllLocalFilesList(Context ctx) {
    ArrayList<FileRow> fileRowList = new ArrayList<>();
    Long fileLivePeriod = AppUtils.getLocalFilesLivePeriod(ctx);
    if (fileLivePeriod > 0L) {
      ArrayList<FileRow> localFilesBatch = getLocalRowsOlderThanTimestamp(System.currentTimeMillis() - fileLivePeriod);
      DirectoryDbHelper dbHelper = WelsafenAppObj.get(ctx).getDirectoryDbHelper();
      LocalRowDeleter.deleteLocalVersionsList(localFilesBatch, dbHelper, ctx);
    }

    Cursor cursor = null;

    try {
      String[] columns = getColumns();
      // A row counts as local when it has an EID, is not a folder, and either holds the full file
      // (isLocal '1') or only a preview revision. getOfflineRows uses the stricter isLocal-only
      // test.
      String whereClause = "EID NOT NULL AND isFolder=0 AND (isLocal='1' OR local_revision_preview_eid NOT NULL)";
      String tableName = tables.getDirectoryTable();
      cursor = db.query(tableName, columns, whereClause, null, null, null, null);
      // moveToFirst on an empty result leaves the cursor after the last row, so the isAfterLast
      // check below covers the no-match case without reading a row.
      cursor.moveToFirst();
      if (!cursor.isAfterLast()) {
        do {
          FileRow fileRow = getRow(cursor);
          fileRowList.add(fileRow);
        } while (cursor.moveToNext());
      }
    } catch (SQLException e) {
      // On an SQL error the exception is logged and the rows collected so far are returned, not an
      // empty list.
      AppUtils.logException(TAG, "SQLException", e, ctx);
    } finally {
      AppUtils.closeNullableCursor(cursor);
    }
    return fileRowList;
  }

  @Override
  public boolean getAutoUpdatesForFolder(String folderPath) {
    String tableName = tables.getDirectoryTable();
    return FolderAutoUpdateQueries.getAutoUpdatesForFolder(db, tableName, folderPath);
  }

  /**
   * Two kinds of rows have bookmarked=1. Real rows flagged by updateIsBookmark keep the bookmarked
   * path in full_path. Pseudo rows from insertBookmark have the literal full_path bookmarks and
   * keep the path in name. For a pseudo row named /Shared/A, the name column is taken, so both
   * kinds yield a FolderPath built from /Shared/A; these are gathered in a HashSet before being
   * copied into the returned list.
   */
  public ArrayList<FolderPath> getBookmarks() {
    Cursor cursor = db.query(tables.getDirectoryTable(), new String[] {"name", "full_path"}, "bookmarked= '1'", null, null, null, null);
    Set<FolderPath> bookmarks = new HashSet<>();
    if (cursor.moveToFirst()) {
      while (!cursor.isAfterLast()) {
        String path = cursor.getString(1);
        if (path.equals("bookmarks")) {
          bookmarks.add(new FolderPath(cursor.getString(0)));
        } else {
          bookmarks.add(new FolderPath(cursor.getString(1)));
        }
        cursor.moveToNext();
      }
    }
    cursor.close();
    return new ArrayList<>(bookmarks);
  }

  public ArrayList<ArrayList<Object>> getEccDomains() {
    return FileStoresDbHelper.getEccDomains(db, tables.getEccLookupTable());
  }

  public ArrayList<FileStoreModel> getEccFileStoresFromDomain(String subdomain, String domain) {
    return FileStoresDbHelper.getEccFileStoresFromDomain(db, domain, subdomain);
  }

  public ArrayList<FileStoreModel> getEccFileStoresFromDomain(String subdomain) {
    return FileStoresDbHelper.getEccFileStoresFromDomain(db, tables.getEccLookupTable(), subdomain);
  }

  /**
   * Lists rows whose migration value is 0, using the same local-file test as getAllLocalFilesList.
   * The inner catch closes the cursor and rethrows. The outer catch logs the exception and returns
   * whatever rows were read before the failure.
   */
  public List<FileRow> getFilesToMigrate() {
    List<FileRow> fileStoresToMigrate = new ArrayList<>();
    try {
      Cursor cursor = getFilesToMigrateCursor();
      try {
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
          FileRow fileRow = getRow(cursor);
          fileStoresToMigrate.add(fileRow);
          cursor.moveToNext();
        }
      } catch (Throwable throwable) {
        if (cursor != null) {
          try {
            cursor.close();
          } catch (Throwable throwable2) {
            throwable.addSuppressed(throwable2);
          }
        }
        throw throwable;
      }
      cursor.close();
    } catch (Exception e) {
      Timber.e(e, "Get files to migration error");
      return fileStoresToMigrate;
    }
    return fileStoresToMigrate;
  }

  public ArrayList<FileRow> getFoldersByPID(int parentId) {
    return getFoldersByPID(parentId, null);
  }

  /**
   * Returns null when no row has that rid or when the query throws an SQLException, which is
   * logged.
   */
  public String getFullPathByDatabaseId(int rowId) {
    String whereClause = "rid = " + rowId;
    String[] columns = {"full_path"};
    String fullPath = null;

    try {
      Cursor cursor = db.query(tables.getDirectoryTable(), columns, whereClause, null, null, null, null);
      try {
        cursor.moveToFirst();
        if (!cursor.isAfterLast()) {
          fullPath = cursor.getString(0);
        }
      } catch (Throwable throwable) {
        if (cursor != null) {
          try {
            cursor.close();
          } catch (Throwable throwable2) {
            throwable.addSuppressed(throwable2);
          }
        }
        throw throwable;
      }
      cursor.close();
    } catch (SQLException e) {
      AppUtils.logException(TAG, "SQLException", e, ctx);
    }
    return fullPath;
  }

  /**
   * mType LIKE 'image%' matches any image MIME type, and the EID test drops rows that have no
   * cloud entry. A null parentId produces the clause parent_id=null, which SQLite never evaluates
   * as true, so the list comes back empty.
   */
  public ArrayList<FileRow> getImagesByPID(Integer parentId) {
    ArrayList<FileRow> imageFileRowList = new ArrayList<>();
    Cursor cursor = null;

    try {
      String[] columns = getColumns();
      String tableName = tables.getDirectoryTable();
      String whereClause = "parent_id=" + parentId + " AND (mType LIKE 'image%') AND EID NOT NULL";
      cursor = db.query(tableName, columns, whereClause, null, null, null, null);
      cursor.moveToFirst();

      if (!cursor.isAfterLast()) {
        do {
          FileRow fileRow = getRow(cursor);
          imageFileRowList.add(fileRow);
        } while (cursor.moveToNext());
      }
    } catch (SQLException e) {
      AppUtils.logException(TAG, "SQLException", e, ctx);
    } finally {
      AppUtils.closeNullableCursor(cursor);
    }

    return imageFileRowList;
  }

  /**
   * Returns the most recently opened rows first, capped at limit rows. Rows never opened have a
   * NULL last_accessed_timestamp and are excluded; setLastAccessedTimestampForFile fills that
   * column.
   */
  public ArrayList<FileRow> getLastAccessedFiles(int limit) {
    ArrayList<FileRow> fileRowList = new ArrayList<>();
    Cursor cursor = null;

    try {
      String[] columns = getColumns();
      String tableName = tables.getDirectoryTable();
      String selection = "last_accessed_timestamp NOT NULL";
      String orderBy = "last_accessed_timestamp DESC";
      String limitStr = String.valueOf(limit);
      cursor = db.query(tableName, columns, selection, null, null, null, orderBy, limitStr);
      cursor.moveToFirst();

      if (!cursor.isAfterLast()) {
        do {
          FileRow fileRow = getRow(cursor);
          fileRowList.add(fileRow);
        } while (cursor.moveToNext());
      }
    } catch (SQLException e) {
      AppUtils.logException(TAG, "SQLException", e, ctx);
    } finally {
      AppUtils.closeNullableCursor(cursor);
    }

    return fileRowList;
  }

  /**
   * Combines the image MIME filter with the local-file test of getAllLocalFilesList, so images
   * that exist only as previews are included.
   */
  public ArrayList<FileRow> getLocalImages() {
    ArrayList<FileRow> fileRowList = new ArrayList<>();
    Cursor cursor = null;

    try {
      String[] columns = getColumns();
      String tableName = tables.getDirectoryTable();
      String whereClause = "(mType LIKE 'image%') AND EID NOT NULL AND isFolder=0 AND (isLocal='1' OR local_revision_preview_eid NOT NULL)";
      cursor = db.query(tableName, columns, whereClause, null, null, null, null);
      cursor.moveToFirst();

      if (!cursor.isAfterLast()) {
        do {
          FileRow fileRow = getRow(cursor);
          fileRowList.add(fileRow);
        } while (cursor.moveToNext());
      }
    } catch (SQLException e) {
      AppUtils.logException(TAG, "SQLException", e, ctx);
    } finally {
      AppUtils.closeNullableCursor(cursor);
    }

    return fileRowList;
  }

  /**
   * The whole WHERE clause comes from LocalFileQueries.localImagesByPid; the loop and cleanup
   * match getImagesByPID.
   */
  public ArrayList<FileRow> getLocalImagesByPid(Integer parentId) {
    ArrayList<FileRow> imageFileRowList = new ArrayList<>();
    Cursor cursor = null;

    try {
      String[] columns = getColumns();
      String tableName = tables.getDirectoryTable();
      String whereClause = LocalFileQueries.localImagesByPid(parentId);
      cursor = db.query(tableName, columns, whereClause, null, null, null, null);
      cursor.moveToFirst();

      if (!cursor.isAfterLast()) {
        do {
          FileRow fileRow = getRow(cursor);
          imageFileRowList.add(fileRow);
        } while (cursor.moveToNext());
      }
    } catch (SQLException e) {
      AppUtils.logException(TAG, "SQLException", e, ctx);
    } finally {
      AppUtils.closeNullableCursor(cursor);
    }

    return imageFileRowList;
  }

  /**
   * The returned DocumentCursor wraps the live query cursor, so the caller owns it and must close
   * it. Only fully downloaded files (isLocal '1') are included; preview-only rows are not.
   */
  public Cursor getOfflineRows(DocumentCursor.CursorParams cursorParams) {
    String[] columns = getColumns();
    String tableName = tables.getDirectoryTable();
    String whereClause = "EID NOT NULL AND isFolder=0 AND isLocal='1'";
    Cursor cursor = db.query(tableName, columns, whereClause, null, null, null, null);
    return new DocumentCursor(cursor, cursorParams);
  }

  /**
   * parentPath must already have a row, because its id is read without a null check. Children are
   * returned when they are folders (isFolder other than '0') or fully downloaded files, so folders
   * appear whatever their local state.
   */
  public Cursor getOfflineRowsAtByParentPath(String parentPath, DocumentCursor.CursorParams cursorParams) {
    FileRow fileRow = getRowAtAbsolutePath(parentPath);
    Integer id = fileRow.getId();
    escapeSpecialCharsForLike(parentPath);
    String[] columns = getColumns();
    String tableName = tables.getDirectoryTable();
    String whereClause = "parent_id=? AND (isLocal=? OR isFolder<>?)";
    String[] whereArgs = new String[] {id + StringUtilsKt.empty(), "1" + StringUtilsKt.empty(), "0" + StringUtilsKt.empty()};
    Cursor cursor = db.query(tableName, columns, whereClause, whereArgs, null, null, null);
    return new DocumentCursor(cursor, cursorParams);
  }

  /**
   * Returns the first row selected by LocalFileQueries.localFilesByEid, or null when there is none
   * or the query fails.
   */
  public FileRow getRowByLocalEid(String localEid) {
    Cursor cursor = null;
    FileRow fileRow = null;

    try {
      String[] columns = getColumns();
      String tableName = tables.getDirectoryTable();
      String whereClause = LocalFileQueries.localFilesByEid(localEid);
      cursor = db.query(tableName, columns, whereClause, null, null, null, null);
      cursor.moveToFirst();

      if (!cursor.isAfterLast()) {
        fileRow = getRow(cursor);
      }
    } catch (SQLException e) {
      AppUtils.logException(TAG, "SQLException", e, ctx);
    } finally {
      AppUtils.closeNullableCursor(cursor);
    }

    return fileRow;
  }

  /**
   * Exact, case-sensitive path match. The caller owns the returned cursor, which holds zero or
   * more rows.
   */
  public Cursor getRowByPath(String fullPath, DocumentCursor.CursorParams cursorParams) throws Exception {
    String[] columns = getColumns();
    String tableName = tables.getDirectoryTable();
    String selection = "full_path=?";
    String[] selectionArgs = new String[] {fullPath};
    Cursor cursor = db.query(tableName, columns, selection, selectionArgs, null, null, null);
    return new DocumentCursor(cursor, cursorParams);
  }

  /**
   * The path must have a row, as its id is read without a null check. Every direct child is
   * returned, files and folders alike.
   */
  public Cursor getRowsAtByParentPath(String path, DocumentCursor.CursorParams cursorParams) throws Exception {
    FileRow fileRow = getRowAtAbsolutePath(path);
    escapeSpecialCharsForLike(path);
    return getCursorByPID(cursorParams, fileRow.getId());
  }

  public Boolean isEccFileStorePrivateLinksOnly(String subdomain, String fileStoreName) {
    return FileStoresDbHelper.isEccFileStorePrivateLinksOnly(db, tables.getEccLookupTable(), subdomain, fileStoreName);
  }

  public boolean isOpen() {
    return db != null && db.isOpen();
  }

  @Override
  public void processBookmarks(List<String> bookmarkPaths) {
    db.beginTransaction();
    try {
      resetIsBookmarkFlag();
      deleteRowsByPID(-333);
      for (String path : bookmarkPaths) {
        insertBookmark(path);
        updateIsBookmark(path);
      }
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Replaces the file stores of one parent domain atomically: that domain's rows are deleted, then
   * one row per model is inserted. Rows of other domains are untouched, and an empty list leaves
   * the domain with none.
   */
  public void processFileStores(ArrayList<FileStoreModel> fileStoreModels, String parentDomain) {
    try {
      db.beginTransaction();
      String tableName = tables.getEccLookupTable();
      String whereClause = "fileStoreParentDomain=?";
      db.delete(tableName, whereClause, new String[] {String.valueOf(parentDomain)});
      for (FileStoreModel fileStoreModel : fileStoreModels) {
        FileStoresDbHelper.addEccFileStore(db, tableName, fileStoreModel.getId(), fileStoreModel.getName(), fileStoreModel.getUrl(), parentDomain, fileStoreModel.isPublicFileStore(), fileStoreModel.isPrivateLinksOnly());
      }
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Returns true when the listing could not be parsed as JSON and false otherwise; the work is
   * done by the private overload on that user's table.
   */
  public boolean processFreshDirectoryJSON(JSONObject pathObject, User2 currentUser) {
    String tableName = tables.provideDirectoryTable(currentUser);
    return processFreshDirectoryJSON(pathObject, tableName, currentUser);
  }

  public boolean processFreshDirectoryJSON(JSONObject pathObject) {
    return processFreshDirectoryJSON(pathObject, tables.getDirectoryTable(), null);
  }

  /**
   * Parses one item and upserts it under its parent path. A JSONException is logged and nothing is
   * written.
   */
  public void processFreshItemJson(JSONObject jsonObject, Context context) {
    try {
      FileItem item = FileItem.fromJsonObject(jsonObject);
      String parentPath = FileNameUtilsKt.getParentPath(item.getPath());
      processFreshItemJson(item, parentPath);
    } catch (JSONException e) {
      AppUtils.logException(TAG, "JSONException", e, context);
    }
  }

  /**
   * Clears the ECC lookup table through the app-wide helper with isWelsafenApp false, then adds
   * one domain row per workgroup. The inserts run inside a transaction on this db.
   */
  public void processLinkedWorkgroups(ArrayList<CustomerWorkgroup> customerWorkgroups) {
    try {
      db.beginTransaction();
      WelsafenAppObj.get(ctx).getDirectoryDbHelper().clearEccLookupTable(false);
      for (CustomerWorkgroup workgroup : customerWorkgroups) {
        String tableName = tables.getEccLookupTable();
        FileStoresDbHelper.addEccDomain(db, tableName, workgroup.getWorkgroupName(), workgroup.getDisplayName(), workgroup.getWorkgroupId());
      }
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  public void setAutoUpdatesForFolder(String folderPath, boolean autoUpdate) {
    String tableName = tables.getDirectoryTable();
    FolderAutoUpdateQueries.setAutoUpdatesForFolder(db, tableName, folderPath, autoUpdate);
  }

  /**
   * Matches the exact full_path; nothing is created when the path has no row.
   */
  public void setCommentsCount(String cloudPath, int commentsCount) {
    ContentValues updateValues = new ContentValues();
    updateValues.put("notes_count", commentsCount);
    String tableName = tables.getDirectoryTable();
    String whereClause = "full_path=?";
    String[] whereArgs = new String[] {cloudPath};
    db.update(tableName, updateValues, whereClause, whereArgs);
  }

  /**
   * Matches by EID, so every row sharing that EID gets the timestamp. A null row is logged and
   * ignored.
   */
  public void setLastAccessedTimestampForFile(FileRow fileRow, long timestamp) {
    if (fileRow == null) {
      Timber.e("File row is null, timestamp to save %s", Long.valueOf(timestamp));
      return;
    }
    ContentValues updateValues = new ContentValues();
    updateValues.put("last_accessed_timestamp", timestamp);
    String tableName = tables.getDirectoryTable();
    String whereClause = "EID=?";
    String[] whereArgs = new String[] {fileRow.getEid()};
    db.update(tableName, updateValues, whereClause, whereArgs);
  }

  public void setLastAutoUpdateSnapshotTimestampForFolder(String folderPath, long autoUpdateSnapshotTimestamp) {
    String tableName = tables.getDirectoryTable();
    FolderAutoUpdateQueries.setLastAutoUpdateSnapshotTimestampForFolder(db, tableName, folderPath, autoUpdateSnapshotTimestamp);
  }

  /**
   * Sets the flag on the row at fullPath, then manages the pseudo bookmark row under parent -333,
   * whose name is the path. A value of 0 deletes that pseudo row. Any other value adds one through
   * addFolderRow, which leaves the pseudo row's bookmarked column unset, so getBookmarks finds the
   * path through the flagged real row instead.
   */
  @Override
  public void setRowBookmarked(String fullPath, int bookmarked) {
    ContentValues updateValues = new ContentValues();
    updateValues.put("bookmarked", bookmarked);
    String tableName = tables.getDirectoryTable();
    String whereClause = "full_path=?";
    String[] whereArgs = new String[] {fullPath};
    db.update(tableName, updateValues, whereClause, whereArgs);
    if (bookmarked == 0) {
      String bookmarksTableName = tables.getDirectoryTable();
      String bookmarksWhereClause = "parent_id =? AND name =?";
      String[] bookmarksWhereArgs = new String[] {String.valueOf(-333), fullPath};
      db.delete(bookmarksTableName, bookmarksWhereClause, bookmarksWhereArgs);
    } else {
      addFolderRow(StringUtilsKt.empty(), fullPath, -333, "bookmarks", 0, 1, StringUtilsKt.empty());
    }
  }

  /**
   * Writes 1 (ANTIQUATED) into up_to_date on the rows that localFilesByEid selects; the stored
   * files and revision ids are not touched.
   */
  public void setVersionAntiquated(String eid) {
    ContentValues updateValues = new ContentValues();
    updateValues.put("up_to_date", 1);
    String tableName = tables.getDirectoryTable();
    String whereClause = LocalFileQueries.localFilesByEid(eid);
    db.update(tableName, updateValues, whereClause, null);
  }

  /**
   * Deletes the matched rows outright rather than writing DELETED (2) into up_to_date.
   */
  public void setVersionDeleted(String eid) {
    String tableName = tables.getDirectoryTable();
    String whereClause = LocalFileQueries.localFilesByEid(eid);
    db.delete(tableName, whereClause, null);
  }

  /**
   * Missing columns are added first so that the update does not fail on an older table. Then every
   * row of tableName loses its local-version fields. SQLite errors go to the crash log and are not
   * passed to the caller.
   */
  public void tryDroppingLocalFiles(String tableName) {
    tryEnsuringConsistency(tableName);
    try {
      getContentValuesForDeletedLocalVersion();
      db.update(tableName, getContentValuesForDeletedLocalVersion(), null, null);
    } catch (SQLiteException e) {
      AppUtils.logCrashlyticsException(e);
    }
  }

  /**
   * tableName is concatenated into the statement, so it must be a plain table name. IF EXISTS
   * makes a missing table a no-op, and other SQLite errors are logged.
   */
  public void tryDroppingTable(String tableName) {
    try {
      String query = "DROP TABLE IF EXISTS " + tableName;
      db.execSQL(query);
    } catch (SQLiteException e) {
      AppUtils.logCrashlyticsException(e);
    }
  }

  public void updateDesc(String fullPath, String description) {
    ContentValues updateValues = new ContentValues();
    updateValues.put("description", description);
    String tableName = tables.getDirectoryTable();
    String whereClause = "full_path = ?";
    String[] whereArgs = new String[] {fullPath};
    db.update(tableName, updateValues, whereClause, whereArgs);
  }

  /**
   * Moves a folder and its subtree in one transaction. The folder row gets the new path, plus the
   * name and parent id when they are given, and updateFolderNameRec then rewrites every
   * descendant. Renaming /Shared/A to /Shared/B turns /Shared/A/x.pdf into /Shared/B/x.pdf. A null
   * currentPath returns early, and the finally block ends the transaction with nothing written. An
   * SQLException rolls everything back without logging.
   */
  public void updateFolderName(String name, String currentPath, String updatedPath, Integer parentId, User2 currentUser) {
    try {
      db.beginTransaction();
      ContentValues updateValues = new ContentValues();
      if (currentPath == null) {
        return;
      }
      updateValues.put("full_path", updatedPath);
      if (name != null) {
        updateValues.put("name", name);
      }
      if (parentId != null) {
        updateValues.put("parent_id", parentId);
      }
      String tableName = tables.provideDirectoryTable(currentUser);
      db.update(tableName, updateValues, "full_path=?", new String[] {currentPath});
      updateFolderNameRec(name, currentPath, updatedPath, tableName);
      db.setTransactionSuccessful();
    } catch (SQLException e) {
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Compares the row's current cloud EID with the downloaded revision ids to pick up_to_date, then
   * writes the local and preview fields together in one transaction. With cloud EID e5 and
   * localEid e4, a previewEid of e5 gives 0, while a previewEid of e3 gives 1. A row whose EID is
   * empty or missing gives 2.
   */
  public void updateIsLocal(int newLocalStatus, Long serverTimestamp, Long cloudTimestamp, String filePath, String localEid, String previewEid) {
    // Collapses doubled slashes so the lookup matches stored paths; /Shared//a.pdf becomes
    // /Shared/a.pdf.
    filePath = filePath.replace("//", "/");
    db.beginTransaction();
    try {
      String cloudEid = getCloudEid(filePath);
      int upToDateStatus;
      if (TextUtils.isEmpty(cloudEid)) {
        upToDateStatus = 2;
      } else if (!cloudEid.equals(localEid) && !cloudEid.equals(previewEid)) {
        upToDateStatus = 1;
      } else {
        upToDateStatus = 0;
      }
      String tableName = tables.getDirectoryTable();
      updateLocalVersion(localEid, serverTimestamp, cloudTimestamp, filePath, upToDateStatus, newLocalStatus, tableName);
      updateLocalPreviewVersion(previewEid, serverTimestamp, cloudTimestamp, filePath, upToDateStatus);
      db.setTransactionSuccessful();
    } catch (SQLException e) {
      AppUtils.logException(TAG, "SQLException", e, ctx);
    } finally {
      db.endTransaction();
    }
  }

  /**
   * localStatus is written to up_to_date, and eid to EID, on the row at fullPath in that user's
   * table.
   */
  public void updateIsLocalStatusAndCloudEid(int localStatus, String eid, String fullPath, User2 currentUser) {
    updateIsLocalStatusAndCloudEid(localStatus, eid, fullPath, tables.provideDirectoryTable(currentUser));
  }

  /**
   * Sets migration on every row with this EID. getFilesToMigrate lists only the rows whose value
   * is 0.
   */
  public void updateLocalMigration(int localStatus, String eid) {
    ContentValues updateValues = new ContentValues();
    updateValues.put("migration", localStatus);
    String tableName = tables.getDirectoryTable();
    String whereClause = "EID=?";
    db.update(tableName, updateValues, whereClause, new String[] {eid});
  }

  public boolean updateLocalPreviewVersion(String EId, Long timestampMillis, Long timestampMillis1, String fullPath, Integer isLocal, User2 currentUser) {
    String tableName = tables.provideDirectoryTable(currentUser);
    return updateLocalPreviewVersion(EId, timestampMillis, timestampMillis1, fullPath, isLocal, tableName);
  }

  public void updateOriginalLocalFile(int status, Long serverTimestamp, Long cloudTimestamp, String path, String eid, int isLocal, boolean shouldRemoveEtag, User2 currentUser) {
    String tableName = tables.provideDirectoryTable(currentUser);
    updateOriginalLocalFile(status, serverTimestamp, cloudTimestamp, path, eid, isLocal, shouldRemoveEtag, tableName);
  }

  /**
   * Upserts a row from a search hit. The parent is the path up to the last slash, so
   * /Shared/A/x.pdf gives /Shared/A; that folder row is found or created. The row is then updated
   * by path, or inserted when no row matched, and the new rid is written back into fileRow. The
   * path must contain a slash, or substring receives -1 and throws.
   */
  public void updateSearchRow(FileRow fileRow) {
    String parentPath = fileRow.getPath();
    parentPath = parentPath.substring(0, parentPath.lastIndexOf('/'));
    ContentValues updateValues = new ContentValues();
    FileRow parentFileRow = getRowAtAbsolutePath(parentPath);
    if (parentFileRow == null) {
      createParentPathInLocalDb(parentPath);
      parentFileRow = getRowAtAbsolutePath(parentPath);
      updateValues.put("parent_id", parentFileRow.getId());
    } else {
      updateValues.put("parent_id", parentFileRow.getId());
    }
    updateValues.put("EID", fileRow.getEid());
    updateValues.put("timestamp", fileRow.getServerTimestamp());
    updateValues.put("name", fileRow.getName());
    updateValues.put("full_path", fileRow.getPath());
    updateValues.put("welsafenETag", fileRow.getWelsafenEtag());
    updateValues.put("permission", fileRow.getPermission());
    updateValues.put("owner", fileRow.getOwner());
    updateValues.put("mType", fileRow.getMimeType());
    updateValues.put("link_accessible_by", fileRow.getLinkAccessibleBy());
    // Search results carry their own size format, which AppUtils.getSizeFromSearchSize converts
    // into the long stored here.
    updateValues.put("size", AppUtils.getSizeFromSearchSize(fileRow.getSearchSize()));

    int rowsUpdated = db.update(tables.getDirectoryTable(), updateValues, "full_path=?", new String[] {fileRow.getPath()});
    getRowsByPID(updateValues.getAsInteger("parent_id"));
    if (rowsUpdated == 0) {
      long id = db.insert(tables.getDirectoryTable(), null, updateValues);
      fileRow.setId(Integer.valueOf((int)id));
    }
  }

  private void addFolderRow(String EId, String name, int parentId, String fullPath, int isLocal, int isFolder, String permission) {
    addFolderRow(EId, name, parentId, fullPath, isLocal, isFolder, permission, null);
  }

  /**
   * Inserts one row in its own transaction without checking whether the path already exists, so
   * callers such as ensureAllPrivateFoldersExist look first. An SQLException is logged and the
   * insert rolled back.
   */
  private void addFolderRow(String EId, String name, int parentId, String fullPath, int isLocal, int isFolder, String permission, Long timestamp) {
    ContentValues updateValues = new ContentValues();
    updateValues.put("EID", EId);
    updateValues.put("name", name);
    updateValues.put("parent_id", parentId);
    updateValues.put("isLocal", isLocal);
    updateValues.put("isFolder", isFolder);
    updateValues.put("full_path", fullPath);
    updateValues.put("permission", permission);
    updateValues.put("timestamp", timestamp);
    db.beginTransaction();
    try {
      db.insert(tables.getDirectoryTable(), null, updateValues);
      db.setTransactionSuccessful();
    } catch (SQLException e) {
      AppUtils.logException(TAG, "SQLException", e, ctx);
    } finally {
      db.endTransaction();
    }
  }

  /**
   * The User2 overloads resolve that user's table and delegate to the tableName overload; the
   * tableName-less overloads use the current directory table.
   */
  private void addFileRowQueue(String EId, long timestampMillis, String name, int parentId, String fullPath, long size, String checksum, int isLocal, int isFolder, String firstName, String lastName, String permission, Integer notesCount, Integer versionsCount, String mimeType, Integer linkAccessibleBy, String cloudId, boolean previewable, boolean locked, String lockCollaboration, long lockCreatedTimestamp,
                               long lockExpiresTimestamp, User2 currentUser) {
    String tableName = tables.provideDirectoryTable(currentUser);
    addFileRowQueue(EId, timestampMillis, name, parentId, fullPath, size, checksum, isLocal, isFolder, firstName, lastName, permission, notesCount, versionsCount, mimeType, linkAccessibleBy, cloudId, previewable, locked, lockCollaboration, lockCreatedTimestamp, lockExpiresTimestamp, tableName);
  }

  private void addFileRowQueue(String EId, long timestampMillis, String name, int parentId, String fullPath, long size, String checksum, int isLocal, int isFolder, String firstName, String lastName, String permission, Integer notesCount, Integer versionsCount, String mimeType, Integer linkAccessibleBy, String cloudId, boolean previewable, boolean locked, String lockCollaboration, long lockCreatedTimestamp,
                               long lockExpiresTimestamp) {
    String tableName = tables.getDirectoryTable();
    addFileRowQueue(EId, timestampMillis, name, parentId, fullPath, size, checksum, isLocal, isFolder, firstName, lastName, permission, notesCount, versionsCount, mimeType, linkAccessibleBy, cloudId, previewable, locked, lockCollaboration, lockCreatedTimestamp, lockExpiresTimestamp, tableName);
  }

  /**
   * Defaults document_room_folder, project_folder and standard_user_access to 0.
   */
  private void addFolderRowQueue(String EId, String folderName, Integer parentId, String fullPath, int isFolder, String permission, String description, int bookmarked, Integer linkAccessibleBy, PermissionMask actionPermission, String cloudId) {
    addFolderRowQueue(EId, folderName, parentId, fullPath, isFolder, permission, description, bookmarked, linkAccessibleBy, actionPermission, cloudId, 0, 0, 0);
  }

  private void addFolderRowQueue(String EId, String folderName, Integer parentId, String fullPath, int isFolder, String permission, String description, int bookmarked, Integer linkAccessibleBy, PermissionMask actionPermission,
                                 String cloudId, int documentRoomFolder, int projectFolder, int standardUserAccess, User2 currentUser) {
    String tableName = tables.provideDirectoryTable(currentUser);
    addFolderRowQueue(EId, folderName, parentId, fullPath, isFolder, permission, description, bookmarked, linkAccessibleBy, actionPermission, cloudId, documentRoomFolder, projectFolder, standardUserAccess, tableName);
  }

  private void addFolderRowQueue(String EId, String folderName, Integer parentId, String fullPath, int isFolder, String permission, String description, int bookmarked, Integer linkAccessibleBy, PermissionMask actionPermission,
                                 String cloudId, int documentRoomFolder, int projectFolder, int standardUserAccess) {
    String tableName = tables.getDirectoryTable();
    addFolderRowQueue(EId, folderName, parentId, fullPath, isFolder, permission, description, bookmarked, linkAccessibleBy, actionPermission, cloudId, documentRoomFolder, projectFolder, standardUserAccess, tableName);
  }

  /**
   * Does nothing when the table does not exist yet, for example before createNewEccTable has run.
   */
  private void clearEccLookupTable(boolean isWelsafenApp) {
    String tableName = tables.getEccLookupTable();
    if (doesTableExist(tableName)) {
      FileStoresDbHelper.clearEccLookupTable(db, tableName, isWelsafenApp);
    }
  }

  /**
   * IF NOT EXISTS makes repeated calls, one per directory sync, cost only a check after the first.
   */
  private void createIndexOnPathIfNotExists(String tableName) {
    String query = "CREATE INDEX IF NOT EXISTS " + INDEX_PATH + " ON " + tableName + "(full_path);";
    db.execSQL(query);
  }

  /**
   * Per-user comments table whose fileId refers to the directory table's rid. SQLite enforces such
   * references only when foreign keys are enabled on the connection.
   */
  private void createNewCommentsTable() {
    String query = "CREATE TABLE IF NOT EXISTS " + tables.getCommentsTable() + " (" + "fileId integer," + "_id integer primary key autoincrement not null," + "userFullName text," + "dateCreated text," + "dateCreatedAsDate long," + "note text," + "owner text," + "canEdit integer," + "user long," + "totalNotesCount integer, " + "FOREIGN KEY(fileId) REFERENCES " + tables.getDirectoryTable() + "(rid)" + ");";
    db.execSQL(query);
  }

  /**
   * CREATE TABLE IF NOT EXISTS leaves an existing table as it is, so ensureDirTableConsistency
   * then adds any column that an older table lacks, logging rather than throwing on failure. The
   * comments and ECC tables are created last. The method returns true whenever it completes; a
   * failure in the CREATE statement throws instead.
   */
  private boolean createNewDirTables(Context ctx) {
    String tableName = tables.getDirectoryTable();
    StringBuilder query = new StringBuilder();
    query.append("CREATE TABLE IF NOT EXISTS ").append(tableName).append(" (").append("rid integer primary key autoincrement not null,").append("EID text,").append("timestamp long,").append("name text,").append("parent_id integer,").append("size  long,").append("checksum text,").append("isLocal text,").append("isFolder text,").append("full_path text,").append("welsafenETag text,").append("owner text,").append("local_timestamp long,").append("local_cloud_timestamp long,").append("permission text, ").append("mType text, ").append("local_revision_eid text,").append("local_revision_timestamp long, ").append("up_to_date integer, ").append("description text, ").append("link_accessible_by integer, ").append("bookmarked integer, ").append("notes_count integer, ").append("versions_count integer, ").append("action_permission integer, ").append("folder_auto_updates integer, ").append("folder_auto_update_last_timestamp long,").append("cloud_id text,").append("previewable integer,").append("migration integer default 1,").append("local_revision_preview_eid text,").append("has_subfolders integer,").append("created_timestamp long,").append("lock integer,").append("lock_collaboration text,").append("lock_created_timestamp long,").append("lock_expires_timestamp long,").append("document_room_folder integer,").append("project_folder integer,").append("standard_user_access integer);");

    db.execSQL(query.toString());
    try {
      ensureDirTableConsistency(tableName);
    } catch (SQLException e) {
      AppUtils.logException(TAG, "SQLException", e, ctx);
    }

    String sharedTableName = tables.getDirectoryTable();
    StringBuilder sharedQueryBuilder = new StringBuilder();
    sharedQueryBuilder.append("INSERT OR REPLACE INTO ").append(sharedTableName).append(" (name,parent_id,isLocal,isFolder,full_path,permission,has_subfolders) VALUES ('Shared', 0, 1,1, '/Shared','NAV', 1)");
    String sharedQuery = sharedQueryBuilder.toString();

    String privateTableName = tables.getDirectoryTable();
    StringBuilder privateQueryBuilder = new StringBuilder();
    privateQueryBuilder.append("INSERT OR REPLACE INTO ").append(privateTableName).append(" (name,parent_id,isLocal,isFolder,full_path,permission,has_subfolders) VALUES ('My Private Folder', 0, 0,2, ?,'READWRITE', 1)");
    String privateQuery = privateQueryBuilder.toString();
    String privatePath = "/Private/" + currentUserName();

    String allPrivateTableName = tables.getDirectoryTable();
    StringBuilder allPrivateQueryBuilder = new StringBuilder();
    allPrivateQueryBuilder.append("INSERT OR REPLACE INTO ").append(allPrivateTableName).append(" (name,parent_id,isLocal,isFolder,full_path,permission,has_subfolders) VALUES ('All Private Folders', 0, 0, 3, '/Private','READWRITE', 1)");
    String allPrivateQuery = allPrivateQueryBuilder.toString();
    // Seeds the three root rows only when no row has parent_id 0, which holds for a fresh table.
    // INSERT OR REPLACE acts as a plain insert here, because rid is not given and no other column
    // is unique. isFolder 1, 2 and 3 mark Shared, My Private Folder and All Private Folders;
    // getRow treats any nonzero value as a folder, but getFoldersByPID matches only 1.
    if (getRowsByPID(0).size() == 0) {
      db.execSQL(sharedQuery);
      db.execSQL(privateQuery, new Object[] {privatePath});
      db.execSQL(allPrivateQuery);
    }
    createNewCommentsTable();
    createNewEccTable();
    return true;
  }

  private void createNewEccTable() {
    String tableName = tables.getEccLookupTable();
    FileStoresDbHelper.createNewEccTable(db, tableName);
  }

  private void createParentPathInLocalDb(String path) {
    createParentPathInLocalDb(path, tables.getDirectoryTable());
  }

  /**
   * Creates missing folder rows from the root down. For /Shared/A/B the split gives '', Shared, A
   * and B, and the builder drops /B to get /Shared/A. If that row exists, B is added under its rid
   * unless B is already present. Otherwise /Shared/A is created first by recursion and B is added
   * under it. Recursion stops at an empty path or /. If the parent is still missing afterwards,
   * the child gets parent_id 0. New rows have isFolder 1, permission NAV and a null EID.
   */
  private void createParentPathInLocalDb(String path, String tableName) {
    if (!path.equals(StringUtilsKt.empty()) && !path.equals("/")) {
      String[] pathParts = path.split("/");
      StringBuilder parentPathBuilder = new StringBuilder(path);
      // Cuts the last segment and its slash: for /Shared/A/B, B has length 1, so 1 + 1 = 2
      // characters are removed from the end.
      parentPathBuilder.delete(parentPathBuilder.length() - (pathParts[pathParts.length - 1].length() + 1), parentPathBuilder.length());
      db.beginTransaction();
      FileRow parentRow = getRowAtAbsolutePath(parentPathBuilder.toString(), tableName);
      if (parentRow != null) {
        int parentId = parentRow.getId();
        if (getRowAtAbsolutePath(path, tableName) == null) {
          addFolderRowQueue(null, pathParts[pathParts.length - 1], Integer.valueOf(parentId), path, 1, "NAV", null, 0, Integer.valueOf(0), null, null, 0, 0, 0, tableName);
        }
      } else {
        // create the missing ancestors first, then this folder
        createParentPathInLocalDb(parentPathBuilder.toString(), tableName);
        FileRow createdParentRow = getRowAtAbsolutePath(parentPathBuilder.toString(), tableName);
        int parentId = createdParentRow != null ? createdParentRow.getId() : 0;
        addFolderRowQueue(null, pathParts[pathParts.length - 1], Integer.valueOf(parentId), path, 1, "NAV", null, 0, Integer.valueOf(0), null, null, 0, 0, 0, tableName);
      }
      db.setTransactionSuccessful();
      db.endTransaction();
    }
  }

  /**
   * Empty when no user is current, which makes the private path /Private/.
   */
  private String currentUserName() {
    User2 currentUser = provideCurrentUser();
    return currentUser != null ? currentUser.getName() : StringUtilsKt.empty();
  }

  /**
   * Appends /% so that every descendant at any depth matches but the folder itself does not.
   * /Shared/A becomes /Shared/A/%, which matches /Shared/A/x and /Shared/A/b/c but not /Shared/AB.
   */
  private int deleteChildrenByParentPath(String parentPath, String tableName) {
    String escapedPath = escapeSpecialCharsForLike(parentPath);
    String whereClause = "full_path LIKE ? ESCAPE '\\'";
    String[] whereArgs = new String[1];
    whereArgs[0] = escapedPath + "/%";
    db.delete(tableName, whereClause, whereArgs);
    return 0;
  }

  /**
   * Removes only the exact row; its children remain. An SQLException is logged.
   */
  private void deleteRowByPath(String fullPath, String tableName) {
    try {
      String whereClause = "full_path=?";
      db.delete(tableName, whereClause, new String[] {fullPath});
    } catch (SQLException e) {
      AppUtils.logException(TAG, "SQLException", e, ctx);
    }
  }

  /**
   * Removes direct children only. processBookmarks calls it with -333 to wipe every pseudo
   * bookmark row.
   */
  private void deleteRowsByPID(int parentId) {
    try {
      String tableName = tables.getDirectoryTable();
      String whereClause = "parent_id=" + parentId;
      db.delete(tableName, whereClause, null);
    } catch (SQLException e) {
      AppUtils.logException(TAG, "SQLException", e, ctx);
    }
  }

  /**
   * Checks sqlite_master by tbl_name and closes the cursor on both paths.
   */
  private boolean doesTableExist(String tableName) {
    String query = "select DISTINCT tbl_name from sqlite_master where tbl_name = ?";
    Cursor cursor = db.rawQuery(query, new String[] {String.valueOf(tableName)});
    if (cursor != null) {
      if (cursor.getCount() > 0) {
        cursor.close();
        return true;
      }
      cursor.close();
    }
    return false;
  }

  /**
   * Adds columnName with the given type clause when it is absent from the snapshot in columnList.
   * If the column appears after the snapshot was taken, SQLite reports duplicate column name, and
   * that error is ignored; any other SQLite error propagates.
   */
  private void ensureColumnConsistency(List<String> columnList, String tableName, String columnName, String alterStatement) {
    try {
      if (!columnList.contains(columnName)) {
        db.execSQL("ALTER TABLE " + tableName + " ADD COLUMN " + columnName + alterStatement);
      }
    } catch (SQLiteException e) {
      if (e.getMessage() != null && e.getMessage().startsWith("duplicate column name")) {
        // Column already exists, ignore the exception
      } else {
        throw e;
      }
    }
  }

  /**
   * LIMIT 0 returns no rows but still reports the table's column names, giving the snapshot that
   * each check below compares against. The type strings match those in createNewDirTables.
   */
  private void ensureDirTableConsistency(String tableName) {
    String query = "SELECT * FROM " + tableName + " LIMIT 0";
    Cursor cursor = db.rawQuery(query, null);

    String[] columnArray;
    List<String> columnList;
    columnArray = cursor.getColumnNames();
    columnList = Arrays.asList(columnArray);

    ensureColumnConsistency(columnList, tableName, "rid", " integer primary key autoincrement not null;");
    ensureColumnConsistency(columnList, tableName, "EID", " text;");
    ensureColumnConsistency(columnList, tableName, "timestamp", " long;");
    ensureColumnConsistency(columnList, tableName, "name", " text;");
    ensureColumnConsistency(columnList, tableName, "parent_id", " integer;");
    ensureColumnConsistency(columnList, tableName, "size", " long;");
    ensureColumnConsistency(columnList, tableName, "checksum", " text;");
    ensureColumnConsistency(columnList, tableName, "isLocal", " text;");
    ensureColumnConsistency(columnList, tableName, "isFolder", " text;");
    ensureColumnConsistency(columnList, tableName, "full_path", " text;");
    ensureColumnConsistency(columnList, tableName, "welsafenETag", " text;");
    ensureColumnConsistency(columnList, tableName, "owner", " text;");
    ensureColumnConsistency(columnList, tableName, "local_timestamp", " long;");
    ensureColumnConsistency(columnList, tableName, "local_cloud_timestamp", " long;");
    ensureColumnConsistency(columnList, tableName, "permission", " text;");
    ensureColumnConsistency(columnList, tableName, "mType", " text;");
    ensureColumnConsistency(columnList, tableName, "local_revision_eid", " text;");
    ensureColumnConsistency(columnList, tableName, "local_revision_timestamp", " long;");
    ensureColumnConsistency(columnList, tableName, "up_to_date", " integer;");
    ensureColumnConsistency(columnList, tableName, "description", " text;");
    ensureColumnConsistency(columnList, tableName, "link_accessible_by", " integer;");
    ensureColumnConsistency(columnList, tableName, "bookmarked", " integer;");
    ensureColumnConsistency(columnList, tableName, "notes_count", " integer;");
    ensureColumnConsistency(columnList, tableName, "versions_count", " integer;");
    ensureColumnConsistency(columnList, tableName, "action_permission", " integer;");
    ensureColumnConsistency(columnList, tableName, "folder_auto_updates", " integer;");
    ensureColumnConsistency(columnList, tableName, "folder_auto_update_last_timestamp", " long;");
    ensureColumnConsistency(columnList, tableName, "cloud_id", " text;");
    ensureColumnConsistency(columnList, tableName, "previewable", " integer;");
    ensureColumnConsistency(columnList, tableName, "local_revision_preview_eid", " text;");
    ensureColumnConsistency(columnList, tableName, "last_accessed_timestamp", " long;");
    ensureColumnConsistency(columnList, tableName, "migration", " integer;");
    ensureColumnConsistency(columnList, tableName, "has_subfolders", " integer;");
    ensureColumnConsistency(columnList, tableName, "created_timestamp", " long;");
    ensureColumnConsistency(columnList, tableName, "lock", " integer;");
    ensureColumnConsistency(columnList, tableName, "lock_collaboration", " text;");
    ensureColumnConsistency(columnList, tableName, "lock_created_timestamp", " long;");
    ensureColumnConsistency(columnList, tableName, "lock_expires_timestamp", " long;");
    ensureColumnConsistency(columnList, tableName, "document_room_folder", " integer;");
    ensureColumnConsistency(columnList, tableName, "project_folder", " integer;");
    ensureColumnConsistency(columnList, tableName, "standard_user_access", " integer;");

    cursor.close();
  }

  private void ensureEccLookupTableConsistency() {
    String tableName = tables.getEccLookupTable();
    FileStoresDbHelper.ensureEccLookupTableConsistency(db, tableName);
  }

  /**
   * Prefixes each % and _ with a backslash so they match literally in LIKE ... ESCAPE '\'.
   * /a_b/50% becomes /a\_b/50\%.
   */
  private String escapeSpecialCharsForLike(String parentPath) {
    String escapedPath = parentPath;
    escapedPath = escapedPath.replaceAll("%", "\\\\%");
    escapedPath = escapedPath.replaceAll("_", "\\\\_");
    return escapedPath;
  }

  /**
   * Returns the EID of the first row at filePath, or null when there is none; updateIsLocal treats
   * null and empty alike as having no cloud entry.
   */
  private String getCloudEid(String filePath) {
    String eid = null;
    Cursor cursor = db.query(tables.getDirectoryTable(), new String[] {"EID"}, "full_path=?", new String[] {filePath}, null, null, null);
    if (cursor != null) {
      if (cursor.moveToFirst()) {
        eid = cursor.getString(0);
      }
      cursor.close();
    }
    return eid;
  }

  private String[] getColumns() {
    return COLUMNS;
  }

  /**
   * Clears the local revision ids, both local timestamps and up_to_date, and sets isLocal to 0.
   * EID and all server-side columns are left as they are, so the row still lists the cloud file.
   */
  private ContentValues getContentValuesForDeletedLocalVersion() {
    ContentValues updateValues = new ContentValues();
    updateValues.put("local_revision_eid", (String)null);
    updateValues.put("local_revision_timestamp", (Long)null);
    updateValues.put("local_timestamp", (Long)null);
    updateValues.put("up_to_date", (Integer)null);
    updateValues.put("isLocal", 0);
    updateValues.put("local_revision_preview_eid", (String)null);
    return updateValues;
  }

  /**
   * The caller owns the returned cursor.
   */
  private Cursor getCursorByPID(DocumentCursor.CursorParams cursorParams, Integer parentId) {
    String[] columns = getColumns();
    Cursor cursor = db.query(tables.getDirectoryTable(), columns, "parent_id=" + parentId, null, null, null, null);
    return new DocumentCursor(cursor, cursorParams);
  }

  /**
   * A row qualifies while its migration value is 0. The 8.1 upgrade set every existing row to 0,
   * while the column defaults to 1 for rows inserted later, so only rows that predate that upgrade
   * appear until updateLocalMigration changes them.
   */
  private Cursor getFilesToMigrateCursor() {
    String tableName = tables.getDirectoryTable();
    String whereClause = "EID NOT NULL AND isFolder=0 AND migration=0 AND (isLocal='1' OR local_revision_preview_eid NOT NULL)";
    return db.query(tableName, COLUMNS, whereClause, null, null, null, null);
  }

  /**
   * Matches only isFolder = 1, so the private root rows seeded with 2 and 3 are left out. A null
   * tableName selects the current directory table.
   */
  private ArrayList<FileRow> getFoldersByPID(int parentId, String tableName) {
    ArrayList<FileRow> folderRowList = new ArrayList<>();
    try {
      Cursor cursor = db.query(tableName == null ? tables.getDirectoryTable() : tableName, getColumns(), "parent_id=" + parentId + " and isFolder = 1", null, null, null, null, null);
      try {
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
          folderRowList.add(getRow(cursor));
          cursor.moveToNext();
        }
      } catch (Throwable throwable) {
        if (cursor != null) {
          try {
            cursor.close();
          } catch (Throwable throwable2) {
            throwable.addSuppressed(throwable2);
          }
        }
        throw throwable;
      }
      cursor.close();
    } catch (SQLException e) {
      AppUtils.logException(TAG, "SQLException", e, ctx);
    }
    return folderRowList;
  }

  /**
   * The clause comes from localFilesOlderThanTimestampUnderPID; processFreshDirectoryJSON uses the
   * result to expire local copies within one synced folder.
   */
  private ArrayList<FileRow> getLocalRowsByPIDOlderThanTimestamp(int parentId, Long timestamp, String tableName) {
    ArrayList<FileRow> serverLocalFileList = new ArrayList<>();
    Cursor cursor = null;
    try {
      String[] columns = getColumns();
      cursor = db.query(tableName, columns, LocalFileQueries.localFilesOlderThanTimestampUnderPID(timestamp, parentId), null, null, null, null);
      cursor.moveToFirst();

      if (!cursor.isAfterLast()) {
        do {
          serverLocalFileList.add(getRow(cursor));
        } while (cursor.moveToNext());
      }
    } catch (SQLException e) {
      AppUtils.logException(TAG, "SQLException", e, ctx);
    } finally {
      AppUtils.closeNullableCursor(cursor);
    }
    return serverLocalFileList;
  }

  private ArrayList<FileRow> getLocalRowsOlderThanTimestamp(Long timestamp) {
    ArrayList<FileRow> serverLocalFileList = new ArrayList<>();
    Cursor cursor = null;
    try {
      String[] columns = getColumns();
      String tableName = tables.getDirectoryTable();
      cursor = db.query(tableName, columns, LocalFileQueries.localFilesOlderThanTimestamp(timestamp), null, null, null, null);
      cursor.moveToFirst();

      if (!cursor.isAfterLast()) {
        do {
          serverLocalFileList.add(getRow(cursor));
        } while (cursor.moveToNext());
      }
    } catch (SQLException e) {
      AppUtils.logException(TAG, "SQLException", e, ctx);
    } finally {
      AppUtils.closeNullableCursor(cursor);
    }
    return serverLocalFileList;
  }

  /**
   * Reads each column by its position in COLUMNS. action_permission, folder_auto_updates, cloud_id
   * and last_accessed_timestamp are checked for NULL so that they map to null, 0, null and 0L. The
   * flag columns previewable, has_subfolders, lock and the three folder flags are true only when
   * exactly 1, while isFolder is true for any nonzero value.
   */
  private FileRow getRow(Cursor cursor) {
    FileRow fileRow = new FileRow();
    fileRow.setId(cursor.getInt(0));
    fileRow.setEid(cursor.getString(1));
    fileRow.setServerTimestamp(cursor.getLong(2));
    fileRow.setName(cursor.getString(3));
    fileRow.setParentId(cursor.getInt(4));
    fileRow.setSize(cursor.getLong(5));
    fileRow.setChecksum(cursor.getString(6));
    fileRow.setLocal(cursor.getInt(7));
    fileRow.setFolder(cursor.getInt(8) != 0);
    fileRow.setPath(cursor.getString(9));
    fileRow.setWelsafenEtag(cursor.getString(10));
    fileRow.setOwner(cursor.getString(11));
    fileRow.setLocalTimestamp(cursor.getLong(12));
    fileRow.setPermission(cursor.getString(13));
    fileRow.setLocalCloudTimestamp(cursor.getLong(14));
    fileRow.setMimeType(cursor.getString(15));
    fileRow.setLocalRevEid(cursor.getString(16));
    fileRow.setLocalUpToDate(cursor.getInt(17));
    fileRow.setLocalRevCloudTimestamp(cursor.getLong(18));
    fileRow.setDescription(cursor.getString(19));
    fileRow.setLinkAccessibleBy(cursor.getInt(20));
    fileRow.setBookmarked(cursor.getInt(21));
    fileRow.setNotesCount(cursor.getInt(22));
    fileRow.setVersionsCount(cursor.getInt(23));

    if (!cursor.isNull(24)) {
      fileRow.setActionPermission(cursor.getInt(24));
    } else {
      fileRow.setActionPermission(null);
    }

    if (!cursor.isNull(25)) {
      fileRow.setFolderAutoUpdate(cursor.getInt(25));
    } else {
      fileRow.setFolderAutoUpdate(0);
    }

    if (!cursor.isNull(26)) {
      fileRow.setCloudId(cursor.getString(26));
    } else {
      fileRow.setCloudId(null);
    }
    fileRow.setPreviewable(cursor.getInt(27) == 1);
    // Indices are read out of order here; 31 and 32 follow 27 and come before 28, which matches
    // COLUMNS positions rather than reading order.
    fileRow.setHasSubfolders(cursor.getInt(31) == 1);
    fileRow.setCreatedTimestamp(cursor.getLong(32));
    fileRow.setPreviewLocalRevEid(cursor.getString(28));
    if (!cursor.isNull(29)) {
      fileRow.setLastAccessedBy(cursor.getLong(29));
    } else {
      fileRow.setLastAccessedBy(0L);
    }
    fileRow.setLock(cursor.getInt(33) == 1);
    fileRow.setLockCollaboration(cursor.getString(34));
    fileRow.setLockCreatedTimestamp(cursor.getLong(35));
    fileRow.setLockExpiresTimestamp(cursor.getLong(36));
    fileRow.setDocumentRoomFolder(cursor.getInt(37) == 1);
    fileRow.setProjectFolder(cursor.getInt(38) == 1);
    fileRow.setStandardUserAccess(cursor.getInt(39) == 1);
    return fileRow;
  }

  /**
   * Returns the row with that rid, or null when there is none or the query fails.
   */
  private FileRow getRowById(int rowId, String tableName) {
    Cursor cursor = null;
    FileRow fileRow = null;

    try {
      String[] columns = getColumns();
      cursor = db.query(tableName, columns, "rid=?", new String[] {rowId + StringUtilsKt.empty()}, null, null, null);
      cursor.moveToFirst();

      if (!cursor.isAfterLast()) {
        fileRow = getRow(cursor);
      }
    } catch (SQLException e) {
      AppUtils.logException(TAG, "SQLException", e, ctx);
    } finally {
      AppUtils.closeNullableCursor(cursor);
    }

    return fileRow;
  }

  /**
   * Direct children of parentId in table order; an SQLException is logged and the rows read so far
   * are returned.
   */
  private ArrayList<FileRow> getRowsByPID(int parentId, String tableName) {
    ArrayList<FileRow> fileRowList = new ArrayList<>();
    Cursor cursor = null;
    try {
      String[] columns = getColumns();
      cursor = db.query(tableName, columns, "parent_id=" + parentId, null, null, null, null);
      cursor.moveToFirst();

      if (!cursor.isAfterLast()) {
        do {
          fileRowList.add(getRow(cursor));
        } while (cursor.moveToNext());
      }
    } catch (SQLException e) {
      AppUtils.logException(TAG, "SQLException", e, ctx);
    } finally {
      AppUtils.closeNullableCursor(cursor);
    }
    return fileRowList;
  }

  private void insertBookmark(String path) {
    // bookmark rows are stored under the pseudo parent id -333
    addFolderRowQueue(StringUtilsKt.empty(), path, Integer.valueOf(-333), "bookmarks", 1, null, null, 1, null, null, null);
  }

  /**
   * Returns 1 when the server entry id differs from both the local revision and the preview
   * revision, else 0. Server e2 with local e1 and no preview gives 1; server e2 with preview e2
   * gives 0.
   */
  private int isUpToDate(FileItem fileItem, FileRow fileRow) {
    String serverEtag = fileItem.getEntryId();
    String localEtag = fileRow.getLocalRevEid();
    String localPreviewEtag = fileRow.getPreviewLocalRevEid();
    return !serverEtag.equals(localEtag) && !serverEtag.equals(localPreviewEtag) ? 1 : 0;
  }

  private static String lambdaParentPath(FileRow fileItem) {
    return FileNameUtilsKt.getParentPath(fileItem.getPath());
  }

  /**
   * Checks in a fixed order and returns the first match: webp, heic and ico by MIME type or name,
   * then shortcut and url by name alone. Anything else keeps its given type, and a url file is
   * stored as text/plain.
   */
  private String modifyForOtherTypeIfNeeded(String mimeType, String fileName) {
    if (FileTypes.isWebp(mimeType, fileName)) {
      return "image/webp";
    }
    if (FileTypes.isHeic(mimeType, fileName)) {
      return "image/heic";
    }
    if (FileTypes.isIco(mimeType, fileName)) {
      return "image/ico";
    }
    if (FileTypes.isShortcut(fileName)) {
      return "application/vnd.welsafen.shortcut";
    }
    if (FileTypes.isUrl(fileName)) {
      return "text/plain";
    }
    return mimeType;
  }

  /**
   * Counts the rows that previewFilesByEid selects for this EID, fetching every column only to
   * read the count.
   */
  private int numberOfPreviewUsages(String eid, String tableName) {
    String whereClause = LocalFileQueries.previewFilesByEid(eid);
    Cursor cursor = db.query(tableName, COLUMNS, whereClause, null, null, null, null);
    int count = cursor.getCount();
    cursor.close();
    return count;
  }

  /**
   * May return null; currentUserName then falls back to an empty name.
   */
  private User2 provideCurrentUser() {
    return ServiceLocator.getLegacyUserManager().current();
  }

  /**
   * Zeroes the flag on every row of the directory table, pseudo bookmark rows included.
   */
  private void resetIsBookmarkFlag() {
    ContentValues updateValues = new ContentValues();
    updateValues.put("bookmarked", 0);
    String tableName = tables.getDirectoryTable();
    db.update(tableName, updateValues, null, null);
  }

  /**
   * Column repair that reports SQLite errors to the crash log instead of throwing.
   */
  private void tryEnsuringConsistency(String tableName) {
    try {
      ensureDirTableConsistency(tableName);
    } catch (SQLiteException e) {
      AppUtils.logCrashlyticsException(e);
    }
  }

  private void updateFolderNameRec(String name, String currentPath, String updatedPath) {
    updateFolderNameRec(name, currentPath, updatedPath, tables.getDirectoryTable());
  }

  /**
   * One query finds every descendant at any depth through the escaped prefix plus /%. Each path is
   * then rebuilt with String.replace of currentPath by updatedPath. Files go through updateRowName
   * and keep their own name. Folders get the new path and, when a name was passed, have their own
   * current name written back.
   */
  private void updateFolderNameRec(String name, String currentPath, String updatedPath, String tableName) {
    String escapedPath = escapeSpecialCharsForLike(currentPath);
    Cursor cursor = db.query(tableName, new String[] {"rid", "isFolder", "name", "full_path"}, "full_path LIKE ? ESCAPE '\\'", new String[] {escapedPath + "/%"}, null, null, null);
    cursor.moveToFirst();

    while (!cursor.isAfterLast()) {
      boolean isFile = cursor.getInt(1) == 0;
      String currentName = cursor.getString(2);
      String currentFullPath = cursor.getString(3);
      String newFullPath = currentFullPath.replace(currentPath, updatedPath);

      if (isFile) {
        updateRowName(currentName, currentFullPath, newFullPath, null, tableName);
      } else {
        ContentValues updateValues = new ContentValues();
        if (currentPath == null) {
          return;
        }
        updateValues.put("full_path", newFullPath);
        if (name != null) {
          updateValues.put("name", currentName);
        }
        db.update(tableName, updateValues, "full_path= ?", new String[] {currentFullPath});
      }

      cursor.moveToNext();
    }

    cursor.close();
  }

  private void updateFolderQueue(String EId, String fullPath, String name, String permission, Integer linkAccessBy, String description, int bookmarked, PermissionMask folderActionPermission, String cloudId, int hasSubfolders, long createdTimestamp, boolean lock, String lockCollaboration, long lockCreatedTimestamp,
                                 long lockExpiresTimestamp, int documentRoomFolder, int projectFolder, int standardUserAccess, User2 currentUser) {
    String tableName = tables.provideDirectoryTable(currentUser);
    updateFolderQueue(EId, fullPath, name, permission, linkAccessBy, description, bookmarked, folderActionPermission, cloudId, hasSubfolders, createdTimestamp, lock, lockCollaboration, lockCreatedTimestamp, lockExpiresTimestamp, documentRoomFolder, projectFolder, standardUserAccess, tableName);
  }

  private void updateFolderQueue(String EId, String fullPath, String name, String permission, Integer linkAccessBy, String description, int bookmarked, PermissionMask folderActionPermission, String cloudId, int hasSubfolders, long createdTimestamp, boolean lock, String lockCollaboration, long lockCreatedTimestamp,
                                 long lockExpiresTimestamp, int documentRoomFolder, int projectFolder, int standardUserAccess) {
    updateFolderQueue(EId, fullPath, name, permission, linkAccessBy, description, bookmarked, folderActionPermission, cloudId, hasSubfolders, createdTimestamp, lock, lockCollaboration, lockCreatedTimestamp, lockExpiresTimestamp, documentRoomFolder, projectFolder, standardUserAccess, tables.getDirectoryTable());
  }

  /**
   * Updates the folder row at fullPath and never inserts, so nothing changes when the path has no
   * row; processFreshDirectoryJSON creates the path first for that reason. A null EID or name
   * leaves that column unchanged, and a null permission writes an empty string. Description, link
   * access, cloud id, lock and folder flags are overwritten even when null.
   */
  private void updateFolderQueue(String EId, String fullPath, String name, String permission, Integer linkAccessBy, String description, int bookmarked, PermissionMask folderActionPermission, String cloudId, int hasSubfolders, long createdTimestamp, boolean lock, String lockCollaboration, long lockCreatedTimestamp,
                                 long lockExpiresTimestamp, int documentRoomFolder, int projectFolder, int standardUserAccess, String tableName) {
    ContentValues updateValues = new ContentValues();
    if (fullPath == null) {
      return;
    }
    updateValues.put("full_path", fullPath);
    if (EId != null) {
      updateValues.put("EID", EId);
    }
    if (name != null) {
      updateValues.put("name", name);
    }
    if (permission != null) {
      updateValues.put("permission", permission);
    } else {
      updateValues.put("permission", StringUtilsKt.empty());
    }
    updateValues.put("description", description);
    updateValues.put("link_accessible_by", linkAccessBy);
    updateValues.put("bookmarked", bookmarked);
    updateValues.put("action_permission", PermissionMask.getInteger(folderActionPermission));
    updateValues.put("cloud_id", cloudId);
    updateValues.put("has_subfolders", hasSubfolders);
    updateValues.put("created_timestamp", createdTimestamp);
    updateValues.put("lock", lock);
    updateValues.put("lock_collaboration", lockCollaboration);
    updateValues.put("lock_created_timestamp", lockCreatedTimestamp);
    updateValues.put("lock_expires_timestamp", lockExpiresTimestamp);
    updateValues.put("document_room_folder", documentRoomFolder);
    updateValues.put("project_folder", projectFolder);
    updateValues.put("standard_user_access", standardUserAccess);
    db.update(tableName, updateValues, "full_path=?", new String[] {fullPath});
  }

  private void updateIsBookmark(String path) {
    ContentValues updateValues = new ContentValues();
    updateValues.put("bookmarked", 1);
    String tableName = tables.getDirectoryTable();
    String whereClause = "full_path=?";
    String[] whereArgs = new String[] {path};
    db.update(tableName, updateValues, whereClause, whereArgs);
  }

  /**
   * local_revision_timestamp is written only when the cloud timestamp is non-null, so a null keeps
   * the earlier value; local_timestamp is always written, and null clears it. Returns true when at
   * least one row changed.
   */
  private boolean updateLocalVersion(String EId, Long timestampMillis, Long timestampMillis1, String fullPath, int upToDate, int isLocal, String tableName) {
    ContentValues updateValues = new ContentValues();
    updateValues.put("local_revision_eid", EId);
    if (timestampMillis1 != null) {
      updateValues.put("local_revision_timestamp", timestampMillis1);
    }
    updateValues.put("local_timestamp", timestampMillis);
    updateValues.put("up_to_date", upToDate);
    updateValues.put("isLocal", isLocal);
    return db.update(tableName, updateValues, "full_path=?", new String[] {fullPath}) != 0;
  }

  /**
   * Renames or moves one row by its current path without touching its children. A null name or
   * parentId keeps that column, and a null currentPath writes nothing.
   */
  private void updateRowName(String name, String currentPath, String updatedPath, Integer parentId, String tableName) {
    ContentValues updateValues = new ContentValues();
    if (currentPath == null) {
      return;
    }
    updateValues.put("full_path", updatedPath);
    if (name != null) {
      updateValues.put("name", name);
    }
    if (parentId != null) {
      updateValues.put("parent_id", parentId);
    }
    db.update(tableName, updateValues, "full_path=?", new String[] {currentPath});
  }

  private void updateRowQueueByEid(String EId, FileItem fileItem, FileRow fileRow) {
    String tableName = tables.getDirectoryTable();
    updateRowQueueByEid(EId, fileItem, fileRow, tableName);
  }

  private void updateRowQueueByEid(String EId, FileItem fileItem, FileRow fileRow, User2 currentUser) {
    updateRowQueueByEid(EId, fileItem, fileRow, tables.provideDirectoryTable(currentUser));
  }

  /**
   * Matches by EID, so a rename or move on the server keeps the same row and rewrites its
   * full_path and name. up_to_date is recomputed by isUpToDate against fileRow's local revisions.
   * owner is the first and last name joined by a space, and the lock columns are refreshed too.
   */
  private void updateRowQueueByEid(String EId, FileItem fileItem, FileRow fileRow, String tableName) {
    ContentValues updateValues = new ContentValues();
    updateValues.put("full_path", fileItem.getPath());
    updateValues.put("EID", fileItem.getEntryId());
    updateValues.put("timestamp", fileItem.getLastModifiedLong());
    updateValues.put("name", fileItem.getName());
    updateValues.put("size", fileItem.getSize());
    updateValues.put("owner", fileItem.getFirstName() + " " + fileItem.getLastName());
    updateValues.put("permission", fileItem.getPermission());
    updateValues.put("mType", modifyForOtherTypeIfNeeded(fileItem.getMimeType(), fileItem.getName()));
    updateValues.put("link_accessible_by", fileItem.getLinkAccessType().toInt());
    updateValues.put("up_to_date", isUpToDate(fileItem, fileRow));
    updateValues.put("notes_count", fileItem.getNotesCount());
    updateValues.put("versions_count", fileItem.getRevisionsCount());
    updateValues.put("action_permission", PermissionMask.getInteger(fileItem.getFolderActionPermission()));
    updateValues.put("cloud_id", fileItem.getId());
    updateValues.put("previewable", fileItem.isPreviewable() ? 1 : 0);
    updateValues.put("lock", fileItem.isLock() ? 1 : 0);
    updateValues.put("lock_collaboration", fileItem.getLockCollaboration());
    updateValues.put("lock_created_timestamp", fileItem.getLockCreatedTimestamp());
    updateValues.put("lock_expires_timestamp", fileItem.getLockExpiresTimestamp());
    db.update(tableName, updateValues, "EID=?", new String[] {EId});
  }

  private void updateRowQueueByPath(String fullPath, FileItem fileItem, FileRow fileRow) {
    String tableName = tables.getDirectoryTable();
    updateRowQueueByPath(fullPath, fileItem, fileRow, tableName);
  }

  private void updateRowQueueByPath(String fullPath, FileItem fileItem, FileRow fileRow, User2 currentUser) {
    updateRowQueueByPath(fullPath, fileItem, fileRow, tables.provideDirectoryTable(currentUser));
  }

  /**
   * Used when a listed file matches a row by path but not by EID. The row's EID is replaced and
   * up_to_date recomputed against its local revisions. Unlike the EID variant, it leaves the lock
   * columns unchanged.
   */
  private void updateRowQueueByPath(String fullPath, FileItem fileItem, FileRow fileRow, String tableName) {
    ContentValues updateValues = new ContentValues();
    updateValues.put("full_path", fileItem.getPath());
    updateValues.put("EID", fileItem.getEntryId());
    updateValues.put("timestamp", fileItem.getLastModifiedLong());
    updateValues.put("name", fileItem.getName());
    updateValues.put("size", fileItem.getSize());
    updateValues.put("owner", fileItem.getFirstName() + " " + fileItem.getLastName());
    updateValues.put("mType", modifyForOtherTypeIfNeeded(fileItem.getMimeType(), fileItem.getName()));
    updateValues.put("permission", fileItem.getPermission());
    updateValues.put("mType", modifyForOtherTypeIfNeeded(fileItem.getMimeType(), fileItem.getName()));
    updateValues.put("link_accessible_by", fileItem.getLinkAccessType().toInt());
    updateValues.put("up_to_date", isUpToDate(fileItem, fileRow));
    updateValues.put("notes_count", fileItem.getNotesCount());
    updateValues.put("versions_count", fileItem.getRevisionsCount());
    updateValues.put("action_permission", PermissionMask.getInteger(fileItem.getFolderActionPermission()));
    updateValues.put("cloud_id", fileItem.getId());
    updateValues.put("previewable", fileItem.isPreviewable() ? 1 : 0);
    db.update(tableName, updateValues, "full_path=?", new String[] {fullPath});
  }

  /**
   * Goes through the app-wide helper from WelsafenAppObj rather than this instance, and the parent
   * row must exist. The new folder inherits the parent's link access and action permission, with
   * an empty EID and bookmarked 0. For parent /Shared/A and name B the path is /Shared/A/B.
   */
  public void addCreatedFolderRow(String parentPath, String folderName, PermissionLevel permissionLevel) {
    DirectoryDbHelper dbHelper = WelsafenAppObj.getDirDbHelper();
    FileRow parentRow = dbHelper.getRowAtAbsolutePath(parentPath);
    int parentId = parentRow.getId();
    String folderPath = parentPath + "/" + folderName;
    int linkAccessBy = parentRow.getLinkAccessibleBy();
    int bookmarked = 0;
    dbHelper.addFolderRowQueue(StringUtilsKt.empty(), folderName, Integer.valueOf(parentId), folderPath, 1, PermissionLevel.toBaseString(permissionLevel), null, bookmarked, Integer.valueOf(linkAccessBy), PermissionMask.fromMask(parentRow.getActionPermission()), null);
  }

  /**
   * Upserts by path inside a transaction: an existing row at fullPath is updated, otherwise a new
   * row is inserted. The MIME type is derived from the name, and local_timestamp is set to the
   * same value as timestamp.
   */
  public void addFileRow(String EId, long timestampMillis, String name, int parentId, String fullPath, long size, String checksum, int isLocal, int isFolder, String firstName, String lastName, String permission, String metadata) {
    ContentValues updateValues = new ContentValues();
    updateValues.put("EID", EId);
    updateValues.put("timestamp", timestampMillis);
    updateValues.put("local_timestamp", timestampMillis);
    updateValues.put("name", name);
    updateValues.put("parent_id", parentId);
    // A size of 0 leaves the column unset on insert and keeps the old size on update.
    if (size != 0L) {
      updateValues.put("size", size);
    }
    updateValues.put("checksum", checksum);
    updateValues.put("isLocal", isLocal);
    updateValues.put("isFolder", isFolder);
    updateValues.put("full_path", fullPath);
    updateValues.put("mType", FileTypes.getMimeType(name));
    if (firstName != null && lastName != null) {
      updateValues.put("owner", firstName + " " + lastName);
    } else {
      updateValues.put("owner", StringUtilsKt.empty());
    }
    if (permission != null) {
      updateValues.put("permission", permission);
    } else {
      updateValues.put("permission", StringUtilsKt.empty());
    }
    db.beginTransaction();
    try {
      FileRow existingRow = getRowAtAbsolutePath(fullPath);
      if (existingRow != null) {
        db.update(tables.getDirectoryTable(), updateValues, "full_path= ?", new String[] {fullPath});
      } else {
        db.insert(tables.getDirectoryTable(), null, updateValues);
      }
      db.setTransactionSuccessful();
    } catch (SQLException e) {
      AppUtils.logException(TAG, "SQLException", e, ctx);
    } finally {
      db.endTransaction();
    }
  }

  public long deleteLocalVersion(String fullPath, User2 currentUser) {
    String tableName = tables.provideDirectoryTable(currentUser);
    return deleteLocalVersion(fullPath, tableName);
  }

  /**
   * Returns how many rows matched fullPath and were cleared, 0 when the path is unknown.
   */
  private long deleteLocalVersion(String fullPath, String tableName) {
    ContentValues updateValues = getContentValuesForDeletedLocalVersion();
    return db.update(tableName, updateValues, "full_path=?", new String[] {fullPath});
  }

  public void deleteRowByPath(String fullPath, User2 currentUser) {
    deleteRowByPath(fullPath, tables.provideDirectoryTable(currentUser));
  }

  public ArrayList<ArrayList<Object>> getEccDomains(User2 currentUser) {
    return FileStoresDbHelper.getEccDomains(db, tables.provideEccLookupTable(currentUser));
  }

  @Override
  public FileRow getRowAtAbsolutePath(String fullPath) {
    return getRowAtAbsolutePath(fullPath, tables.getDirectoryTable());
  }

  /**
   * Returns the first row with that cloud id, or null.
   */
  @Override
  public FileRow getRowByCloudId(String cloudId) {
    Cursor cursor = null;
    FileRow fileRow = null;

    try {
      String[] columns = getColumns();
      cursor = db.query(tables.getDirectoryTable(), columns, "cloud_id=?", new String[] {cloudId + StringUtilsKt.empty()}, null, null, null);
      cursor.moveToFirst();

      if (!cursor.isAfterLast()) {
        fileRow = getRow(cursor);
      }
    } catch (SQLException e) {
      AppUtils.logException(TAG, "SQLException", e, ctx);
    } finally {
      AppUtils.closeNullableCursor(cursor);
    }

    return fileRow;
  }

  public FileRow getRowAtAbsolutePath(String fullPath, User2 currentUser) {
    return getRowAtAbsolutePath(fullPath, tables.provideDirectoryTable(currentUser));
  }

  public void updateIsLocalStatusAndCloudEid(int newLocalStatus, String newCloudEId, String fullPath) {
    updateIsLocalStatusAndCloudEid(newLocalStatus, newCloudEId, fullPath, tables.getDirectoryTable());
  }

  public boolean updateLocalPreviewVersion(String EId, Long timestampMillis, Long timestampMillis1, String fullPath, Integer isLocal) {
    return updateLocalPreviewVersion(EId, timestampMillis, timestampMillis1, fullPath, isLocal, tables.getDirectoryTable());
  }

  public void updateOriginalLocalFile(int status, Long serverTimestamp, Long cloudTimestamp, String path, String eid, int isLocal, boolean shouldRemoveEtag) {
    updateOriginalLocalFile(status, serverTimestamp, cloudTimestamp, path, eid, isLocal, shouldRemoveEtag, tables.getDirectoryTable());
  }

  public void deleteRowByPath(String fullPath) {
    deleteRowByPath(fullPath, tables.getDirectoryTable());
  }

  public ArrayList<ArrayList<Object>> getEccDomains(String currentDomain, String currentWorkgroup) {
    String tableName = tables.provideEccLookupTable(currentDomain, currentWorkgroup);
    return FileStoresDbHelper.getEccDomains(db, tableName);
  }

  /**
   * Exact full_path match limited to one row. Returns null when there is no match or the query
   * fails, which is logged.
   */
  public FileRow getRowAtAbsolutePath(String fullPath, String tableName) {
    Cursor cursor = null;
    FileRow fileRow = null;

    try {
      String[] columns = getColumns();
      cursor = db.query(tableName, columns, "full_path = ?", new String[] {fullPath}, null, null, null, "1");
      cursor.moveToFirst();

      if (!cursor.isAfterLast()) {
        fileRow = getRow(cursor);
      }
    } catch (SQLException e) {
      AppUtils.logException(TAG, "SQLException", e, ctx);
    } finally {
      AppUtils.closeNullableCursor(cursor);
    }

    return fileRow;
  }

  public int numberOfPreviewUsages(String EId) {
    String tableName = tables.getDirectoryTable();
    return numberOfPreviewUsages(EId, tableName);
  }

  public void processFreshItemJson(JSONObject jsonObject, Context context, User2 currentUser) {
    try {
      FileItem item = FileItem.fromJsonObject(jsonObject);
      String parentPath = FileNameUtilsKt.getParentPath(item.getPath());
      processFreshItemJson(item, parentPath, currentUser);
    } catch (JSONException e) {
      AppUtils.logException(TAG, "JSONException", e, context);
    }
  }

  /**
   * Syncs one folder against a server listing. In one transaction it makes sure the folder row
   * exists, loads its current children into maps by EID and path, and refreshes the folder's
   * metadata. Each listed item is then matched, updated or inserted. Rows still unmatched are
   * deleted, and local disk entries whose names were not matched are removed. After the
   * transaction, expired local copies in the folder are purged. Returns true on a JSON parse
   * failure.
   */
  private boolean processFreshDirectoryJSON(JSONObject pathObject, String tableName, User2 currentUser) {
    // Runs outside the transaction.
    createIndexOnPathIfNotExists(tableName);
    db.beginTransaction();
    Integer parentId = null;
    JSONException jsonException = null;
    try {
      FileItem folderItem = FileItem.fromJsonObject(pathObject);
      String folderPath = folderItem.getPath();
      FileRow folderRow = getRowAtAbsolutePath(folderPath, tableName);
      // An unknown folder is created with its missing ancestors, then filled from the listing's
      // metadata so the later lookup finds a complete row.
      if (folderRow == null) {
        createParentPathInLocalDb(folderPath, tableName);
        updateFolderQueue(StringUtilsKt.empty(), folderItem.getPath(), folderItem.getName(), folderItem.getPermission(), Integer.valueOf(folderItem.getLinkAccessType().toInt()), folderItem.getDescription(), folderItem.getBookmarked(), folderItem.getFolderActionPermission(), folderItem.getId(), folderItem.hasSubfolders(), folderItem.getCreatedTimestamp(), folderItem.isLock(), folderItem.getLockCollaboration(), folderItem.getLockCreatedTimestamp(), folderItem.getLockExpiresTimestamp(), folderItem.isDocumentRoomFolder(), folderItem.isProjectFolder(), folderItem.hasStandardUserAccess(), tableName);
        folderRow = getRowAtAbsolutePath(folderPath, tableName);
      }
      parentId = folderRow.getId();
      // Returning here leaves the transaction unmarked, so the finally block rolls back any rows
      // written above and the expiry step is skipped.
      if (parentId.intValue() == 0) {
        return false;
      }
      // Files are indexed both by EID and by path so that a rename (same EID) and a new revision
      // (same path) can each be recognised. Entries that survive the loop below are stale. The
      // iterator empties rowsByPID while filling the maps.
      ArrayList<FileRow> rowsByPID = getRowsByPID(parentId.intValue(), tableName);
      HashMap<String, FileRow> filesByEid = new HashMap<>();
      HashMap<String, FileRow> filesByPath = new HashMap<>();
      HashMap<String, FileRow> foldersByPath = new HashMap<>();
      Iterator<FileRow> iterator = rowsByPID.iterator();
      while (iterator.hasNext()) {
        FileRow row = iterator.next();
        if (row.isFile()) {
          filesByEid.put(row.getEid(), row);
          filesByPath.put(row.getPath(), row);
        } else {
          foldersByPath.put(row.getPath(), row);
        }
        iterator.remove();
      }
      ArrayList<FileItem> items = new ArrayList<>();
      updateFolderQueue(StringUtilsKt.empty(), folderItem.getPath(), folderItem.getName(), folderItem.getPermission(), Integer.valueOf(folderItem.getLinkAccessType().toInt()), folderItem.getDescription(), folderItem.getBookmarked(), folderItem.getFolderActionPermission(), folderItem.getId(), folderItem.hasSubfolders(), folderItem.getCreatedTimestamp(), folderItem.isLock(), folderItem.getLockCollaboration(), folderItem.getLockCreatedTimestamp(), folderItem.getLockExpiresTimestamp(), folderItem.isDocumentRoomFolder(), folderItem.isProjectFolder(), folderItem.hasStandardUserAccess(), tableName);
      // The listing must hold contents.results; a missing key raises JSONException, which rolls
      // everything back.
      JSONArray results = pathObject.getJSONObject("contents").getJSONArray("results");
      for (int i = 0; i < results.length(); i++) {
        items.add(FileItem.fromJsonObject(results.getJSONObject(i)));
      }
      File localFolder;
      if (currentUser != null) {
        localFolder = new File(LocalCloudPaths.getCurrentRootDir(ctx, currentUser), folderPath);
      } else {
        localFolder = new File(LocalCloudPaths.getCurrentRootDir(ctx), folderPath);
      }
      ArrayList<String> localFileNames = new ArrayList<>();
      ArrayList<String> localFolderNames = new ArrayList<>();
      // listFiles returns null when the folder has no local directory, and then no disk entries
      // are considered for deletion.
      File[] localFiles = localFolder.listFiles();
      if (localFiles != null) {
        for (int i = 0; i < localFiles.length; i++) {
          if (localFiles[i].isDirectory()) {
            localFolderNames.add(localFiles[i].getName());
          } else {
            localFileNames.add(localFiles[i].getName());
          }
        }
      }
      // whatever is matched against the server listing is removed from the stale collections
      for (FileItem item : items) {
        if (item.isFile()) {
          String entryId = item.getEntryId();
          // Same EID: the row is updated in place. When the path changed, the local copy is
          // renamed to the new name inside its old directory, so /A/old.pdf becomes /A/new.pdf.
          // The old name is taken off the disk deletion list.
          if (filesByEid.containsKey(entryId)) {
            String oldPath = filesByEid.get(entryId).getPath();
            String oldName = filesByEid.get(entryId).getName();
            updateRowQueueByEid(entryId, item, filesByEid.get(entryId), tableName);
            filesByEid.remove(entryId);
            filesByPath.remove(oldPath);
            localFileNames.remove(oldName);
            File localFile;
            if (currentUser != null) {
              localFile = new File(LocalCloudPaths.getCurrentRootDir(ctx, currentUser), oldPath);
            } else {
              localFile = new File(LocalCloudPaths.getCurrentRootDir(ctx), oldPath);
            }
            if (!oldPath.equals(item.getPath())) {
              localFile.renameTo(new File(localFile.getParent(), item.getName()));
            }
          } else if (filesByPath.containsKey(item.getPath())) {
            String itemPath = item.getPath();
            String oldEid = filesByPath.get(itemPath).getEid();
            String oldName = filesByPath.get(itemPath).getName();
            updateRowQueueByPath(item.getPath(), item, filesByPath.get(item.getPath()), tableName);
            filesByEid.remove(oldEid);
            filesByPath.remove(itemPath);
            localFileNames.remove(oldName);
          } else {
            String itemEid = item.getEntryId();
            String itemPath = item.getPath();
            String itemName = item.getName();
            addFileRowQueue(entryId, item.getLastModifiedLong().longValue(), item.getName(), parentId.intValue(), item.getPath(), item.getSize().longValue(), StringUtilsKt.empty(), 0, 0, item.getFirstName(), item.getLastName(), item.getPermission(), Integer.valueOf(item.getNotesCount()), Integer.valueOf(item.getRevisionsCount()), item.getMimeType(), Integer.valueOf(item.getLinkAccessType().toInt()), item.getId(), item.isPreviewable(), item.isLock(), item.getLockCollaboration(), item.getLockCreatedTimestamp(), item.getLockExpiresTimestamp(), tableName);
            filesByEid.remove(itemEid);
            filesByPath.remove(itemPath);
            localFileNames.remove(itemName);
          }
        } else {
          // Folders are matched by path only. A known path is updated with the listed timestamp
          // and flags; an unknown one is inserted as a new folder row.
          if (foldersByPath.containsKey(item.getPath())) {
            updateFolderQueue(StringUtilsKt.empty(), item.getPath(), item.getName(), item.getPermission(), Integer.valueOf(item.getLinkAccessType().toInt()), item.getDescription(), item.getBookmarked(), item.getFolderActionPermission(), item.getId(), item.getLastModifiedLong().longValue(), item.hasSubfolders(), item.getCreatedTimestamp(), item.isLock(), item.getLockCollaboration(), item.getLockCreatedTimestamp(), item.getLockExpiresTimestamp(), item.isDocumentRoomFolder(), item.isProjectFolder(), item.hasStandardUserAccess(), tableName);
          } else {
            addFolderRowQueue(StringUtilsKt.empty(), item.getName(), parentId, item.getPath(), 1, item.getPermission(), item.getDescription(), item.getBookmarked(), Integer.valueOf(item.getLinkAccessType().toInt()), item.getFolderActionPermission(), item.getId(), item.getLastModifiedLong().longValue(), item.hasSubfolders(), item.getCreatedTimestamp(), item.isDocumentRoomFolder(), item.isProjectFolder(), item.hasStandardUserAccess(), tableName);
          }
          foldersByPath.remove(item.getPath());
          localFolderNames.remove(item.getName());
        }
      }
      // Folders left in foldersByPath were not listed, so each is deleted along with every
      // descendant under its escaped prefix. Files left in filesByPath are deleted by rid.
      filesByEid.clear();
      for (Map.Entry<String, FileRow> entry : foldersByPath.entrySet()) {
        String stalePath = entry.getValue().getPath();
        int staleId = entry.getValue().getId();
        db.delete(tableName, "rid=?", new String[] {staleId + StringUtilsKt.empty()});
        db.delete(tableName, "full_path LIKE ? ESCAPE '\\'", new String[] {escapeSpecialCharsForLike(stalePath) + "/%"});
      }
      for (Map.Entry<String, FileRow> entry : filesByPath.entrySet()) {
        db.delete(tableName, "rid=?", new String[] {entry.getValue().getId() + StringUtilsKt.empty()});
      }
      // Any local file whose name matched no listed file is deleted from disk, so a directory
      // holding a.pdf and b.pdf with only a.pdf listed loses b.pdf.
      for (String fileName : localFileNames) {
        File localFile;
        if (currentUser != null) {
          localFile = new File(LocalCloudPaths.getCurrentRootDir(ctx, currentUser), folderPath + "/" + fileName);
        } else {
          localFile = new File(LocalCloudPaths.getCurrentRootDir(ctx), folderPath + "/" + fileName);
        }
        localFile.delete();
      }
      // Local directories that match no listed folder name are deleted with all their contents.
      for (String folderName : localFolderNames) {
        FileOperations.deleteRecursively(currentUser != null
                ? new File(LocalCloudPaths.getCurrentRootDir(ctx, currentUser), folderPath + "/" + folderName)
                : new File(LocalCloudPaths.getCurrentRootDir(ctx), folderPath + "/" + folderName));
      }
      db.setTransactionSuccessful();
    } catch (JSONException e) {
      AppUtils.logException(TAG, "JSONException", e, ctx);
      jsonException = e;
    } finally {
      db.endTransaction();
    }
    Long localFilesLivePeriod;
    if (currentUser != null) {
      localFilesLivePeriod = AppUtils.getLocalFilesLivePeriod(ctx, currentUser);
    } else {
      localFilesLivePeriod = AppUtils.getLocalFilesLivePeriod(ctx);
    }
    // parentId stays null when the failure came before the folder row was found, and then no
    // expiry runs. Otherwise the local copies under this folder older than now minus the period
    // are removed through the app-wide helper.
    if (localFilesLivePeriod > 0L && parentId != null) {
      Long olderThan = System.currentTimeMillis() - localFilesLivePeriod;
      ArrayList<FileRow> expiredLocalRows = getLocalRowsByPIDOlderThanTimestamp(parentId, olderThan, tableName);
      if (currentUser != null) {
        LocalRowDeleter.deleteLocalVersionsList(expiredLocalRows, WelsafenAppObj.get(ctx).getDirectoryDbHelper(), ctx, currentUser);
      } else {
        LocalRowDeleter.deleteLocalVersionsList(expiredLocalRows, WelsafenAppObj.get(ctx).getDirectoryDbHelper(), ctx);
      }
    }
    return jsonException != null;
  }

  /**
   * Plain insert without an existence check; callers decide between insert and update. The MIME
   * type passes through modifyForOtherTypeIfNeeded, and a null permission or a missing first or
   * last name stores an empty string.
   */
  private void addFileRowQueue(String EId, long timestampMillis, String name, int parentId, String fullPath, long size, String checksum, int isLocal, int isFolder, String firstName, String lastName, String permission, Integer notesCount, Integer versionsCount, String mimeType, Integer linkAccessibleBy, String cloudId, boolean previewable, boolean locked, String lockCollaboration, long lockCreatedTimestamp,
                               long lockExpiresTimestamp, String tableName) {
    ContentValues updateValues = new ContentValues();
    updateValues.put("EID", EId);
    updateValues.put("timestamp", timestampMillis);
    updateValues.put("name", name);
    updateValues.put("parent_id", parentId);
    updateValues.put("size", size);
    updateValues.put("checksum", checksum);
    updateValues.put("isLocal", isLocal);
    updateValues.put("isFolder", isFolder);
    updateValues.put("full_path", fullPath);
    updateValues.put("notes_count", notesCount);
    updateValues.put("versions_count", versionsCount);
    updateValues.put("mType", modifyForOtherTypeIfNeeded(mimeType, name));
    updateValues.put("link_accessible_by", linkAccessibleBy);
    if (permission != null) {
      updateValues.put("permission", permission);
    } else {
      updateValues.put("permission", StringUtilsKt.empty());
    }

    if (firstName != null && lastName != null) {
      updateValues.put("owner", firstName + " " + lastName);
    } else {
      updateValues.put("owner", StringUtilsKt.empty());
    }

    updateValues.put("cloud_id", cloudId);
    updateValues.put("previewable", previewable);
    updateValues.put("lock", locked ? 1 : 0);
    updateValues.put("lock_collaboration", lockCollaboration);
    updateValues.put("lock_created_timestamp", lockCreatedTimestamp);
    updateValues.put("lock_expires_timestamp", lockExpiresTimestamp);

    db.insert(tableName, null, updateValues);
  }

  private void updateIsLocalStatusAndCloudEid(int newLocalStatus, String newCloudEId, String fullPath, String tableName) {
    ContentValues updateValues = new ContentValues();
    updateValues.put("up_to_date", newLocalStatus);
    updateValues.put("EID", newCloudEId);
    db.update(tableName, updateValues, "full_path=?", new String[] {fullPath});
  }

  /**
   * Writes the preview revision id and both timestamps, with null clearing them. The value passed
   * as isLocal goes into up_to_date, and only when it is non-null. Returns true when at least one
   * row changed.
   */
  private boolean updateLocalPreviewVersion(String eid, Long timestampMillis, Long timestampMillis1, String fullPath, Integer isLocal, String tableName) {
    ContentValues updateValues = new ContentValues();
    updateValues.put("local_revision_preview_eid", eid);
    updateValues.put("local_timestamp", timestampMillis);
    updateValues.put("local_revision_timestamp", timestampMillis1);
    if (isLocal != null) {
      updateValues.put("up_to_date", isLocal);
    }
    return db.update(tableName, updateValues, "full_path=?", new String[] {fullPath}) != 0;
  }

  /**
   * status is written to the isLocal column and isLocal to up_to_date through updateLocalVersion.
   * When isLocal is 0 and shouldRemoveEtag is set, EID is also overwritten with eid. Both updates
   * share one transaction, so an SQLException, which is logged, undoes both.
   */
  private void updateOriginalLocalFile(int status, Long serverTimestamp, Long cloudTimestamp, String path, String eid, int isLocal, boolean shouldRemoveEtag, String tableName) {

    db.beginTransaction();
    try {
      updateLocalVersion(eid, serverTimestamp, cloudTimestamp, path, isLocal, status, tableName);
      if (isLocal == 0 && shouldRemoveEtag) {
        ContentValues updateValues = new ContentValues();
        updateValues.put("EID", eid);
        db.update(tableName, updateValues, "full_path = ?", new String[] {path});
      }

      db.setTransactionSuccessful();
    } catch (SQLException e) {
      AppUtils.logException(TAG, "SQLException", e, ctx);
    } finally {
      db.endTransaction();
    }
  }

  public int numberOfPreviewUsages(String EId, User2 currentUser) {
    String tableName = tables.provideDirectoryTable(currentUser);
    return numberOfPreviewUsages(EId, tableName);
  }

  public void updateRowName(String name, String currentPath, String updatedPath, Integer parentId) {
    updateRowName(name, currentPath, updatedPath, parentId, tables.getDirectoryTable());
  }

  /**
   * Insert that leaves timestamp, has_subfolders and created_timestamp unset; the overload taking
   * a timestamp fills them.
   */
  private void addFolderRowQueue(String EId, String folderName, Integer parentId, String fullPath, int isFolder, String permission, String description, int bookmarked, Integer linkAccessibleBy, PermissionMask actionPermission, String cloudId, int documentRoomFolder, int projectFolder, int standardUserAccess, String tableName) {
    ContentValues updateValues = new ContentValues();
    updateValues.put("EID", EId);
    updateValues.put("name", folderName);
    updateValues.put("parent_id", parentId);
    updateValues.put("isFolder", isFolder);
    updateValues.put("full_path", fullPath);
    updateValues.put("permission", permission);
    updateValues.put("description", description);
    updateValues.put("bookmarked", bookmarked);
    updateValues.put("link_accessible_by", linkAccessibleBy);
    updateValues.put("action_permission", PermissionMask.getInteger(actionPermission));
    updateValues.put("cloud_id", cloudId);
    updateValues.put("document_room_folder", documentRoomFolder);
    updateValues.put("project_folder", projectFolder);
    updateValues.put("standard_user_access", standardUserAccess);

    db.insert(tableName, null, updateValues);
  }

  /**
   * Same flow as the public overload without a user, but every lookup, insert and update goes to
   * that user's table.
   */
  private void processFreshItemJson(FileItem fileItem, String parentPath, User2 currentUser) {
    int parentId;
    if (parentPath.equals(StringUtilsKt.empty()) || parentPath.equals("/")) {
      parentId = 0;
    } else {
      FileRow parentRow = getRowAtAbsolutePath(parentPath, currentUser);
      if (parentRow == null) {
        createParentPathInLocalDb(parentPath, currentUser);
        parentRow = getRowAtAbsolutePath(parentPath, currentUser);
      }
      parentId = parentRow.getId();
    }

    FileRow existingRow = getRowAtAbsolutePath(fileItem.getPath(), currentUser);
    if (fileItem.isFile()) {
      String currentEid = existingRow != null ? existingRow.getEid() : null;
      String serverEid = fileItem.getEntryId();
      if (fileItem.getEntryId().equals(currentEid)) {
        updateRowQueueByEid(serverEid, fileItem, existingRow, currentUser);
      } else {
        if (existingRow != null) {
          updateRowQueueByPath(fileItem.getPath(), fileItem, existingRow, currentUser);
        } else {
          addFileRowQueue(serverEid, fileItem.getLastModifiedLong(), fileItem.getName(), parentId, fileItem.getPath(), fileItem.getSize(), StringUtilsKt.empty(), 0, 0, fileItem.getFirstName(), fileItem.getLastName(), fileItem.getPermission(), fileItem.getNotesCount(), fileItem.getRevisionsCount(), fileItem.getMimeType(), Integer.valueOf(fileItem.getLinkAccessType().toInt()), fileItem.getId(), fileItem.isPreviewable(), fileItem.isLock(), fileItem.getLockCollaboration(), fileItem.getLockCreatedTimestamp(), fileItem.getLockExpiresTimestamp(), currentUser);
        }
      }
    } else {
      String currentPath = existingRow != null ? existingRow.getPath() : null;
      if (currentPath != null && currentPath.equalsIgnoreCase(fileItem.getPath())) {
        updateFolderQueue(StringUtilsKt.empty(), fileItem.getPath(), fileItem.getName(), fileItem.getPermission(), fileItem.getLinkAccessType().toInt(), fileItem.getDescription(), fileItem.getBookmarked(), fileItem.getFolderActionPermission(), fileItem.getId(), fileItem.hasSubfolders(), fileItem.getCreatedTimestamp(), fileItem.isLock(), fileItem.getLockCollaboration(), fileItem.getLockCreatedTimestamp(), fileItem.getLockExpiresTimestamp(), fileItem.isDocumentRoomFolder(), fileItem.isProjectFolder(), fileItem.hasStandardUserAccess(), currentUser);
      } else {
        addFolderRowQueue(StringUtilsKt.empty(), fileItem.getName(), parentId, fileItem.getPath(), 1, fileItem.getPermission(), fileItem.getDescription(), fileItem.getBookmarked(), fileItem.getLinkAccessType().toInt(), fileItem.getFolderActionPermission(), fileItem.getId(), fileItem.isDocumentRoomFolder(), fileItem.isProjectFolder(), fileItem.hasStandardUserAccess(), currentUser);
      }
    }
  }

  public void updateRowName(String name, String currentPath, String updatedPath, Integer parentId, User2 currentUser) {
    updateRowName(name, currentPath, updatedPath, parentId, tables.provideDirectoryTable(currentUser));
  }

  public int deleteChildrenByParentPath(String parentPath, User2 currentUser) {
    return deleteChildrenByParentPath(parentPath, tables.provideDirectoryTable(currentUser));
  }

  public int deleteChildrenByParentPath(String parentPath) {
    String tableName = tables.getDirectoryTable();
    return deleteChildrenByParentPath(parentPath, tableName);
  }

  public FileRow getRowById(int rowId, User2 currentUser) {
    String tableName = tables.provideDirectoryTable(currentUser);
    return getRowById(rowId, tableName);
  }

  public ArrayList<FileRow> getRowsByPID(int parentId, User2 currentUser) {
    String tableName = tables.provideDirectoryTable(currentUser);
    return getRowsByPID(parentId, tableName);
  }

  @Override
  public FileRow getRowById(int rowId) {
    return getRowById(rowId, tables.getDirectoryTable());
  }

  public ArrayList<FileRow> getRowsByPID(int parentId) {
    String tableName = tables.getDirectoryTable();
    return getRowsByPID(parentId, tableName);
  }

  /**
   * Folder insert that also records the server timestamp, has_subfolders and created_timestamp;
   * processFreshDirectoryJSON uses it for newly listed folders.
   */
  private void addFolderRowQueue(String EId, String folderName, Integer parentId, String fullPath, int isFolder, String permission, String description, int bookmarked, Integer linkAccessibleBy, PermissionMask actionPermission, String cloudId, long timestamp, int hasSubfolders, long createdTimestamp, int documentRoomFolder, int projectFolder, int standardUserAccess, String tableName) {
    ContentValues updateValues = new ContentValues();
    updateValues.put("EID", EId);
    updateValues.put("name", folderName);
    updateValues.put("parent_id", parentId);
    updateValues.put("isFolder", isFolder);
    updateValues.put("full_path", fullPath);
    updateValues.put("permission", permission);
    updateValues.put("description", description);
    updateValues.put("bookmarked", bookmarked);
    updateValues.put("link_accessible_by", linkAccessibleBy);
    updateValues.put("timestamp", timestamp);
    updateValues.put("action_permission", PermissionMask.getInteger(actionPermission));
    updateValues.put("cloud_id", cloudId);
    updateValues.put("has_subfolders", hasSubfolders);
    updateValues.put("created_timestamp", createdTimestamp);
    updateValues.put("document_room_folder", documentRoomFolder);
    updateValues.put("project_folder", projectFolder);
    updateValues.put("standard_user_access", standardUserAccess);
    db.insert(tableName, null, updateValues);
  }

  private void createParentPathInLocalDb(String parentPath, User2 currentUser) {
    String tableName = tables.provideDirectoryTable(currentUser);
    createParentPathInLocalDb(parentPath, tableName);
  }

  /**
   * Like the overload without a timestamp, except that a timestamp or created_timestamp of 0
   * leaves the stored value unchanged instead of overwriting it.
   */
  private void updateFolderQueue(String EId, String fullPath, String name, String permission, Integer linkAccessBy, String description, int bookmarked, PermissionMask folderActionPermission, String cloudId, long timestampMillis, int hasSubfolders, long createdTimestamp, boolean lock, String lockCollaboration, long lockCreatedTimestamp, long lockExpiresTimestamp, int documentRoomFolder, int projectFolder, int standardUserAccess, String tableName) {
    ContentValues updateValues = new ContentValues();
    if (fullPath == null) {
      return;
    }

    updateValues.put("full_path", fullPath);
    if (EId != null) {
      updateValues.put("EID", EId);
    }
    if (name != null) {
      updateValues.put("name", name);
    }
    if (permission != null) {
      updateValues.put("permission", permission);
    } else {
      updateValues.put("permission", StringUtilsKt.empty());
    }
    if (timestampMillis != 0L) {
      updateValues.put("timestamp", timestampMillis);
    }
    if (createdTimestamp != 0L) {
      updateValues.put("created_timestamp", createdTimestamp);
    }
    updateValues.put("description", description);
    updateValues.put("link_accessible_by", linkAccessBy);
    updateValues.put("bookmarked", bookmarked);
    updateValues.put("action_permission", PermissionMask.getInteger(folderActionPermission));
    updateValues.put("cloud_id", cloudId);
    updateValues.put("has_subfolders", hasSubfolders);
    updateValues.put("lock", lock);
    updateValues.put("lock_collaboration", lockCollaboration);
    updateValues.put("lock_created_timestamp", lockCreatedTimestamp);
    updateValues.put("lock_expires_timestamp", lockExpiresTimestamp);
    updateValues.put("document_room_folder", documentRoomFolder);
    updateValues.put("project_folder", projectFolder);
    updateValues.put("standard_user_access", standardUserAccess);

    db.update(tableName, updateValues, "full_path=?", new String[] {fullPath});
  }

  /**
   * Resolves the parent id, which is 0 for an empty or / parent; otherwise missing ancestors are
   * created and the parent's rid is used. For a file, the same EID at this path is updated by EID,
   * an existing row with another EID is updated by path, and with no row a new one is inserted.
   * For a folder, an existing row whose path equals the item's path ignoring case is updated;
   * otherwise a new row is inserted.
   */
  public void processFreshItemJson(FileItem fileItem, String parentPath) {
    int parentId;
    if (parentPath.equals(StringUtilsKt.empty()) || parentPath.equals("/")) {
      parentId = 0;
    } else {
      FileRow parentRow = getRowAtAbsolutePath(parentPath);
      if (parentRow == null) {
        createParentPathInLocalDb(parentPath);
        parentRow = getRowAtAbsolutePath(parentPath);
      }
      parentId = parentRow.getId();
    }

    FileRow existingRow = getRowAtAbsolutePath(fileItem.getPath());
    if (fileItem.isFile()) {
      String currentEid = existingRow != null ? existingRow.getEid() : null;
      String serverEid = fileItem.getEntryId();

      if (fileItem.getEntryId().equals(currentEid)) {
        updateRowQueueByEid(serverEid, fileItem, existingRow);
      } else {
        if (existingRow != null) {
          updateRowQueueByPath(fileItem.getPath(), fileItem, existingRow);
        } else {
          addFileRowQueue(serverEid, fileItem.getLastModifiedLong(), fileItem.getName(), parentId, fileItem.getPath(), fileItem.getSize(), StringUtilsKt.empty(), 0, 0, fileItem.getFirstName(), fileItem.getLastName(), fileItem.getPermission(), fileItem.getNotesCount(), fileItem.getRevisionsCount(), fileItem.getMimeType(), Integer.valueOf(fileItem.getLinkAccessType().toInt()), fileItem.getId(), fileItem.isPreviewable(), fileItem.isLock(), fileItem.getLockCollaboration(), fileItem.getLockCreatedTimestamp(), fileItem.getLockExpiresTimestamp());
        }
      }
    } else {
      String currentPath = existingRow != null ? existingRow.getPath() : null;
      if (currentPath != null && currentPath.equalsIgnoreCase(fileItem.getPath())) {
        updateFolderQueue(StringUtilsKt.empty(), fileItem.getPath(), fileItem.getName(), fileItem.getPermission(), fileItem.getLinkAccessType().toInt(), fileItem.getDescription(), fileItem.getBookmarked(), fileItem.getFolderActionPermission(), fileItem.getId(), fileItem.hasSubfolders(), fileItem.getCreatedTimestamp(), fileItem.isLock(), fileItem.getLockCollaboration(), fileItem.getLockCreatedTimestamp(), fileItem.getLockExpiresTimestamp(), fileItem.isDocumentRoomFolder(), fileItem.isProjectFolder(), fileItem.hasStandardUserAccess());
      } else {
        addFolderRowQueue(StringUtilsKt.empty(), fileItem.getName(), parentId, fileItem.getPath(), 1, fileItem.getPermission(), fileItem.getDescription(), fileItem.getBookmarked(), fileItem.getLinkAccessType().toInt(), fileItem.getFolderActionPermission(), fileItem.getId(), fileItem.isDocumentRoomFolder(), fileItem.isProjectFolder(), fileItem.hasStandardUserAccess());
      }
    }
  }

  /**
   * Handles only versioning of the database file. Tables are created per user by
   * DirectoryDbHelper.createNewDirTables, so onCreate has nothing to do.
   */
  public static final class DbOpenHelper extends SQLiteOpenHelper {
    private final String eccLookupTable;
    private final String directoryTable;

    public DbOpenHelper(Context context, String name, String eccLookupTable, String directoryTable) {
      // 17 must equal DB_VERSION and the newest upgrade threshold.
      super(context, name, null, 17);
      this.eccLookupTable = eccLookupTable;
      this.directoryTable = directoryTable;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {

    }

    /**
     * Drops the directory and ECC tables of the user this helper was built for; the
     * DirectoryDbHelper constructor then recreates them empty. Other users' tables are left as
     * they are.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      String tableName = this.directoryTable;
      String query = "DROP TABLE IF EXISTS " + tableName;
      db.execSQL(query);

      tableName = this.eccLookupTable;
      query = "DROP TABLE IF EXISTS " + tableName;
      db.execSQL(query);
    }

    /**
     * The steps add up: each runs when oldVersion is below its threshold, so a database at 11 runs
     * every step from 12 to 17 in order. Every step walks all tables in sqlite_master and alters
     * those that LookupTableNames.isFileLookupTable accepts, so each user's directory table is
     * upgraded, not only the current one's.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      if (oldVersion < DB_VERSION_7_0) {
        String query = "SELECT name FROM sqlite_master WHERE type='table'";
        Cursor cursor = db.rawQuery(query, null);
        try {
          cursor.moveToFirst();
          while (!cursor.isAfterLast()) {
            String tableName = cursor.getString(cursor.getColumnIndexOrThrow("name"));
            if (LookupTableNames.isFileLookupTable(tableName)) {
              String alterTableQuery = "ALTER TABLE " + tableName + " ADD COLUMN previewable integer;";
              db.execSQL(alterTableQuery);
              alterTableQuery = "ALTER TABLE " + tableName + " ADD COLUMN local_revision_preview_eid text;";
              db.execSQL(alterTableQuery);
              // Rows with isLocal '7' get their revision id moved into local_revision_preview_eid,
              // then have isLocal reset to 0 and local_revision_eid cleared, turning them into
              // preview-only local rows.
              alterTableQuery = "UPDATE " + tableName + " SET local_revision_preview_eid=local_revision_eid WHERE isLocal='7';";
              db.execSQL(alterTableQuery);
              ContentValues updateValues = new ContentValues();
              updateValues.put("isLocal", 0);
              updateValues.put("local_revision_eid", (String)null);
              db.update(tableName, updateValues, "isLocal='7'", null);
            }
            cursor.moveToNext();
          }
        } catch (Throwable throwable) {
          if (cursor != null) {
            try {
              cursor.close();
            } catch (Throwable throwable2) {
              throwable.addSuppressed(throwable2);
            }
          }
          throw throwable;
        }
        cursor.close();
      }

      if (oldVersion < DB_VERSION_8_1) {
        String query = "SELECT name FROM sqlite_master WHERE type='table'";
        Cursor cursor = db.rawQuery(query, null);
        try {
          cursor.moveToFirst();
          while (!cursor.isAfterLast()) {
            String tableName = cursor.getString(cursor.getColumnIndexOrThrow("name"));
            if (LookupTableNames.isFileLookupTable(tableName)) {
              String alterTableQuery = "ALTER TABLE " + tableName + " ADD COLUMN migration integer default 1 ;";
              db.execSQL(alterTableQuery);
              ContentValues updateValues = new ContentValues();
              // New rows get migration 1 from the column default, while every row present at
              // upgrade time is set to 0 here; getFilesToMigrate picks up exactly those rows.
              updateValues.put("migration", 0);
              db.update(tableName, updateValues, null, null);
            }
            cursor.moveToNext();
          }
        } catch (Throwable throwable) {
          if (cursor != null) {
            try {
              cursor.close();
            } catch (Throwable throwable2) {
              throwable.addSuppressed(throwable2);
            }
          }
          throw throwable;
        }
        cursor.close();
      }

      if (oldVersion < DB_VERSION_8_2) {
        String query = "SELECT name FROM sqlite_master WHERE type='table'";
        Cursor cursor = db.rawQuery(query, null);
        try {
          cursor.moveToFirst();
          while (!cursor.isAfterLast()) {
            String tableName = cursor.getString(cursor.getColumnIndexOrThrow("name"));
            if (LookupTableNames.isFileLookupTable(tableName)) {
              String alterTableQuery = "ALTER TABLE " + tableName + " ADD COLUMN has_subfolders integer;";
              db.execSQL(alterTableQuery);
              ContentValues updateValues = new ContentValues();
              updateValues.put("has_subfolders", 1);
              // Only root rows (parent_id 0) are initialised; every other row keeps NULL in the
              // new column until a sync writes it.
              db.update(tableName, updateValues, "parent_id=0", null);
            }
            cursor.moveToNext();
          }
        } catch (Throwable throwable) {
          if (cursor != null) {
            try {
              cursor.close();
            } catch (Throwable throwable2) {
              throwable.addSuppressed(throwable2);
            }
          }
          throw throwable;
        }
        cursor.close();
      }
      if (oldVersion < DB_VERSION_8_3) {
        String query = "SELECT name FROM sqlite_master WHERE type='table'";
        Cursor cursor = db.rawQuery(query, null);
        try {
          cursor.moveToFirst();
          while (!cursor.isAfterLast()) {
            String tableName = cursor.getString(cursor.getColumnIndexOrThrow("name"));
            if (LookupTableNames.isFileLookupTable(tableName)) {
              String alterTableQuery = "ALTER TABLE " + tableName + " ADD COLUMN created_timestamp long;";
              db.execSQL(alterTableQuery);
              ContentValues updateValues = new ContentValues();
              updateValues.put("created_timestamp", 0L);
              db.update(tableName, updateValues, "parent_id=0", null);
            }
            cursor.moveToNext();
          }
        } catch (Throwable throwable) {
          if (cursor != null) {
            try {
              cursor.close();
            } catch (Throwable throwable2) {
              throwable.addSuppressed(throwable2);
            }
          }
          throw throwable;
        }
        cursor.close();
      }
      if (oldVersion < DB_VERSION_8_4) {
        String query = "SELECT name FROM sqlite_master WHERE type='table'";
        Cursor cursor = db.rawQuery(query, null);
        try {
          cursor.moveToFirst();
          while (!cursor.isAfterLast()) {
            String tableName = cursor.getString(cursor.getColumnIndexOrThrow("name"));
            if (LookupTableNames.isFileLookupTable(tableName)) {
              String alterTableQuery = "ALTER TABLE " + tableName + " ADD COLUMN lock integer;";
              db.execSQL(alterTableQuery);
              alterTableQuery = "ALTER TABLE " + tableName + " ADD COLUMN lock_collaboration text;";
              db.execSQL(alterTableQuery);
              alterTableQuery = "ALTER TABLE " + tableName + " ADD COLUMN lock_created_timestamp long;";
              db.execSQL(alterTableQuery);
              alterTableQuery = "ALTER TABLE " + tableName + " ADD COLUMN lock_expires_timestamp long;";
              db.execSQL(alterTableQuery);
              ContentValues updateValues = new ContentValues();
              updateValues.put("lock", 0);
              updateValues.put("lock_collaboration", StringUtilsKt.empty());
              updateValues.put("lock_created_timestamp", 0L);
              updateValues.put("lock_expires_timestamp", 0L);
              db.update(tableName, updateValues, "parent_id=0", null);
            }
            cursor.moveToNext();
          }
        } catch (Throwable throwable) {
          if (cursor != null) {
            try {
              cursor.close();
            } catch (Throwable throwable2) {
              throwable.addSuppressed(throwable2);
            }
          }
          throw throwable;
        }
        cursor.close();
      }
      if (oldVersion < DB_VERSION_8_5) {
        String query = "SELECT name FROM sqlite_master WHERE type='table'";
        Cursor cursor = db.rawQuery(query, null);
        try {
          cursor.moveToFirst();
          while (!cursor.isAfterLast()) {
            String tableName = cursor.getString(cursor.getColumnIndexOrThrow("name"));
            if (LookupTableNames.isFileLookupTable(tableName)) {
              String alterTableQuery = "ALTER TABLE " + tableName + " ADD COLUMN document_room_folder integer;";
              db.execSQL(alterTableQuery);
              alterTableQuery = "ALTER TABLE " + tableName + " ADD COLUMN project_folder integer;";
              db.execSQL(alterTableQuery);
              ContentValues updateValues = new ContentValues();
              updateValues.put("document_room_folder", 0);
              updateValues.put("project_folder", 0);
              db.update(tableName, updateValues, "parent_id=0", null);
            }
            cursor.moveToNext();
          }
        } catch (Throwable throwable) {
          if (cursor != null) {
            try {
              cursor.close();
            } catch (Throwable throwable2) {
              throwable.addSuppressed(throwable2);
            }
          }
          throw throwable;
        }
        cursor.close();
      }
      if (oldVersion < DB_VERSION_8_6) {
        String query = "SELECT name FROM sqlite_master WHERE type='table'";
        Cursor cursor = db.rawQuery(query, null);
        try {
          cursor.moveToFirst();
          while (!cursor.isAfterLast()) {
            String tableName = cursor.getString(cursor.getColumnIndexOrThrow("name"));
            if (LookupTableNames.isFileLookupTable(tableName)) {
              String alterTableQuery = "ALTER TABLE " + tableName + " ADD COLUMN standard_user_access integer;";
              db.execSQL(alterTableQuery);
              ContentValues updateValues = new ContentValues();
              updateValues.put("standard_user_access", 0);
              db.update(tableName, updateValues, "parent_id=0", null);
            }
            cursor.moveToNext();
          }
        } catch (Throwable throwable) {
          if (cursor != null) {
            try {
              cursor.close();
            } catch (Throwable throwable2) {
              throwable.addSuppressed(throwable2);
            }
          }
          throw throwable;
        }
        cursor.close();
      }
    }
  }
}
