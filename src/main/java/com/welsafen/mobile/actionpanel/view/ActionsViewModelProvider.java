/*
 * Supplies action list models, one for the modal dialog and one for the bottom sheet.
 */
package com.welsafen.mobile.actionpanel.view;

public interface ActionsViewModelProvider {
    ActionsViewModel provideForModalDialog();

    ActionsViewModel provideForBottomSheet();
}
