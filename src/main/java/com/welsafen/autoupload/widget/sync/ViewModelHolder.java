/*
 * Holds one AutouploadItem set at construction and hands back that same instance.
 */
package com.welsafen.autoupload.widget.sync;

import com.welsafen.autoupload.widget.AutouploadItem;

public final class ViewModelHolder {
    private final AutouploadItem viewModel;

    public ViewModelHolder(AutouploadItem viewModel) {
        this.viewModel = viewModel;
    }

    public AutouploadItem getViewModel() {
        return viewModel;
    }
}
