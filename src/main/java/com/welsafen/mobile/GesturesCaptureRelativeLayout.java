/*
 * RelativeLayout that lets a GestureDetectorCompat observe every touch event reaching it, while
 * dispatch to children and its own touch handling stay unchanged.
 */
package com.welsafen.mobile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import androidx.core.view.GestureDetectorCompat;

public class GesturesCaptureRelativeLayout extends RelativeLayout {

  private GestureDetectorCompat mGestureDetector;

  public GesturesCaptureRelativeLayout(Context context) {
    super(context);
  }

  public GesturesCaptureRelativeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public GesturesCaptureRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    if (mGestureDetector != null) {
      // Feeding the detector before super means it sees events even when a child consumes them.
      // Its return value is ignored, so it never changes dispatch. With no detector set, the
      // layout behaves like a plain RelativeLayout.
      mGestureDetector.onTouchEvent(ev);
    }
    return super.dispatchTouchEvent(ev);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // dispatchTouchEvent has already fed this event to the detector.
    return super.onInterceptTouchEvent(ev);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    return super.onTouchEvent(event);
  }

  @Override
  public void startAnimation(Animation animation) {
    super.startAnimation(animation);
  }

  public void setGestureDetector(GestureDetectorCompat gestureDetector) {
    // May be replaced at any time, or cleared with null.
    this.mGestureDetector = gestureDetector;
  }
}
