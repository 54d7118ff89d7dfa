/*
 * A context-menu row model that also carries a comment count, fixed at construction. Icon, label
 * and click handling come unchanged from ContextMenuActionModel.
 */
package com.welsafen.mobile.actionpanel.model;

import com.welsafen.mobile.actionpanel.selection.ActionButtonStrategy;

import fileactions.MenuAction;

public final class CommentsActionModel extends ContextMenuActionModel {
    private final int commentsCount;

    public CommentsActionModel(ActionButtonStrategy actionButtonStrategy, MenuAction contextMenuAction, int commentsCount) {
        super(actionButtonStrategy, contextMenuAction);
        this.commentsCount = commentsCount;
    }

    public int getCommentsCount() {
        return commentsCount;
    }
}
