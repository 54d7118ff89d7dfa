/*
 * Works out a folder's parent path by splitting the row's path on "/", dropping the last segment
 * and joining the rest back with "/". It also tells whether a path is deep enough to have a
 * parent.
 */
package com.welsafen.mobile.universalpreview.previewing;

import android.text.TextUtils;

import com.welsafen.mobile.model.FileRow;

import java.util.ArrayList;
import java.util.Arrays;

public final class PathNavigator {
    private static final String SPLITTER = "/";

    private ArrayList<String> arrayToList(String[] pathArray) {
        return new ArrayList<>(Arrays.asList(pathArray));
    }

    private String[] getSplittedPath(FileRow fileRow) {
        String dirPath = fileRow.getPath();
        return dirPath.split(SPLITTER);
    }

    /**
     * A list of one element is left as it is, so a path with no separator maps to itself. An empty
     * list, as "/" gives, joins to "".
     */
    private ArrayList<String> removeCurrentFolder(ArrayList<String> splittedParent) {
        int size = splittedParent.size();
        if (size > 1) {
            splittedParent.remove(size - 1);
        }
        return splittedParent;
    }

    /**
     * Example: "/a/b" splits to ["", "a", "b"], loses "b" and joins back to "/a". String.split
     * drops trailing empty strings, so "/a/b/" behaves the same.
     */
    public String getParentPath(FileRow fileRow) {
        ArrayList<String> splittedPath = arrayToList(getSplittedPath(fileRow));
        return TextUtils.join(SPLITTER, removeCurrentFolder(splittedPath));
    }

    public boolean hasParent(FileRow fileRow) {
        // The leading "/" yields an empty first segment, so "/a" gives 2 segments and has no
        // parent, while "/a/b" gives 3 and has one.
        return getSplittedPath(fileRow).length > 2;
    }
}
