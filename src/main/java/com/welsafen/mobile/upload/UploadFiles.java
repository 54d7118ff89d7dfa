/*
 * Builds per-user paths under the app's external cache directory for files staged for upload, with
 * a separate tree for auto-upload. Each directory is a child prefix, then the username, an at sign
 * and the domain, then /cfs, so different users or domains get different trees. Overloads without
 * a User2 look up the current user from LegacyUserProvider on each call, and overloads that take
 * one use its name and domain.
 */
package com.welsafen.mobile.upload;

import android.content.Context;
import android.net.Uri;

import com.welsafen.mobile.common.model.LegacyUserProvider;
import com.welsafen.mobile.fileprovider.WelsafenFileProvider;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.user.User2;

import app.terms.model.UserPrefsFacade;
import app.text.StringUtilsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public final class UploadFiles
{
    /**
     * Prefixes that keep auto-upload staging apart from regular upload staging.
     */
    private static final String CHILD_AUTOUPLOAD = ".autoupload/";
    private static final String CHILD_UPLOAD = ".upload/";

    public static final class AutoUploadFiles
    {
        public static void deleteFileFromCache(final Context context, final String pathname) {
            newFile(context, pathname).delete();
        }

        public static ArrayList<File> getFilesInUploadDir(final Context context) {
            final File[] files = getUploadDir(context, CHILD_AUTOUPLOAD).listFiles();
            // listFiles returns null when the directory is missing or cannot be listed, and that
            // case becomes an empty list.
            return files == null ? new ArrayList<File>() : new ArrayList<File>(Arrays.asList(files));
        }

        public static File newFile(final Context context, final String pathname) {
            return new File(newFilePath(context, pathname, CHILD_AUTOUPLOAD));
        }
    }

    /**
     * Covers only the current user's regular upload tree, not the auto-upload tree.
     */
    public static long getSyncingSize(final Context context) {
        return AppUtils.getDirSize(getUploadDir(context));
    }

    private static File getUploadDir(final Context context, final String child) {
        final UserPrefsFacade userInfo = new LegacyUserProvider(context).get();
        return getUploadDir(context, userInfo.getUsername(StringUtilsKt.empty()), userInfo.getDomain(StringUtilsKt.empty()), child);
    }

    public static File newFile(final Context context, final String pathname) {
        return new File(newFilePath(context, pathname));
    }

    public static String newFilePath(final Context context, final String pathname) {
        return newFilePath(context, pathname, CHILD_UPLOAD);
    }

    public static Uri uriForFile(final Context context, final File file) {
        return WelsafenFileProvider.provide(context, file);
    }

    public void deleteFileFromCache(final Context context, final String pathname, final User2 user2) {
        // The delete result is ignored, so a missing file is not reported.
        newFile(context, pathname, user2).delete();
    }

    public void deleteFileFromCacheWithFullPath(final String fullPath) {
        new File(fullPath).delete();
    }

    public static File newFile(final Context context, final String pathname, final User2 user2) {
        return new File(newFilePath(context, pathname, user2));
    }

    private static String newFilePath(final Context context, final String pathname, final User2 user2) {
        return newFilePath(context, pathname, CHILD_UPLOAD, user2);
    }

    private static String newFilePath(final Context context, final String pathname, final String child) {
        return new File(getUploadDir(context, child), pathname).getPath();
    }

    private static String newFilePath(final Context context, final String pathname, final String child, final User2 user2) {
        return new File(getUploadDir(context, user2.getName(), user2.getDomain(), child), pathname).getPath();
    }

    public static File getUploadDir(final Context context) {
        return getUploadDir(context, CHILD_UPLOAD);
    }

    public static File getUploadDir(final Context context, final String username, final String domain) {
        return getUploadDir(context, username, domain, CHILD_UPLOAD);
    }

    private static File getUploadDir(final Context context, final String username, final String domain, final String child) {
        // Example: child ".upload/", username u and domain d give <external
        // cache>/.upload/u@d/cfs.
        return new File(context.getExternalCacheDir(), child + username + "@" + domain + "/cfs");
    }
}
