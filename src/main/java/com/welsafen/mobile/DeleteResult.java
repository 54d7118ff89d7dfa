package com.welsafen.mobile;

import com.welsafen.mobile.helpers.UndoDeleteHelper.TrashItemInfo;

import java.util.ArrayList;

/**
 * The items a delete moved to the trash, for the undo offer (FileService.delete).
 */
public final class DeleteResult {
    private final ArrayList<TrashItemInfo> trashItemInfoList;

    public DeleteResult(ArrayList<TrashItemInfo> trashItemInfoList) {
        this.trashItemInfoList = trashItemInfoList;
    }

    public ArrayList<TrashItemInfo> getTrashItemInfoList() {
        return trashItemInfoList;
    }
}
