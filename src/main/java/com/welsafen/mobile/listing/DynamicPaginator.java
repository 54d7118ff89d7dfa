/*
 * Requests the next page of a RecyclerView listing when scrolling nears the end. A scroll listener
 * gathers the visible and total item counts and asks shouldLoadMore; when it agrees, the adapter's
 * footer spinner is shown and LoadMoreCallback.loadMore is called. The loader must then report
 * back through onDataLoaded, which stores whether another page exists and hides the spinner; until
 * that happens, isLoading blocks further requests.
 */
package com.welsafen.mobile.listing;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsafen.mobile.common.ui.listing.FileListingAdapter;
import com.welsafen.mobile.utils.NetworkUtils;

public final class DynamicPaginator implements ListingView2 {

	public interface LoadMoreCallback {
		void loadMore();
	}

	private final LoadMoreCallback callback;
	private boolean isLoading = false;
	/**
	 * Starts false, so no page is requested until onDataLoaded reports that more data exists.
	 */
	private boolean isMoreDataAvailable = false;
	private FileListingAdapter adapter;
	private static final int LOAD_MORE_ITEMS_AHEAD = 10;

	public DynamicPaginator(@NonNull Activity context, @NonNull RecyclerView rv, LoadMoreCallback callback) {
		this.callback = callback;
		dynamicPagination(context, rv);
		// The RecyclerView must already hold a FileListingAdapter, or this cast fails.
		adapter = (FileListingAdapter) rv.getAdapter();
	}

	private void dynamicPagination(@NonNull Activity context, @NonNull RecyclerView rv) {
		rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
				super.onScrollStateChanged(rv, newState);
			}
			@Override public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
				super.onScrolled(rv, dx, dy);
				RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
				int visibleItemCount = layoutManager.getChildCount();
				int totalItemCount = layoutManager.getItemCount();
				// Assumes a LinearLayoutManager; the position is -1 when no item is fully visible.
				int pastVisibleItems = ((LinearLayoutManager)layoutManager).findFirstCompletelyVisibleItemPosition();
				if (shouldLoadMore(context, pastVisibleItems, visibleItemCount, totalItemCount)) {
					loading(true);
					callback.loadMore();
				}
			}
		});
	}

	private void loading(boolean loading) {
		isLoading = loading;
		adapter.showFooterProgressbar(loading);
	}

	private boolean shouldLoadMore(
			@NonNull Activity context,
			int firstVisibleItem,
			int visibleItemCount,
			int totalItemCount) {
		// Loads only when not already loading, more data exists, the list is not empty, the window
		// end is within LOAD_MORE_ITEMS_AHEAD of the total and the network check passes. Example:
		// first 85, 10 visible, total 100 gives 105, not below 100, so it loads; first 70 gives 90
		// < 100, so it waits. The network check runs last, so its message shows only when
		// everything else allows a load.
		return !(
				isLoading
				|| !isMoreDataAvailable
				|| (0 == totalItemCount)
				|| (firstVisibleItem + visibleItemCount + LOAD_MORE_ITEMS_AHEAD) < totalItemCount
				|| !NetworkUtils.validateNetworkWithDefaultMessage(context));
	}

	@Override
	public void onDataLoaded(boolean isMoreDataAvailable) {
		this.isMoreDataAvailable = isMoreDataAvailable;
		loading(false);
	}

	@Override
	public void showLoading(boolean isLoading) {
		loading(isLoading);
	}
}
