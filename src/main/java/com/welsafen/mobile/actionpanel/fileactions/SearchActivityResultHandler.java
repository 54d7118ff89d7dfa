/*
 * Refreshes the search presenter's rows after another screen returns. The result code is ignored,
 * and only request codes 26 and 18 are acted on.
 */
package com.welsafen.mobile.actionpanel.fileactions;

import android.content.Intent;

import com.welsafen.mobile.search.SearchActivity;

public final class SearchActivityResultHandler implements ActivityResultHandler {
    private final SearchActivity searchActivity;

    public SearchActivityResultHandler(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 26 reloads only the one path carried in the extra, and a result without that extra
        // changes nothing. data is dereferenced directly here, so it must not be null for this
        // code.
        if (requestCode == 26) {
            if (data.hasExtra("com.welsafen.mobile.CommentsActivity.extraPath")) {
                String path = data.getStringExtra("com.welsafen.mobile.CommentsActivity.extraPath");
                SearchActivity.findPresenter(searchActivity).updateWithDb(path);
            }
        }
        // Code 18 reloads every row from the database and never reads data.
        if (requestCode == 18) {
            SearchActivity.findPresenter(searchActivity).updateAllRowsWithDb();
        }
    }
}
