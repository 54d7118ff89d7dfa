/*
 * SearchRepository builds two instances per request, both holding the model that was current when
 * the request began. Kind 0 serves as the map step for a result page, and kind 1 serves as the
 * error-resume step.
 */
package com.welsafen.mobile.search;

import rx.functions.Func1;

// Maps either a result page (kind 0) or an error (other kinds) onto the view model.
public final class SearchPresenterFunction implements Func1 {
    public final int kind;
    public final SearchRepository presenter;
    public final SearchViewModel viewModel;

    public SearchPresenterFunction(SearchRepository searchRepository, SearchViewModel searchViewModel, int kind) {
        this.kind = kind;
        this.presenter = searchRepository;
        this.viewModel = searchViewModel;
    }

    @Override
    public final Object call(Object value) {
        switch (kind) {
            case 0:
                // The value must be a SearchResultPage, or the cast throws ClassCastException.
                return SearchRepository.appendSearchResult(this.presenter, this.viewModel, (SearchResultPage) value);
            default:
                // Returns an Observable, not a model, because onErrorResumeNext needs a
                // replacement stream.
                return SearchRepository.errorToViewModel(this.presenter, this.viewModel, (Throwable) value);
        }
    }
}
