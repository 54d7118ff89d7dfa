/*
 * Derives new SearchViewModel snapshots. of copies every field of an existing model, chained
 * setters replace the chosen fields, and build makes the new snapshot. A builder made with new
 * starts with null rows, offset 0, a null query, both flags false and no error, so its rows need
 * setting before count() can be used.
 */
package com.welsafen.mobile.search;

import com.welsafen.mobile.model.FileRow;

import java.util.ArrayList;

public final class SearchViewModelBuilder {
    private ArrayList<FileRow> fileRows;
    private boolean hasMore;
    private int realOffset;
    private String query;
    private boolean loading;
    private ErrorViewModel error;

    public static SearchViewModelBuilder of(SearchViewModel viewModel) {
        // The row list is copied by reference, so the result shares it with the source unless
        // setFileRows supplies another list.
        return new SearchViewModelBuilder()
                .setFileRows(viewModel.fileRows)
                .setRealOffset(viewModel.realOffset)
                .setQuery(viewModel.query)
                .setLoading(viewModel.loading)
                .setError(viewModel.error)
                .setHasMore(viewModel.hasMore);
    }

    public SearchViewModel build() {
        // Each call creates a new model from the current fields, so one builder can be built more
        // than once.
        return new SearchViewModel(fileRows, realOffset, query, loading, error, hasMore);
    }

    public SearchViewModelBuilder setError(ErrorViewModel error) {
        this.error = error;
        return this;
    }

    public SearchViewModelBuilder setFileRows(ArrayList<FileRow> fileRows) {
        this.fileRows = fileRows;
        return this;
    }

    public SearchViewModelBuilder setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        return this;
    }

    public SearchViewModelBuilder setRealOffset(int realOffset) {
        this.realOffset = realOffset;
        return this;
    }

    public SearchViewModelBuilder setQuery(String query) {
        this.query = query;
        return this;
    }

    public SearchViewModelBuilder setLoading(boolean loading) {
        this.loading = loading;
        return this;
    }
}
