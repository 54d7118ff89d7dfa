/*
 * TextView subclass whose measure, layout, onLayout and inflation overrides only call the
 * superclass with the same arguments, so it sizes, lays out and inflates exactly like a plain
 * TextView; its three constructors forward to TextView's matching ones.
 */
package com.welsafen.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RowTitleTextView extends TextView {
	public RowTitleTextView(Context context) {
		super(context);
	}

	public RowTitleTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RowTitleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override public void layout(int l, int t, int r, int b) {
		super.layout(l, t, r, b);
	}

	@Override public void onFinishInflate() {
		super.onFinishInflate();
	}

	@Override public void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}


}
