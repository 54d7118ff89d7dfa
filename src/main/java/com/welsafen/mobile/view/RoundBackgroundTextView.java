package com.welsafen.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RoundBackgroundTextView extends TextView {
	public RoundBackgroundTextView(Context context) {
		super(context);
	}

	public RoundBackgroundTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * With one character, width is forced to getMeasuredHeight(), taken from a first measure pass
	 * made with the given specs.
	 */
	@Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		CharSequence text = getText();
		if (text == null || text.length() != 1) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} else {
			//Ensure width == height in case of 1 character
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			super.onMeasure(MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY), heightMeasureSpec);
		}
	}
}
