/*
 * Declares one callback that receives a FileSyncEvent.
 */
package com.welsafen.mobile.sync;

import app.sync.state.FileSyncEvent;

public interface FileSyncedListener {
    void onFileSynced(FileSyncEvent fileSyncEvent);
}
