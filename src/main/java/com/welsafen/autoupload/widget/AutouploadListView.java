/*
 * Callbacks that AutouploadListPresenter uses to drive the list screen: set and refresh rows,
 * toggle the empty state, and show the paused-uploads prompt.
 */
package com.welsafen.autoupload.widget;

import java.util.List;

public interface AutouploadListView {

    void hideEmptyView();

    void initList(List<AutouploadItem> autouploadItemViewModelList);

    boolean isViewActive();

    void notifyDataSetChanged();

    void notifyRowChanged(int position);

    void showEmptyView();

    void showUploadsPausedDialogIfNeeded();
}
