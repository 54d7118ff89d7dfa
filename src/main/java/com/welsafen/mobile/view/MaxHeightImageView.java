/*
 * ImageView with a height cap set in code through setMaxViewHeight; getMaxHeight reports this cap
 * instead of the ImageView attribute.
 */
package com.welsafen.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

public class MaxHeightImageView extends ImageView {
	/**
	 * -1 means no cap.
	 */
	private int maxHeight = -1;

	public MaxHeightImageView(Context context, AttributeSet attrs) {super(context, attrs);}

	public MaxHeightImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public MaxHeightImageView(Context context) {super(context);}

	@Override public int getMaxHeight() {return maxHeight;}

	@Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int height = getMeasuredHeight();
		// The cap is written into the layout params, and setLayoutParams requests another layout;
		// this pass still keeps the taller measured height.
		if (maxHeight != -1 && height > maxHeight) {
			final ViewGroup.LayoutParams layoutParams = getLayoutParams();
			layoutParams.height = maxHeight;
			setLayoutParams(layoutParams);
		}
	}

	public void setMaxViewHeight(int height) {this.maxHeight = height;}
}
