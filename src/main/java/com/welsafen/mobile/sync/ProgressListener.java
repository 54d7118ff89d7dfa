/*
 * Declares one callback that receives a FileProgress update.
 */
package com.welsafen.mobile.sync;

import com.welsafen.mobile.api.model.FileProgress;

public interface ProgressListener {
    void onProgressUpdate(FileProgress file);
}
