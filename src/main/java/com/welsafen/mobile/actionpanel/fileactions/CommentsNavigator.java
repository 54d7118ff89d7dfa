/*
 * Declares a single callback that opens comments for a file row, given the current selection plus
 * the hosting fragment and context.
 */
package com.welsafen.mobile.actionpanel.fileactions;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.welsafen.mobile.model.FileRow;

import java.util.ArrayList;

public interface CommentsNavigator {
    void toComments(FileRow fileRow, ArrayList<FileRow> selectedItems, Fragment fragment, Context context);
}
