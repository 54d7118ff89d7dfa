/*
 * ListView subclass that adds no behaviour; its three constructors pass their arguments straight
 * to ListView's matching ones.
 */
package com.welsafen.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class SyncList extends ListView {
	public SyncList(Context context) {
		super(context);
	}

	public SyncList(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SyncList(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
