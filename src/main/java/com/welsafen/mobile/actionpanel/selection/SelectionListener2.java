/*
 * Two callbacks: one for the select command, one for select all.
 */
package com.welsafen.mobile.actionpanel.selection;

public interface SelectionListener2 {
    void onSelectSelected();

    void onSelectAllSelected();
}
