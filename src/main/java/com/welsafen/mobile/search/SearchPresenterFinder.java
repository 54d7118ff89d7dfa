/*
 * Returns the SearchView2 for an activity from SearchPresenterFragment.addIfNeededAndReturn. The
 * fragment overload first resolves the fragment's host activity through getActivity().
 */
package com.welsafen.mobile.search;

import androidx.fragment.app.FragmentActivity;

import com.welsafen.mobile.search.listingview.SearchListingViewFragment;

public final class SearchPresenterFinder {

    public static SearchView2 find(SearchListingViewFragment searchListingViewFragment) {
        return SearchPresenterFragment.addIfNeededAndReturn(searchListingViewFragment.getActivity());
    }

    public static SearchView2 find(FragmentActivity fragmentActivity) {
        return SearchPresenterFragment.addIfNeededAndReturn(fragmentActivity);
    }
}
