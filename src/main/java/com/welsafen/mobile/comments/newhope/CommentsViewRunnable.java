/*
 * Wraps a CommentsView and a fixed kind so a CommentsView task can be posted or scheduled as a
 * plain Runnable.
 */
package com.welsafen.mobile.comments.newhope;

// Runs the CommentsView task selected by kind.
public final class CommentsViewRunnable implements Runnable {
    public final int kind;
    public final CommentsView commentsView;

    public CommentsViewRunnable(CommentsView commentsView, int i) {
        this.kind = i;
        this.commentsView = commentsView;
    }

    @Override
    public final void run() {
        int i = this.kind;
        CommentsView commentsView = this.commentsView;
        // Kind 0 runs runPrimaryTask; every other value runs runDefaultTask.
        switch (i) {
            case 0:
                CommentsView.runPrimaryTask(commentsView);
                return;
            default:
                CommentsView.runDefaultTask(commentsView);
                return;
        }
    }
}
