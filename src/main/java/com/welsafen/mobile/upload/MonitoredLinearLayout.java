/*
 * A LinearLayout that reports every setVisibility call to one optional listener, passing the
 * requested visibility and the visibility it had before the change.
 */
package com.welsafen.mobile.upload;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MonitoredLinearLayout extends LinearLayout {

	public interface OnVisibilityChangedListener {
		void onVisibilityChanged(int newVis, int oldVis);
	}
	
    /**
     * There is a single listener slot, so a later setter call replaces the earlier listener, and
     * setting null turns reporting off.
     */
    private OnVisibilityChangedListener mListener;

    public MonitoredLinearLayout(final Context context, final AttributeSet attrs,
		    final int defStyle) {
	    super(context, attrs, defStyle);
    }

	public MonitoredLinearLayout(final Context context, final AttributeSet attrs) {
	    super(context, attrs);
    }

	public MonitoredLinearLayout(final Context context) {
	    super(context);
    }

	public void setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        mListener = listener;
    }

    @Override
    public void setVisibility(int visibility) {
        // This reads the old value before super applies the new one. The listener fires on every
        // call, even with no change: setting VISIBLE on a visible view reports (0, 0).
        int oldVisibility = this.getVisibility();
        super.setVisibility(visibility);
        
        if (mListener != null) {
        	mListener.onVisibilityChanged(visibility, oldVisibility);
        }
	}    
}
