/*
 * Callbacks a loader uses to report its start, new results and errors.
 */
package com.welsafen.mobile.common.model;

public interface LoadListener {
    void onNewData(boolean success, boolean dataChanged);

    void onLoadingStarted();

    void onError();
};
