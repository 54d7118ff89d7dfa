/*
 * Routes a click on a group row to one of two static handlers, passing along the adapter, the
 * group item fixed at construction and the clicked view. The int given at construction picks the
 * handler: 0 goes to AddToGroupAdapter.onGroupItemClick, and any other value goes to the view
 * holder's onGroupClick.
 */
package com.welsafen.adminaccess.ui.group.adapter;

import android.view.View;

import items.GroupItem;

public final class GroupAdapterClickListener implements View.OnClickListener {
    // Selects which handler this shared listener forwards to.
    public final int kind;
    public final AddToGroupAdapter adapter;
    public final GroupItem item;

    public GroupAdapterClickListener(AddToGroupAdapter addToGroupAdapter, GroupItem groupItem, int kind) {
        this.kind = kind;
        this.adapter = addToGroupAdapter;
        this.item = groupItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AddToGroupAdapter.onGroupItemClick(this.adapter, this.item, view);
                return;
            // Any value other than 0, such as 1 or -1, lands here.
            default:
                AddToGroupAdapter.GroupViewHolder.onGroupClick(this.adapter, this.item, view);
                return;
        }
    }
}
