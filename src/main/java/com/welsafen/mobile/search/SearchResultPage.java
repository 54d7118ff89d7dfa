/*
 * Holds one page from the search service: its rows, whether more results exist, and the offset the
 * next request should continue from.
 */
package com.welsafen.mobile.search;

import com.welsafen.mobile.model.FileRow;

import java.util.ArrayList;

public final class SearchResultPage {

    public final ArrayList<FileRow> fileRows;
    public final boolean hasMore;
    public final int realOffset;

    public SearchResultPage(ArrayList<FileRow> fileRows, boolean hasMore, int realOffset) {

        this.fileRows = fileRows;
        this.hasMore = hasMore;
        this.realOffset = realOffset;
    }
}
