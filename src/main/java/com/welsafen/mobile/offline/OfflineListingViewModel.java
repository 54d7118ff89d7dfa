/*
 * Exposes the offline listing's state: the row selection, the local directories and a set of
 * folded directory paths.
 */
package com.welsafen.mobile.offline;

import app.logging.SelectionManager;
import com.welsafen.mobile.model.FolderModel;

import java.util.ArrayList;
import java.util.HashSet;

public interface OfflineListingViewModel {

    SelectionManager selectedRows();

    ArrayList<FolderModel> localDirectories();

    HashSet<String> foldedDirectoriesPaths();
}
