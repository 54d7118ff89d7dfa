/*
 * Contract for showing and hiding a sync view, optionally with a text string.
 */
package com.welsafen.mobile.common;

public interface SyncViewController {

    public void showSyncView(boolean leftShow);

    public void showSyncView(boolean show, String string);

    public void hideSyncView(boolean leftShow);
}
