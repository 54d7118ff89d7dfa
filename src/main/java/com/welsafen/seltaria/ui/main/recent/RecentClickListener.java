/*
 * Sends clicks on a recent folder row to FolderViewHolder's static handlers, giving each the
 * stored Function2 callback and the row's FolderItem; action 0 selects onRootClick$lambda$3 and
 * any other value selects onMoreClick$lambda$4.
 */
package com.welsafen.seltaria.ui.main.recent;

import android.view.View;

import kotlin.jvm.functions.Function2;

public final class RecentClickListener implements View.OnClickListener {
    public final int action;
    public final Function2 callback;
    public final RecentItem.FolderItem item;

    /**
     * Arguments come as callback, item, then action code; item and callback are final, so pointing
     * a row at a different item needs a new listener.
     */
    public RecentClickListener(Function2 function2, RecentItem.FolderItem recentItemAction, int i) {
        this.action = i;
        this.callback = function2;
        this.item = recentItemAction;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        RecentItem.FolderItem recentItemAction = this.item;
        Function2 function2 = this.callback;
        switch (i) {
            case 0:
                FolderViewHolder.onRootClick$lambda$3(function2, recentItemAction, view);
                return;
            default:
                FolderViewHolder.onMoreClick$lambda$4(function2, recentItemAction, view);
                return;
        }
    }
}
