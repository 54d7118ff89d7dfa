/*
 * Declares what the search presenter can ask of the results screen: read the current query, switch
 * between the empty-search, error, no-results and load-more states, and push rows and sync-item
 * changes. Selection, select-all, checked-state reset and back-press handling come in through the
 * inherited action-panel interfaces.
 */
package com.welsafen.mobile.search.listingview;

import com.welsafen.commons.models.jaldanex.JaldaNex;
import com.welsafen.mobile.actionpanel.fileactions.BackPressHandler;
import com.welsafen.mobile.actionpanel.fileactions.CheckedStatesResetter;
import com.welsafen.mobile.actionpanel.selection.SelectionListener2;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.search.SearchQueryLegacy;

import java.util.ArrayList;

public interface SearchListingViewContract extends BackPressHandler, SelectionListener2, CheckedStatesResetter {
    public abstract void connectionChanged(boolean connected);

    SearchQueryLegacy getSearchQuery();

    void hideEmptySearchScreen();

    void hideError();

    /**
     * The flag says whether further pages exist; the fragment hands it unchanged to its
     * paginator's onDataLoaded.
     */
    void hideLoadMoreProgress(boolean haveDataToLoadMore);

    void hideNoResults();

    @Override
    boolean onBackPressed();

    /**
     * The fragment implementation uses only addedItems.
     */
    void onListUpdated(ArrayList<JaldaNex> addedItems,
                       ArrayList<JaldaNex> modifiedItems,
                       ArrayList<JaldaNex> deletedItems);

    @Override
    void onSelectAllSelected();

    @Override
    void onSelectSelected();

    @Override
    void resetCheckedStates();

    void setData(ArrayList<FileRow> fileRows);

    void setQuery(String query);

    void showEmptySearchScreen();

    void showError(String message, boolean canRetry);

    void showLoadMoreProgress();

    void showNoResults();
}
