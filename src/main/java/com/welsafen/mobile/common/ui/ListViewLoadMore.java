/*
 * Footer view for paged lists that switches among three children (progress, load-more row and
 * error label) so that just one is visible. The children are bound in onFinishInflate, so the show
 * methods need the view to be inflated from its layout first. Each state also resets the whole
 * view's click listener: load-more and error route taps to their registered listeners, and
 * progress clears it.
 */
package com.welsafen.mobile.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.welsafen.mobile.R;

public class ListViewLoadMore extends FrameLayout {

    View progress;
    View loadMore;
    View error;
    private OnClickListener loadMoreListener;
    private OnClickListener errorListener;

    public ListViewLoadMore(Context context) {
        super(context);
    }

    public ListViewLoadMore(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewLoadMore(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        progress = findViewById(R.id.nh_progress_progress);
        loadMore = findViewById(R.id.nh_progress_row_load_more);
        error = findViewById(R.id.nh_progress_row_error_label);
    }

    /**
     * Only stored here; it takes effect the next time showError runs.
     */
    public void setOnErrorListener(OnClickListener onErrorListener) {
        errorListener = onErrorListener;
    }

    /**
     * Only stored here; it takes effect the next time showLoadMore runs.
     */
    public void setOnLoadMoreListener(OnClickListener onloadMoreListener) {
        loadMoreListener = onloadMoreListener;
    }

    public void showError() {
        progress.setVisibility(GONE);
        loadMore.setVisibility(GONE);
        error.setVisibility(VISIBLE);
        setOnClickListener(errorListener);
    }

    public void showLoadMore() {
        progress.setVisibility(GONE);
        loadMore.setVisibility(VISIBLE);
        error.setVisibility(GONE);
        setOnClickListener(loadMoreListener);
    }

    public void showProgress() {
        progress.setVisibility(VISIBLE);
        loadMore.setVisibility(GONE);
        error.setVisibility(GONE);
        // With a null listener, taps during loading trigger nothing.
        setOnClickListener(null);
    }
}
