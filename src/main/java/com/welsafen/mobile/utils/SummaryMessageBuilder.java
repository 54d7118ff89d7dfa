/*
 * Builds a count summary of selected items from parallel status and name lists. Blank statuses
 * count as folders, names that FileTypes treats as shortcuts count as shortcuts, and the remainder
 * are files. Each non-zero count becomes a plural resource string, with " & " appended when a
 * later piece follows. The three pieces are then passed to ToStringHelper.join in the order files,
 * folders, shortcuts.
 */
package com.welsafen.mobile.utils;

import android.content.res.Resources;

import com.welsafen.mobile.R;

import java.util.List;

import app.files.FileTypes;
import app.text.StringUtilsKt;
import controller.ToStringHelper;

public final class SummaryMessageBuilder {
    private static final String AND = " & ";

    /**
     * Whitespace-only text counts as blank, e.g. "  ". A null text throws NullPointerException.
     */
    public static boolean isBlank(String text) {
        return text.trim().isEmpty();
    }

    /**
     * isAfterASpace being true means another piece follows, so " & " is appended. A zero count
     * yields the empty string, dropping both the piece and its separator.
     */
    private static String getFiles(int fileCount, Resources resources, boolean isAfterASpace) {
        if (fileCount == 0) {
            return StringUtilsKt.empty();
        }

        String file = resources.getQuantityString(R.plurals.file_counted_name, fileCount, fileCount);
        return file + (isAfterASpace ? AND : StringUtilsKt.empty());
    }

    private static String getFolders(int folderCount, Resources resources, boolean isAfterASpace) {
        if (folderCount == 0) {
            return StringUtilsKt.empty();
        }

        String folder = resources.getQuantityString(R.plurals.folder_counted_name, folderCount, folderCount);
        return folder + (isAfterASpace ? AND : StringUtilsKt.empty());
    }

    /**
     * Takes no separator flag because shortcuts always come last.
     */
    private static String getShortcuts(int shortcutCount, Resources resources) {
        if (shortcutCount == 0) {
            return StringUtilsKt.empty();
        }

        return resources.getQuantityString(R.plurals.shortcut_counted_name, shortcutCount, shortcutCount);
    }

    public static String getSummaryMessageFromStrings(List<String> statuses, List<String> names, Resources resources) {
        // Folders come from statuses and shortcuts from names, so both lists should describe the
        // same items. E.g. 5 statuses with 2 blank, and names containing 1 shortcut, give 2 files.
        int folders = (int) statuses.stream().filter(SummaryMessageBuilder::isBlank).count();
        int shortcuts = (int) names.stream().filter(FileTypes::isShortcut).count();
        int files = statuses.size() - folders - shortcuts;
        // Files get " & " when folders or shortcuts follow, and folders only when shortcuts
        // follow. E.g. 2 files, 0 folders and 1 shortcut give the file piece plus " & ", an empty
        // folder piece, then the shortcut piece.
        boolean foldersAfterASpace = folders > 0 || shortcuts > 0;
        boolean shortcutsAfterASpace = shortcuts > 0;
        String filesOutput = getFiles(files, resources, foldersAfterASpace);
        String foldersOutput = getFolders(folders, resources, shortcutsAfterASpace);
        String shortcutsOutput = getShortcuts(shortcuts, resources);
        return ToStringHelper.join(filesOutput, foldersOutput, shortcutsOutput);
    }
}
