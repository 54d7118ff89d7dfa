/*
 * A ScrollView that reports each scroll change to one ScrollStateListener, passing the current
 * vertical offset and the height of its content, so the listener can tell when the bottom is
 * reached.
 */
package com.welsafen.mobile.text;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MemoryFriendlyScrollView extends ScrollView {

    private static final String TAG = "MemoryFriendlyEditText";
    private ScrollStateListener mScrollListener;

    public MemoryFriendlyScrollView(Context context) {
        super(context);
    }

    public MemoryFriendlyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MemoryFriendlyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollListener != null) {
            // The height sent is that of the first child, the full scrolled content, not the
            // visible viewport. This relies on the layout holding a child.
            mScrollListener.onScrollStateChanged(getScrollY(), getChildAt(0).getHeight());
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setOnScrollListener(ScrollStateListener scrollListener) {
        mScrollListener = scrollListener;
    }

}
