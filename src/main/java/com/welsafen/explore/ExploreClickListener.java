/*
 * Routes a view click to one of five static handlers on ExploreFragment, chosen by the index fixed
 * at construction, passing along the stored fragment and the clicked view.
 */
package com.welsafen.explore;

import android.view.View;

// Forwards a click to the fragment handler picked by index.
public final class ExploreClickListener implements View.OnClickListener {
	public final int index;
	public final ExploreFragment target;

	public ExploreClickListener(ExploreFragment target, int index) {
		this.index = index;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		switch (this.index) {
			case 0:
				ExploreFragment.onFaqClick(this.target, view);
				return;
			case 1:
				ExploreFragment.onVideosClick(this.target, view);
				return;
			case 2:
				ExploreFragment.onFeedbackClick(this.target, view);
				return;
			case 3:
				ExploreFragment.onSupportClick(this.target, view);
				return;
			// Indexes outside 0 to 3, including negative ones, reach the licenses handler.
			default:
				ExploreFragment.onLicensesClick(this.target, view);
				return;
		}
	}
}
