/*
 * Updates the comment list's scroll state: after each scroll it refreshes the top drop shadow and
 * records in `wasScrolledToBottom` whether the last item is fully visible.
 */
package com.welsafen.mobile.comments.newhope;

import androidx.recyclerview.widget.RecyclerView;

public final class DropshadowScrollListener extends RecyclerView.OnScrollListener {
    final CommentsView commentsView;

    public DropshadowScrollListener(CommentsView commentsView) {
        this.commentsView = commentsView;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Posted so that both checks read the layout after the scroll has been applied.
        recyclerView.post(() -> {
            this.commentsView.invalidateDropshadowVisibility();
            int last = this.commentsView.getLayoutManager().findLastCompletelyVisibleItemPosition();
            this.commentsView.wasScrolledToBottom = last == this.commentsView.getLayoutManager().getItemCount() - 1;
        });
    }
}
