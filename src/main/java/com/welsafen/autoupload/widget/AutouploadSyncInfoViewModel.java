/*
 * Holds two immutable counts, files waiting to upload and files that failed.
 * AutouploadWidgetPresenter reads them to choose the widget's title and icons.
 */
package com.welsafen.autoupload.widget;

public final class AutouploadSyncInfoViewModel {
    private final int itemsToUpload;
    private final int failedItems;

    public AutouploadSyncInfoViewModel(int itemsToUpload, int failedItems) {
        this.itemsToUpload = itemsToUpload;
        this.failedItems = failedItems;
    }

    public int getFailedItems() {
        return failedItems;
    }

    public int getItemsToUpload() {
        return itemsToUpload;
    }
}
