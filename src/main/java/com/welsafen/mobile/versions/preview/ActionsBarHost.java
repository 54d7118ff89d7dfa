/*
 * Lets a page fragment tell its host activity to clear the action-bar flag.
 */
package com.welsafen.mobile.versions.preview;

public interface ActionsBarHost {
    void hideActionsBar();
}
