/*
 * Bridges five listener interfaces from the action panel, listing, paginator and swipe-refresh
 * components to static methods on one UniversalPreviewFoldersFragment. A single object can then be
 * registered wherever the fragment needs these callbacks. Each method only forwards: it looks up
 * the selection listener, loads the next page, unselects absent rows after new data, refreshes on
 * pull, or opens a tapped row.
 */
package com.welsafen.mobile.universalpreview.previewing;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welsafen.mobile.actionpanel.selection.SelectionListener;
import com.welsafen.mobile.actionpanel.view.OnActionSelectedListenerProvider;
import com.welsafen.mobile.listing.DynamicPaginator.LoadMoreCallback;
import com.welsafen.mobile.listing.ListingSelection.FileRowClickListener;
import com.welsafen.mobile.model.FileRow;

import app.browser.adapter.NewDataListener;

public final class FoldersFragmentCallbacks
        implements OnActionSelectedListenerProvider, NewDataListener, LoadMoreCallback, FileRowClickListener, SwipeRefreshLayout.OnRefreshListener {
    public final UniversalPreviewFoldersFragment fragment;

    public FoldersFragmentCallbacks(UniversalPreviewFoldersFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Queried on each lookup, so it returns whatever getActionsStarter yields for the fragment at
     * that moment.
     */
    @Override
    public SelectionListener find() {
        return UniversalPreviewFoldersFragment.getActionsStarter(fragment);
    }

    @Override
    public void loadMore() {
        UniversalPreviewFoldersFragment.loadMore(fragment);
    }

    @Override
    public void onNewData() {
        UniversalPreviewFoldersFragment.unselectAbsent(fragment);
    }

    @Override
    public void onRefresh() {
        UniversalPreviewFoldersFragment.refreshContent(fragment);
    }

    @Override
    public void proceed(FileRow fileRow) {
        UniversalPreviewFoldersFragment.openRow(fragment, fileRow);
    }
}
