/*
 * Receives a folder, its new selection state and a name when selection changes.
 */
package com.welsafen.mobile.offline;

import com.welsafen.mobile.model.FolderModel;

public interface SelectionChangeListener {
    void onSelectionChanged(FolderModel folder, boolean isSelected, String name);
}
