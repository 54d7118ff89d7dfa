/*
 * Routes a click on a search result to one of two holder handlers, passing on the stored callback,
 * the item and the clicked view.
 */
package com.welsafen.search.ui.holder;

import android.view.View;

import com.welsafen.search.ui.SearchItem;

import kotlin.jvm.functions.Function1;

public final class SearchResultClickListener implements View.OnClickListener {
    public final int mode;
    public final Function1 action;
    public final SearchItem searchResult;

    public SearchResultClickListener(Function1 action, SearchItem searchItem, int mode) {
        this.mode = mode;
        this.action = action;
        this.searchResult = searchItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        SearchItem searchItem = this.searchResult;
        Function1 action = this.action;
        // Mode 0 goes to SimpleItemHolder; every other value, such as 1 or -1, goes to
        // ActionItemHolder.
        switch (i) {
            case 0:
                SimpleItemHolder.handleContainerClick(action, searchItem, view);
                return;
            default:
                ActionItemHolder.handleContainerClick(action, searchItem, view);
                return;
        }
    }
}
