/*
 * Callbacks that a listing's loader uses to report page results and the loading state to its view.
 */
package com.welsafen.mobile.listing;

public interface ListingView2 {

	void onDataLoaded(boolean isMoreDataAvailable);
	void showLoading(boolean showLoading);
}
