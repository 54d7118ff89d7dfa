/*
 * Android ViewModel that keeps the latest search snapshot across configuration changes. It holds
 * null until the first set.
 */
package com.welsafen.mobile.search;

import androidx.lifecycle.ViewModel;

public final class SearchStateViewModel extends ViewModel {

    private SearchViewModel searchViewModel;


    public SearchViewModel getSearchViewModel() {
        return searchViewModel;
    }

    public void setSearchViewModel(SearchViewModel searchViewModel) {
        this.searchViewModel = searchViewModel;
    }
}
