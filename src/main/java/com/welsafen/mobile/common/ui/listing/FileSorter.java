/*
 * Contract for ordering a listing's rows, given the search query, user settings, paths of
 * out-of-date offline copies and files being uploaded.
 */
package com.welsafen.mobile.common.ui.listing;

import com.welsafen.commons.models.jaldanex.JaldaNex;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.model.FileRow;

import java.util.ArrayList;

public interface FileSorter {
    void sortData(ArrayList<FileRow> files, String searchQuery, UserSettings settings, ArrayList<String> offlinePathsOutOfDate, ArrayList<JaldaNex> uploadingFiles);
}
