/*
 * Returns the view showing one FileRow, possibly built from the given convertView, together with
 * the list state passed alongside.
 */
package com.welsafen.mobile.common.ui.listing;

import android.view.View;
import android.view.ViewGroup;

import com.welsafen.mobile.model.FileRow;

public interface RowViewProvider {
    View provide(boolean isSearchViewActive, String listMode, View convertView, ViewGroup parent, FileRow file, int selectedMode, int position, int adapterItemType);
}
