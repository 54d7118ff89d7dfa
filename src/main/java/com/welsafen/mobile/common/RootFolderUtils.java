/*
 * Recognises the special root folders (Shared, all private folders, and the current user's own
 * private folder) by comparing paths built with FolderNames. It uses them to give those rows
 * display names and a fixed order in the root listing. sortCFSRootView sorts through
 * ComparatorAdapter, which calls compareForSort with the captured user.
 */
package com.welsafen.mobile.common;

import android.content.Context;
import android.text.TextUtils;

import com.welsafen.mobile.R;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.user.User2;

import folder.paths.FolderNames;
import app.terms.model.UserPrefsFacade;
import app.resources9.AppResources;
import app.text.StringUtilsKt;

import java.util.ArrayList;
import java.util.Collections;

public final class RootFolderUtils {

    private static String getPrivate(String path, String userName) {
        return FolderNames.INSTANCE.getPrivate(path, userName);
    }

    private static String getShared(String path, String userName) {
        return FolderNames.INSTANCE.getShared(path, userName);
    }

    /**
     * String resource ids, resolved through AppResources only when a display name is needed.
     */
    private static final int SHARED_FOLDER_NAME = R.string.root_dir_shared;
    private static final int ALL_PRIVATE_FOLDERS_NAME = R.string.root_dir_all_private_folders;

    public static String getUsersPrivateFolderName(UserPrefsFacade userPrefs) {
        // The username falls back to an empty string when unset.
        return getUsersPrivateFolderName(userPrefs.getUsername(StringUtilsKt.empty()), userPrefs.getFullName());
    }

    public static String handlePrivateFoldersName(String folderName, String path, Context context) {
        // Reads the user from LegacyUserProvider on every call, then delegates to the
        // four-argument overload.
        UserPrefsFacade userPrefs = new com.welsafen.mobile.common.model.LegacyUserProvider(context).get();
        return handlePrivateFoldersName(folderName, path, userPrefs.getUsername(StringUtilsKt.empty()), userPrefs.getFullName());
    }

    /**
     * Orders root rows as Shared first, all private folders last, and the user's own private
     * folder between them. The branches check path1 first, then path2, and rows of equal rank return 0.
     */
    public static int compareForSort(User2 user, FileRow first, FileRow second) {
        // Example: Shared against an ordinary folder gives -1 from the first branch; reversed,
        // path1 matches nothing, path2 is Shared, and the result is 1, so both directions agree.
        String path1 = first.getPath();
        String path2 = second.getPath();
        if (path1.equals(getShared("/", StringUtilsKt.empty()))) {
            return path2.equals(path1) ? 0 : -1;
        }

        if (path1.equals(getPrivate("/", StringUtilsKt.empty()))) {
            return path2.equals(path1) ? 0 : 1;
        }

        // The user's own folder gets an explicit result only against Shared or all-private;
        // against any other row it falls through and ends at 0.
        if (path1.equals(getPrivate("/", "/") + user.getName())) {
            if (path2.equals(getShared("/", StringUtilsKt.empty()))) {
                return 1;
            }

            if (path2.equals(getPrivate("/", StringUtilsKt.empty()))) {
                return -1;
            }
        }

        if (path2.equals(getShared("/", StringUtilsKt.empty()))) {
            return 1;
        }

        if (path2.equals(getPrivate("/", StringUtilsKt.empty()))) {
            return -1;
        }

        // Rows that are not special compare equal, and Collections.sort is stable, so they keep
        // their incoming order.
        return 0;
    }

    public static void sortCFSRootView(ArrayList<FileRow> list, User2 user) {
        // Kind 0 makes ComparatorAdapter call compareForSort.
        Collections.sort(list, new ComparatorAdapter(user,0));
    }

    private static String getUsersPrivateFolderName(String username, String fullName) {
        // TextUtils.isEmpty treats null as empty, so a null full name also falls back to the
        // username.
        return TextUtils.isEmpty(fullName) ? username : fullName;
    }

    /**
     * Replaces folderName only for the three special root paths; the user's own folder shows the
     * full name or username, and any other path returns folderName unchanged.
     */
    public static String handlePrivateFoldersName(String folderName, String path, String username, String fullName) {
        if (path.equals(getPrivate("/", "/") + username)) {
            folderName = getUsersPrivateFolderName(username, fullName);
        }
        else if (path.equals(getPrivate("/", StringUtilsKt.empty()))) {
            folderName = AppResources.INSTANCE.getString(ALL_PRIVATE_FOLDERS_NAME);
        }
        else if (path.equals(getShared("/", StringUtilsKt.empty()))) {
            folderName = AppResources.INSTANCE.getString(SHARED_FOLDER_NAME);
        }
        return folderName;
    }
}
