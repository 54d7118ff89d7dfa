/*
 * Saves selected rows into a Bundle under a fixed key and reads them back.
 */
package com.welsafen.mobile.search;

import android.os.Bundle;

import com.welsafen.mobile.model.FileRow;

import java.util.ArrayList;

public final class SelectionWrapper {
    private static final String TAG = "com.welsafen.mobile.search.SelectionWrapper";

    public static void wrapInto(Bundle bundle, ArrayList<FileRow> selectedItems) {

        bundle.putSerializable(TAG, selectedItems);
    }

    public static ArrayList<FileRow> unwrapFrom(Bundle savedInstanceState) {
        // A null bundle gives a new empty list, while a bundle without the key gives null from
        // getSerializable.
        if (null == savedInstanceState) {
            return new ArrayList<>();
        }
        // Unchecked cast: whatever is stored under the key is returned as a list of FileRow.
        return (ArrayList<FileRow>) savedInstanceState
                .getSerializable(TAG);
    }
}
