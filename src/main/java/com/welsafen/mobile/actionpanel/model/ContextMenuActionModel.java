/*
 * Wraps one menu action for display. Icon and label resource ids are read from the MenuAction on
 * each call. Clicks go back to the owning ActionButtonStrategy, which dispatches them to its
 * listener and logs them.
 */
package com.welsafen.mobile.actionpanel.model;

import com.welsafen.mobile.actionpanel.selection.ActionButtonStrategy;

import fileactions.MenuAction;

public class ContextMenuActionModel {
    protected final ActionButtonStrategy actionButtonStrategy;
    protected final MenuAction contextMenuAction;

    public ContextMenuActionModel(ActionButtonStrategy actionButtonStrategy, MenuAction contextMenuAction) {
        this.actionButtonStrategy = actionButtonStrategy;
        this.contextMenuAction = contextMenuAction;
    }

    public Integer getIconSelectorID() {
        return contextMenuAction.getIconRes();
    }

    public Integer getLabelResId() {
        return contextMenuAction.getNameRes();
    }

    public void onClick() {
        actionButtonStrategy.onClick(contextMenuAction);
    }
}
