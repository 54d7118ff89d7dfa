/*
 * Describes the items chosen for sharing as parallel lists of entry ids, names and paths, plus an
 * item type, one link accessibility mask per item and whether every item can be previewed. Factory
 * methods build it from selected rows, a single row or a file version. It is annotated for
 * Parceler so it can be passed in a Parcel, with the wrapper class reading the package-private
 * fields directly.
 */
package com.welsafen.mobile.send;

import android.content.res.Resources;

import com.welsafen.mobile.R;
import com.welsafen.mobile.model.FileItemType;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.model.FileRowExtensionsKt;
import com.welsafen.mobile.utils.ListUtils;
import com.welsafen.mobile.versions.VersionItem;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class SendRequest {
    public static final String TAG = "SEND_REQUEST";
    /**
     * Package-private so the Parcelable wrapper can read them without getters; the three string
     * lists hold one entry per item in the same order.
     */
    ArrayList<String> entryIds;
    ArrayList<String> filenames;
    ArrayList<String> paths;
    ArrayList<Integer> accessibilityInfos;
    boolean allItemsArePreviewable;
    FileItemType fileRowItemType;

    public SendRequest(ArrayList<String> entryIds, ArrayList<String> filenames, ArrayList<String> paths, FileItemType fileRowItemType, ArrayList<Integer> accessibilityInfos, boolean allItemsArePreviewable) {
        this.entryIds = entryIds;
        this.filenames = filenames;
        this.paths = paths;
        this.fileRowItemType = fileRowItemType;
        this.accessibilityInfos = accessibilityInfos;
        this.allItemsArePreviewable = allItemsArePreviewable;
    }

    /**
     * A single pass over the rows fills the three lists in row order.
     */
    public static SendRequest fromCheckedRows(List<FileRow> checkedRows) {
        ArrayList<String> entryIds = new ArrayList<String>();
        ArrayList<String> filenames = new ArrayList<String>();
        ArrayList<String> paths = new ArrayList<String>();
        FileItemType fileRowItemType = FileItemType.FILE;
        boolean allItemsArePreviewable = true;
        for (FileRow checkedRow : checkedRows) {
            entryIds.add(checkedRow.getEid());
            filenames.add(checkedRow.getName());
            paths.add(checkedRow.getPath());
            // Overwritten on each pass, so the request takes the item type of the last row; with
            // no rows it stays FILE.
            fileRowItemType = FileRowExtensionsKt.getFolderItemType(checkedRow);
            // ANDed across rows, so one non-previewable row makes the whole request
            // non-previewable, while an empty list leaves it true.
            allItemsArePreviewable = allItemsArePreviewable && checkedRow.isPreviewableForWebUI();
        }
        return new SendRequest(entryIds, filenames, paths, fileRowItemType, getAccesibilityMasks(checkedRows), allItemsArePreviewable);
    }

    public static SendRequest fromSingleRow(FileRow row) {
        return new SendRequest(
                ListUtils.just(row.getEid()),
                ListUtils.just(row.getName()),
                ListUtils.just(row.getPath()),
                FileRowExtensionsKt.getFolderItemType(row),
                getAccesibilityMasks(ListUtils.just(row)),
                row.isPreviewableForWebUI());
    }

    /**
     * The path is source folder, slash, entry name, so docs and a.txt give docs/a.txt; the caller
     * supplies the mask and the previewable flag.
     */
    public static SendRequest fromVersion(VersionItem versionItem, Integer linkAccessibleBy, boolean previewable) {
        return new SendRequest(ListUtils.just(versionItem.getEntryId()),
                ListUtils.just(versionItem.getEntryName()),
                ListUtils.just(versionItem.getSourceFolder() + "/" + versionItem.getEntryName()),
                FileItemType.FILE, ListUtils.<Integer>just(linkAccessibleBy), previewable);
    }

    /**
     * One mask per row in row order; LinkAccessResolver later ANDs them together.
     */
    private static ArrayList<Integer> getAccesibilityMasks(List<FileRow> checkedRows) {
        ArrayList<Integer> result = new ArrayList<>();
        for (FileRow checkedRow : checkedRows) {
            result.add(checkedRow.getLinkAccessibleBy());
        }
        return result;
    }

    public ArrayList<Integer> getAccessibilityInfo() {
        return accessibilityInfos;
    }

    public ArrayList<String> getEntryIds() {
        return entryIds;
    }

    public ArrayList<String> getFilenames() {
        return filenames;
    }

    public ArrayList<String> getPaths() {
        return paths;
    }

    public boolean isFilesOnly() {
        // True only for FILE, so any other type, null included, counts as folders in messages.
        return fileRowItemType == FileItemType.FILE;
    }

    public String getItemsName(Resources resources) {
        ArrayList<String> filenames = getFilenames();

        // A single name is returned as is; any other count, zero included, becomes the count plus
        // the files or folders word, such as 3 files.
        return filenames.size() == 1 ? filenames.get(0)
                : new StringBuffer()
                .append(filenames.size())
                .append(" ")
                .append(resources.getString(isFilesOnly() ? R.string.files : R.string.folders)).toString();
    }
}
