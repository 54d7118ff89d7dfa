/*
 * Routes one of several CommentsView click handlers through a single listener class: the kind
 * passed at construction is fixed for the instance's lifetime, and each click hands the clicked
 * view to the matching static CommentsView method.
 */
package com.welsafen.mobile.comments.newhope;

import android.view.View;

// Forwards clicks to the CommentsView handler selected by kind.
public final class CommentsViewClickListener implements View.OnClickListener {
    public final int kind;
    public final CommentsView commentsView;

    public CommentsViewClickListener(CommentsView commentsView, int i) {
        this.kind = i;
        this.commentsView = commentsView;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        CommentsView commentsView = this.commentsView;
        // Kind 0 goes to onPrimaryClick and kind 1 to onSecondaryClick; any other value falls
        // through to onDefaultClick.
        switch (i) {
            case 0:
                CommentsView.onPrimaryClick(commentsView, view);
                return;
            case 1:
                CommentsView.onSecondaryClick(commentsView, view);
                return;
            default:
                CommentsView.onDefaultClick(commentsView, view);
                return;
        }
    }
}
