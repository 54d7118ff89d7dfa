package com.welsafen.mobile.sync;

import java.util.ArrayList;

import com.welsafen.commons.models.jaldanex.JaldaNex;

/**
 * Provides the queued, processed and errored sync items
 */
public interface SyncItemsSource {

    /**
     * DialogSyncProgress requires its host activity to implement this interface and treats null
     * returns as empty lists.
     */
    ArrayList<JaldaNex> getQueued();
    ArrayList<JaldaNex> getProcessed();
    ArrayList<JaldaNex> getErrored();
}
