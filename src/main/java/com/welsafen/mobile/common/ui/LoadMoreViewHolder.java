/*
 * RecyclerView holder for the load-more footer. It needs the item view itself to be a
 * ListViewLoadMore, wires both listeners once at construction and forwards the three state calls.
 */
package com.welsafen.mobile.common.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LoadMoreViewHolder extends RecyclerView.ViewHolder {
    private ListViewLoadMore loadMore;

    public LoadMoreViewHolder(View itemView, View.OnClickListener loadMoreListener,
                              View.OnClickListener errorListener) {
        super(itemView);
        // Throws ClassCastException if the item layout's root is not a ListViewLoadMore.
        loadMore = (ListViewLoadMore) itemView;
        loadMore.setOnLoadMoreListener(loadMoreListener);
        loadMore.setOnErrorListener(errorListener);
    }

    public void showError() {
        loadMore.showError();
    }

    public void showLoadMore() {
        loadMore.showLoadMore();
    }

    public void showProgress() {
        loadMore.showProgress();
    }
}
