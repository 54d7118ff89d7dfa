/*
 * ViewPager that can hand touch events straight to its first child instead of handling swipes
 * itself, switched by setDispatchDirectlyToChild. Each event goes to a gesture detector first; if
 * the detector does not consume it, routing follows the flag.
 */
package com.welsafen.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.core.view.GestureDetectorCompat;
import androidx.viewpager.widget.ViewPager;

/**
 * Used to pass all of the touch events to image view if needed
 *
 */
public class ImagePreviewPager extends ViewPager {
	private GestureDetectorCompat mGestureDetector;
	private boolean dispatchDirectlyToChild;

	public ImagePreviewPager(Context context) {
		super(context);
		init();
	}

	public ImagePreviewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		mGestureDetector = new GestureDetectorCompat(getContext(), new GestureDetector.SimpleOnGestureListener());
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// If the gesture detector handled the event, the whole event is consumed
		if (mGestureDetector.onTouchEvent(ev)) return true;

		try {
			// With the flag set and a child present, child 0 receives the event and the pager
			// never sees it, so paging does not react.
			if (dispatchDirectlyToChild && getChildCount() > 0 && getChildAt(0) != null) {
				return getChildAt(0).dispatchTouchEvent(ev);
			} else {
				return super.dispatchTouchEvent(ev);
			}
		} catch (IllegalArgumentException | ArrayIndexOutOfBoundsException ignored) {}

		// Reached only when dispatch threw one of the caught exceptions; the event is then
		// reported as not consumed.
		return false;
	}

	public void setDispatchDirectlyToChild(boolean dispatchDirectlyToChild) {
		this.dispatchDirectlyToChild = dispatchDirectlyToChild;
	}

}
