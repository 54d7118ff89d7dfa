/*
 * Wraps a single AutouploadItem fixed at construction and returns that same instance from its
 * getter.
 */
package com.welsafen.autoupload.widget.sync;

import com.welsafen.autoupload.widget.AutouploadItem;

public final class ItemViewModelHolder {
    private final AutouploadItem itemViewModel;

    public ItemViewModelHolder(AutouploadItem itemViewModel) {
        this.itemViewModel = itemViewModel;
    }

    public AutouploadItem getItemViewModel() {
        return itemViewModel;
    }
}
