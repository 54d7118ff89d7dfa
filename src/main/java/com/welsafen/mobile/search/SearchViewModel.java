/*
 * Snapshot of the search screen's state, with final fields. It holds the rows shown, the offset
 * for the next request, the query, the loading and error state, and whether more results exist.
 * New states are derived through SearchViewModelBuilder rather than by changing a model.
 */
package com.welsafen.mobile.search;

import com.welsafen.mobile.model.FileRow;

import java.util.ArrayList;

public final class SearchViewModel {

    /**
     * The list can be shared by snapshots derived from one another, so changing it in place alters
     * every one of them.
     */
    public final ArrayList<FileRow> fileRows;
    public final boolean hasMore;
    public final int realOffset;
    public final String query;
    public final boolean loading;
    /**
     * Null unless the last request ended in an Exception; search and freshSearch reset it to null.
     */
    public final ErrorViewModel error;

    public SearchViewModel(ArrayList<FileRow> fileRows, int realOffset, String query, boolean loading, ErrorViewModel error, boolean hasMore) {
        this.fileRows = fileRows;
        this.realOffset = realOffset;
        this.query = query;
        this.loading = loading;
        this.error = error;
        this.hasMore = hasMore;
    }

    /**
     * Counts only the rows held so far, not the total number of matches.
     */
    public int count() {
        return this.fileRows.size();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SearchViewModel{");
        sb.append("fileRows=").append(fileRows);
        sb.append(", realOffset=").append(realOffset);
        sb.append(", query='").append(query).append('\'');
        sb.append(", loading=").append(loading);
        sb.append(", error=").append(error);
        sb.append(", hasMore=").append(hasMore);
        sb.append('}');
        return sb.toString();
    }
}
