/*
 * Decides whether every direct file of a local directory is selected. update() groups the selected
 * rows by parent path into selectedDirsMap. The isParentDirectorySelected overloads compare a
 * group's size with the direct child file count of the matching FolderModel. The map is null until
 * update() runs. Call update() before isEmpty() or either check, and again after the selection
 * changes, because the map is a snapshot.
 */
package com.welsafen.mobile.offline;

import com.welsafen.commons.file.FileNameUtilsKt;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.model.FolderModel;
import com.welsafen.mobile.utils.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;

public final class SelectedDirsTracker {
    private final OfflineListingViewModel viewModel;
    private HashMap<String, ArrayList<FileRow>> selectedDirsMap;

    public SelectedDirsTracker(OfflineListingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Returns the first directory whose path equals the key exactly, or null, so the key must
     * carry the same trailing slash as the FolderModel paths.
     */
    private FolderModel lookupLocalDirectory(String parentDirectoryPath) {
        for (FolderModel directory : viewModel.localDirectories()) {
            if (parentDirectoryPath.equals(directory.getPath())) {
                return directory;
            }
        }

        // no local directory has this path
        return null;
    }

    /**
     * Example: if rows a and b have parent path /docs and row c has /pics, the result is {/docs/:
     * [a, b], /pics/: [c]}, with rows kept in input order.
     */
    public static HashMap<String, ArrayList<FileRow>> selectedDirsMap(ArrayList<FileRow> selectedFilesList) {
        HashMap<String, ArrayList<FileRow>> selectedDirs = new HashMap<>();

        for (FileRow file : selectedFilesList) {
            String filePath = selectedParentPathFromFileRow(file);

            if (selectedDirs.containsKey(filePath)) {
                selectedDirs.get(filePath).add(file);
            } else {
                selectedDirs.put(filePath, ListUtils.just(file));
            }
        }
        return selectedDirs;
    }

    private static String selectedParentPathFromFileRow(FileRow row) {
        // The trailing slash is what lets these keys match directory.getPath() in the FolderModel
        // overload, which uses the path unchanged.
        return FileNameUtilsKt.getParentPath(row.getPath()) + "/";
    }

    public boolean isEmpty() {
        return selectedDirsMap.isEmpty();
    }

    public boolean isParentDirectorySelected(FolderModel directory) {
        String parentPath = directory.getPath();
        ArrayList<FileRow> selectedChildren = selectedDirsMap.get(parentPath);
        return isParentDirectorySelected(directory, selectedChildren);
    }

    public void update() {
        selectedDirsMap = selectedDirsMap(new ArrayList<>(viewModel.selectedRows().getAs()));
    }

    public boolean isParentDirectorySelected(FileRow fileRow) {
        String parentPath = selectedParentPathFromFileRow(fileRow);
        ArrayList<FileRow> selectedChildren = selectedDirsMap.get(parentPath);
        FolderModel directory = lookupLocalDirectory(parentPath);
        return isParentDirectorySelected(directory, selectedChildren);
    }

    private boolean isParentDirectorySelected(FolderModel directory, ArrayList<FileRow> selectedChildren) {
        // Counts only: 3 selected rows under a directory with 3 direct child files gives true, and
        // 2 of 3 gives false. A missing group, an unknown directory or a null child list each give
        // false.
        return selectedChildren != null && directory != null && directory.getDirectChildFiles() != null && selectedChildren.size() == directory.getDirectChildFiles().size();
    }
}
