/*
 * Contract of the search screen's presenter, as returned by SearchPresenterFinder. It joins
 * selection callbacks with search actions such as new queries, paging, retry, rereading rows from
 * the local database and opening a row.
 */
package com.welsafen.mobile.search;

import com.welsafen.mobile.actionpanel.selection.SelectionListener2;
import com.welsafen.mobile.model.FileRow;

import app.logging.SelectionListener;

public interface SearchView2 extends SelectionListener, HasSearchViewModel, SelectionListener2 {

    void refresh(boolean force);

    void finish();

    void updateAllRowsWithDb();

    void open(FileRow fileRow, boolean local);

    SearchQueryLegacy getSearchQuery();

    void updateWithDb(String path);

    void freshSearch();

    void newQuery(String query);

    void onViewAvailable();

    void retry();

    @Override
    void onItemsCheckedChange();

    @Override
    void onSelectAllSelected();

    @Override
    void onSelectSelected();

    @Override
    SearchViewModel getSearchViewModel();

    void loadMoreClicked();
}
