/*
 * FileSorter whose sortData ignores every argument, so the list keeps the order it arrived in and
 * nothing is filtered or merged.
 */
package com.welsafen.mobile.common.ui.listing;

import com.welsafen.commons.models.jaldanex.JaldaNex;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.model.FileRow;

import java.util.ArrayList;

public final class NoOpFileSorter implements FileSorter {

    @Override
    public void sortData(ArrayList<FileRow> files, String searchQuery, UserSettings settings, ArrayList<String> offlinePathsOutOfDate, ArrayList<JaldaNex> uploadingFiles) {
    }
}
