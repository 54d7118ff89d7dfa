/*
 * ItemClickListener that ignores both clicks and long presses on any view id.
 */
package com.welsafen.mobile.common.ui.listing;

import app.browser.adapter.ItemClickListener;

public class NoOpSelectionListener implements ItemClickListener {
    @Override
    public void itemClicked(int viewId) {
        // NOOP
    }
    @Override
    public void itemLongPressed(int viewId) {
        // NOOP
    }
}
