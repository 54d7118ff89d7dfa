/*
 * Removes local traces of file rows: the cached file, internal and external decrypted copies, the
 * thumbnail, and database records. deleteLocalRow and deleteLocalVersionsList drop only the
 * local-version records, while deleteRow and deleteRowByPath delete the rows themselves and their
 * children. Overloads without a User2 either take the current user from the service locator or use
 * the database's user-less queries. In every path the thumbnail goes last, and only when no record
 * still uses its preview id.
 */
package com.welsafen.mobile.utils;

import android.content.Context;
import android.text.TextUtils;

import com.welsafen.commons.file.FileOperations;
import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.persistance.DirectoryDbHelper;
import com.welsafen.user.User2;

import java.io.File;
import java.util.Collection;

public final class LocalRowDeleter {
    public static void deleteLocalRow(FileRow row, DirectoryDbHelper db, Context context) {
        // Fills in the user from ServiceLocator's legacy user manager, then follows the
        // user-scoped path.
        deleteLocalRow(row, db, context, ServiceLocator.getLegacyUserManager().current());
    }

    public static void deleteLocalRowByPath(String path, DirectoryDbHelper db, Context context, User2 currentUser) {
        // If the lookup yields null, deleteLocalRow returns without doing anything.
        deleteLocalRow(db.getRowAtAbsolutePath(path, currentUser), db, context, currentUser);
    }

    public static void deleteLocalVersionsList(Collection<FileRow> rows, DirectoryDbHelper db, Context context) {
        for (FileRow row : rows) {
            deleteLocalRow(row, db, context);
        }
    }

    private static void deletePreview(FileRow row, Context context) {
        // Rows without a preview id have no thumbnail to remove.
        if (!TextUtils.isEmpty(row.getPreviewLocalRevEid())) {
            File thumbFile = AppUtils.getThumbFileLocalFile(row.getPreviewLocalRevEid(), context);
            if (thumbFile != null && thumbFile.exists()) {
                FileOperations.deleteRecursively(thumbFile);
            }
        }
    }

    private static void deletePreviewIfUnused(FileRow row, DirectoryDbHelper db, Context context, User2 currentUser) {
        // Removes the thumbnail only when the database reports zero usages of its preview id, so a
        // thumbnail shared with other rows survives.
        if (!TextUtils.isEmpty(row.getPreviewLocalRevEid()) && db.numberOfPreviewUsages(row.getPreviewLocalRevEid(), currentUser) == 0) {
            deletePreview(row, context);
        }
    }

    public static void deleteRow(FileRow row, DirectoryDbHelper db, Context context) {
        File file = getLocalFile(row, context);
        Integer id = row.getId();
        // Without an id there is no record to delete, but the files below are still removed.
        if (id != null) {
            if (row.isFile()) {
                db.deleteRowById(id);
            } else {
                db.deleteRowById(id);
                // A folder also loses every child row under its path.
                db.deleteChildrenByParentPath(row.getPath());
            }
        }
        FileOperations.deleteRecursively(file);
        File decryptedFile = AppUtils.getInternalDecryptedFile(row.getPath(), context);
        if (decryptedFile != null && decryptedFile.exists()) {
            FileOperations.deleteRecursively(decryptedFile);
        }
        File externalDecryptedFile = AppUtils.getExternalDecryptedFile(row.getPath(), context);
        if (externalDecryptedFile != null && externalDecryptedFile.exists()) {
            FileOperations.deleteRecursively(externalDecryptedFile);
        }
        // Runs after the deletes above, so the usage count is taken on the records that remain.
        deletePreviewIfUnused(row, db, context);
    }

    public static void deleteRowByPath(String path, DirectoryDbHelper db, Context context) {
        // Defaults to deleting the database record too, with no user.
        deleteRowByPath(path, db, context, true);
    }

    private static File getLocalFile(FileRow row, Context context) {
        // Passes the row's getLocal value and path to AppUtils to locate the cached copy.
        return AppUtils.getLocalFile(context, Integer.valueOf(row.getLocal()), row.getPath());
    }

    public static void deleteLocalRow(FileRow row, DirectoryDbHelper db, Context context, User2 currentUser) {
        // A null row, as from a failed path lookup, is a no-op.
        if (row == null) {
            return;
        }
        String path = row.getPath();
        File file = getLocalFile(row, context, currentUser);
        // Files clear their own local version by path; folders clear local versions by parent
        // path.
        if (row.isFile()) {
            db.deleteLocalVersion(path, currentUser);
        } else {
            db.deleteLocalVersionForParentPath(path, currentUser);
        }
        FileOperations.deleteRecursively(file);
        File decryptedFile = AppUtils.getInternalDecryptedFile(row.getPath(), context);
        if (decryptedFile != null && decryptedFile.exists()) {
            FileOperations.deleteRecursively(decryptedFile);
        }
        File externalDecryptedFile = AppUtils.getExternalDecryptedFile(row.getPath(), context);
        if (externalDecryptedFile != null && externalDecryptedFile.exists()) {
            FileOperations.deleteRecursively(externalDecryptedFile);
        }
        deletePreviewIfUnused(row, db, context, currentUser);
    }

    public static void deleteRowByPath(String path, DirectoryDbHelper db, Context context, boolean deleteDbRecord) {
        deleteRowByPath(path, db, context, deleteDbRecord, null);
    }

    private static File getLocalFile(FileRow row, Context context, User2 currentUser) {
        return AppUtils.getLocalFile(context, Integer.valueOf(row.getLocal()), row.getPath(), currentUser);
    }

    public static void deleteLocalVersionsList(Collection<FileRow> rows, DirectoryDbHelper db, Context context, User2 currentUser) {
        for (FileRow row : rows) {
            deleteLocalRow(row, db, context, currentUser);
        }
    }

    public static void deleteRowByPath(String path, DirectoryDbHelper db, Context context, boolean deleteDbRecord, User2 currentUser) {
        // With no user, the database's user-less queries are used for every step below.
        FileRow current = currentUser != null ? db.getRowAtAbsolutePath(path, currentUser) : db.getRowAtAbsolutePath(path);
        if (current != null) {
            File file;
            if (currentUser != null) {
                file = getLocalFile(current, context, currentUser);
                // Children are removed whether or not deleteDbRecord is set; the flag only decides
                // the row itself.
                db.deleteChildrenByParentPath(path, currentUser);
            } else {
                file = getLocalFile(current, context);
                db.deleteChildrenByParentPath(path);
            }
            if (deleteDbRecord) {
                if (currentUser != null) {
                    db.deleteRowByPath(path, currentUser);
                } else {
                    db.deleteRowByPath(path);
                }
            }
            FileOperations.deleteRecursively(file);
            if (currentUser != null) {
                deletePreviewIfUnused(current, db, context, currentUser);
            } else {
                deletePreviewIfUnused(current, db, context);
            }
        }
    }

    private static void deletePreviewIfUnused(FileRow row, DirectoryDbHelper db, Context context) {
        if (!TextUtils.isEmpty(row.getPreviewLocalRevEid()) && db.numberOfPreviewUsages(row.getPreviewLocalRevEid()) == 0) {
            deletePreview(row, context);
        }
    }
}
