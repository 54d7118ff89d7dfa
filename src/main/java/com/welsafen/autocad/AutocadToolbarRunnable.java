/*
 * Defers a toolbar visibility change until the runnable is executed. Code 0 calls
 * handleShowToolbar and every other code calls handleHideToolbar on
 * AutocadActivity.ToolbarVisibilityObserver, each with the stored host and toolbar.
 */
package com.welsafen.autocad;

import com.google.android.material.appbar.MaterialToolbar;

import cad.AutocadHost;

public final class AutocadToolbarRunnable implements Runnable {
    public final int actionCode;
    public final AutocadHost host;
    public final MaterialToolbar toolbar;

    public AutocadToolbarRunnable(AutocadHost host, MaterialToolbar toolbar, int actionCode) {
        this.actionCode = actionCode;
        this.host = host;
        this.toolbar = toolbar;
    }

    @Override
    public final void run() {
        // Only 0 selects showing; any other value, not just 1, falls into the hide branch.
        switch (actionCode) {
            case 0:
                AutocadActivity.ToolbarVisibilityObserver.handleShowToolbar(host, toolbar);
                return;
            default:
                AutocadActivity.ToolbarVisibilityObserver.handleHideToolbar(host, toolbar);
                return;
        }
    }
}
