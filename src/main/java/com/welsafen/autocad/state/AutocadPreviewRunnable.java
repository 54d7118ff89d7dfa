/*
 * Defers a toolbox visibility change on the preview binding. When run, action 0 calls
 * handleShowToolbox and any other value calls handleHideToolbox on
 * AutocadPreviewFragment.ToolboxObserver, passing the stored state and binding.
 */
package com.welsafen.autocad.state;

import app.databinding2.FragmentAutocadPreviewBinding;

import cad.ToolboxState;

public final class AutocadPreviewRunnable implements Runnable {
    public final int action;
    public final ToolboxState host;
    public final FragmentAutocadPreviewBinding item;

    public AutocadPreviewRunnable(ToolboxState host, FragmentAutocadPreviewBinding item, int action) {
        this.action = action;
        this.host = host;
        this.item = item;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                AutocadPreviewFragment.ToolboxObserver.handleShowToolbox(host, item);
                return;
            default:
                AutocadPreviewFragment.ToolboxObserver.handleHideToolbox(host, item);
                return;
        }
    }
}
