/*
 * The row model viewModelForPosition uses for the no-actions placeholder. Besides icon and label,
 * it reports the selection's item count, whether it is a file and whether it is mixed. It reads
 * these live from the strategy on each call, so they follow later setItems calls.
 */
package com.welsafen.mobile.actionpanel.model;

import com.welsafen.mobile.actionpanel.selection.ActionButtonStrategy;

import fileactions.MenuAction;

public final class SelectionActionModel extends ContextMenuActionModel {
    public SelectionActionModel(ActionButtonStrategy actionButtonStrategy, MenuAction contextMenuAction) {
        super(actionButtonStrategy, contextMenuAction);
    }

    public int getSelectedItemsSize() {
        return actionButtonStrategy.getSelectedItemsSize();
    }

    public boolean isFile() {
        return actionButtonStrategy.isAFile();
    }

    public boolean isMixed() {
        return actionButtonStrategy.isMixed();
    }
}
