/*
 * Sorts a listing's file rows in place by the user's chosen sort order, using a FileRowComparator
 * built from the visible checksums and the names of files being pushed into the current folder.
 * sortData maps the sort order to one of four helpers. Each helper rebuilds the uploading-name
 * list from the sync queue and differs from the others only in the integer mode it gives the
 * comparator. An empty parent path leaves the list untouched.
 */
package com.welsafen.mobile.common.ui.listing;

import app.jaldanex.BasePushItem;
import com.welsafen.commons.models.jaldanex.JaldaNex;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.utils.FileRowComparator;

import java.util.ArrayList;
import java.util.Collections;

public final class FileRowSorter implements FileSorter {

  @Override public void sortData(
      ArrayList<FileRow> data, String parentPath, UserSettings userSettings,
      ArrayList<String> visibleChecksums,
      ArrayList<JaldaNex> syncList) {
    // An empty parent path returns with the list unsorted, while a null path goes on to be sorted.
    if (parentPath != null && parentPath.equals("")) return;

    switch (userSettings.getSortOrder()) {
      case NAME_ASC:
        sortDataNameAsc(data, visibleChecksums, syncList, parentPath);
        break;
      case NAME_DESC:
        sortDataNameDesc(data, visibleChecksums, syncList, parentPath);
        break;
      case DATE_ASC:
        sortDataDateAsc(data, visibleChecksums, syncList, parentPath);
        break;
      case DATE_DESC:
        sortDataDateDesc(data, visibleChecksums, syncList, parentPath);
        break;
      // SORT_NONE and any unlisted order both fall back to the same comparator mode 1 used for
      // NAME_ASC.
      case SORT_NONE:
        sortDataNameAsc(data, visibleChecksums, syncList, parentPath);
        break;
      default:
        sortDataNameAsc(data, visibleChecksums, syncList, parentPath);
    }
  }

  private static ArrayList<String> getCurrentUploadingFilesList(ArrayList<JaldaNex> syncList, String parentPath) {
    // With no sync queue there is nothing to mark as uploading, so the comparator gets null.
    if (syncList == null)
      return null;

    ArrayList<String> uploadingFileList = new ArrayList<>();
    for (JaldaNex item : syncList) {
      // Only push items whose cloud parent equals this folder count. For example, push items in
      // "/a" and "/b" with parentPath "/a" yield just the "/a" item's name, and a null parentPath
      // never matches.
      if (item.getCloudParentPath().equals(parentPath) && item instanceof BasePushItem)
        uploadingFileList.add(item.getCloudFileName());
    }
    // An empty result is turned into null, so the comparator sees the same value as when there is
    // no sync queue at all.
    return uploadingFileList.isEmpty() ? null : uploadingFileList;
  }

  private static void sortDataDateAsc(
      ArrayList<FileRow> data, ArrayList<String> visibleChecksums,
      ArrayList<JaldaNex> syncList, String parentPath) {
    // Collections.sort is stable and reorders the caller's list in place, and every helper follows
    // this same pattern with a different mode number.
    Collections.sort(data,
        new FileRowComparator(3, visibleChecksums,
            getCurrentUploadingFilesList(syncList, parentPath)));
  }

  private static void sortDataDateDesc(
      ArrayList<FileRow> data, ArrayList<String> visibleChecksums,
      ArrayList<JaldaNex> syncList, String parentPath) {
    Collections.sort(data,
        new FileRowComparator(4, visibleChecksums,
            getCurrentUploadingFilesList(syncList, parentPath)));
  }

  private static void sortDataNameAsc(
      ArrayList<FileRow> data, ArrayList<String> visibleChecksums,
      ArrayList<JaldaNex> syncList, String parentPath) {
    Collections.sort(data,
        new FileRowComparator(1, visibleChecksums,
            getCurrentUploadingFilesList(syncList, parentPath)));
  }

  private static void sortDataNameDesc(
      ArrayList<FileRow> data, ArrayList<String> visibleChecksums,
      ArrayList<JaldaNex> syncList, String parentPath) {
    Collections.sort(data,
        new FileRowComparator(2, visibleChecksums,
            getCurrentUploadingFilesList(syncList, parentPath)));
  }
}
