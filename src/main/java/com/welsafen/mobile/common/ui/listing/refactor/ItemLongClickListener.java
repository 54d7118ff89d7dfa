/*
 * Long-click listener bound to one list position. Target, position and enabled flag are fixed at
 * construction, and each long press is forwarded to FileRowPresenter.onItemLongClick. Android
 * reads the boolean it returns as whether the press was consumed.
 */
package com.welsafen.mobile.common.ui.listing.refactor;

import android.view.View;

import app.browser.adapter.ItemClickListener;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final boolean enabled;
    public final ItemClickListener target;
    public final int position;

    public ItemLongClickListener(ItemClickListener target, int position, boolean enabled) {
        this.enabled = enabled;
       this.target=target;
       this.position=position;
    }

    @Override
    public final boolean onLongClick(View it) {
            ItemClickListener target = this.target;
            int position = this.position;
            return FileRowPresenter.onItemLongClick(enabled, target, position, it);
        }

}
