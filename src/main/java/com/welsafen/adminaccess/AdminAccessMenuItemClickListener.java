/*
 * Maps a menu item click to one of four handlers by id, passing the stored Function0 action and
 * the item. It returns that handler's boolean as the consumed flag Android expects from
 * onMenuItemClick.
 */
package com.welsafen.adminaccess;

import android.view.MenuItem;

import com.welsafen.project.projectlocation.edit.EditLocationActivity;

import kotlin.jvm.functions.Function0;

// Forwards menu item clicks to the handler selected by handlerId.
public final class AdminAccessMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final int handlerId;
    public final Function0 action;

    public AdminAccessMenuItemClickListener(int i, Function0 function0) {
        this.handlerId = i;
        this.action = function0;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.handlerId) {
            case 0:
                return ExtensionsKt.onSearchMenuItemClick(this.action, menuItem);
            case 1:
                return ExtensionsKt.onAddMenuItemClick(this.action, menuItem);
            case 2:
                return ExtensionsKt.onSortMenuItemClick(this.action, menuItem);
            // Every id other than 0, 1 and 2 reaches the EditLocationActivity toolbar handler.
            default:
                return EditLocationActivity.onToolbarMenuItemClick(this.action, menuItem);
        }
    }
}
