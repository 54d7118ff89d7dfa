/*
 * View contract with a refresh call, a per-path notice and a snackbar container.
 */
package com.welsafen.mobile.offline;

import android.view.View;

public interface OfflineView {
    void refresh();

    void showAutoFolderUpdateEnabledOnPath(String path);

    View getSnackbarContainer();
}
