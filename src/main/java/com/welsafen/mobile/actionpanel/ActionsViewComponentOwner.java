/*
 * Implemented by a host that hands its action-sheet component to child dialogs.
 */
package com.welsafen.mobile.actionpanel;

public interface ActionsViewComponentOwner {
    ActionsViewComponent getActionsViewComponent();
}
