/*
 * Leaves search for a folder by ending the search activity instead of opening a new screen.
 * goToFolder packs the target path with the search scope's origin path, the query text and the
 * current filter into a result Intent, sets RESULT_OK and finishes. The activity that started the
 * search receives all four values.
 */
package com.welsafen.mobile.actionpanel.fileactions;

import android.app.Activity;
import android.content.Intent;

import com.welsafen.mobile.search.SearchActivity;
import com.welsafen.mobile.search.SearchView2;
import com.welsafen.mobile.search.SearchQueryLegacy;
import com.welsafen.mobile.search.SearchViewModel;

public final class SearchFolderSelector implements FolderNavigator {
    private final SearchActivity searchActivity;

    public SearchFolderSelector(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void goToFolder(String path) {
        SearchView2 presenter = SearchActivity.findPresenter(searchActivity);
        SearchViewModel viewModel = presenter.getSearchViewModel();
        SearchQueryLegacy scope = presenter.getSearchQuery();
        Intent intent = new Intent();
        intent.putExtra("path", path);
        intent.putExtra("com.welsafen.mobile.folder.path", scope.getOriginPath());
        intent.putExtra("SEARCH_QUERY", viewModel.query);
        intent.putExtra("TAG_SEARCH_FILTER", searchActivity.getSearchFilter());
        // The result has to be set before finish so that it is delivered with the activity's
        // return to its caller.
        searchActivity.setResult(Activity.RESULT_OK, intent);
        searchActivity.finish();
    }
}
