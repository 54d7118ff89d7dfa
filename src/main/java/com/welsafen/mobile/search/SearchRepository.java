/*
 * Turns search requests and local database lookups into streams of SearchViewModel snapshots.
 * freshSearch and search first emit a loading snapshot, then one built from the returned page or
 * from the error. Each page's rows are appended to those already shown. updateWithDb and updateAll
 * reread rows through FileRowLookup and drop rows it no longer returns. Every change copies the
 * previous model through SearchViewModelBuilder, so callers replace their stored model with each
 * emission.
 */
package com.welsafen.mobile.search;

import android.content.res.Resources;

import com.welsafen.commons.exeptions.ApiIoException;
import com.welsafen.commons.exeptions.LoginFailedException;
import com.welsafen.mobile.R;
import com.welsafen.mobile.api.services.SearchService;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.openfile.FileRowLookup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public final class SearchRepository {

    private final SearchService searchService;
    private final FileRowLookup fileRowsDb;
    private final Resources resources;

    public SearchRepository(SearchService searchService, FileRowLookup fileRowsDb, Resources resources) {
        this.searchService = searchService;
        this.fileRowsDb = fileRowsDb;
        this.resources = resources;
    }

    /**
     * concat subscribes to the request only after the old model has been emitted, so the loading
     * state always comes first. When the request fails with an Exception, a single error model
     * ends the stream.
     */
    private Observable<SearchViewModel> compose(SearchViewModel oldViewModel, Observable<SearchResultPage> searchResultObs) {
        return Observable.concat(Observable.just(oldViewModel),
                searchResultObs
                        .map(searchResultToSearchViewModel(oldViewModel))
                        .onErrorResumeNext(errorMapping(oldViewModel)));
    }

    public static SearchViewModel updateRowInViewModel(String path, SearchViewModel viewModel, FileRow newRow) {
        return updateRowInList(path, viewModel, newRow);
    }

    /**
     * Raw List so it can serve as the zip combiner in updateAll, which receives the List emitted
     * by toList.
     */
    public static SearchViewModel replaceRowsInViewModel(SearchViewModel viewModel, List fileRows) {
        return viewModelWithRows(viewModel, fileRows);
    }

    private Func1<SearchResultPage, SearchViewModel> searchResultToSearchViewModel(SearchViewModel ovm) {
        return new SearchPresenterFunction(this, ovm, 0);
    }

    /**
     * Copies the rows into a new ArrayList, so the model does not hold the list that toList
     * emitted.
     */
    private static SearchViewModel viewModelWithRows(SearchViewModel viewModel, List<FileRow> fileRows) {
        return SearchViewModelBuilder.of(viewModel)
                .setFileRows(new ArrayList<>(fileRows))
                .build();
    }

    // Replaces the row at the given path, or leaves it out of the new list when it is no longer in the db.
    private static SearchViewModel updateRowInList(String path, SearchViewModel viewModel, FileRow newFileRow) {
        ArrayList<FileRow> updatedFileRows = new ArrayList<>();
        Iterator<FileRow> i = viewModel.fileRows.iterator();
        while (i.hasNext()) {
            FileRow row = i.next();
            // Each row whose path matches is replaced, so duplicates of one path all become
            // newFileRow. A row with a null path throws NullPointerException. Example: rows [a, b,
            // c] with path b give [a, b', c], or [a, c] when the db returns null.
            if (row.getPath().equals(path)) {
                // A row no longer in the db is only left out; viewModel.fileRows, which the old
                // model and any builder copies of it share, stays as it was.
                if (newFileRow != null) {
                    updatedFileRows.add(newFileRow);
                }
            } else {
                updatedFileRows.add(row);
            }
        }
        return SearchViewModelBuilder.of(viewModel)
                .setFileRows(updatedFileRows)
                .build();
    }

    /**
     * Starts from an empty model at offset 0 with the new query, so rows from an earlier search
     * are discarded.
     */
    public Observable<SearchViewModel> freshSearch(String query, SearchQueryLegacy searchQuery, Integer limit) {
        return compose(freshSearchViewModel(query), searchObs(query, searchQuery, 0, limit));
    }

    /**
     * Passes every filter of searchQuery unchanged, and realOffset is the offset sent to the
     * service.
     */
    private Observable<SearchResultPage> searchObs(String query, SearchQueryLegacy searchQuery, int realOffset, Integer limit) {
        return searchService.search(query,
                limit,
                realOffset,
                searchQuery.type(),
                searchQuery.location(),
                searchQuery.modifiedInLast(),
                searchQuery.getUsername(),
                searchQuery.extensionCategory());
    }

    /**
     * Loads the next page of the current query. The loading model keeps the current rows and
     * clears the error and hasMore, and the request starts at the realOffset that the previous
     * page stored.
     */
    public Observable<SearchViewModel> search(SearchViewModel viewModel, Integer limit, SearchQueryLegacy searchQuery) {
        return compose(
                SearchViewModelBuilder.of(viewModel)
                        .setLoading(true)
                        .setHasMore(false)
                        .setError(null)
                        .build(),
                searchObs(viewModel.query, searchQuery, viewModel.realOffset, limit));
    }

    private Observable<SearchViewModel> errorToViewModel(SearchViewModel oldViewModel, Throwable error) {
        // Only Exceptions become error models; an Error such as OutOfMemoryError is re-emitted as
        // a stream error.
        if (!(error instanceof Exception)) {
            return Observable.error(error);
        }
        return appendSearchError(oldViewModel, errorViewModelFor((Exception) error));
    }

    public static SearchViewModel appendSearchResult(SearchRepository searchRepository, SearchViewModel viewModel, SearchResultPage searchResultPage) {
        return searchRepository.appendSearchResultToViewModel(viewModel, searchResultPage);
    }

    /**
     * Login failures show the server's own message. Network ApiIoExceptions show the
     * universal_preview_error_no_network_title string and set the connection flag. Every other
     * exception gets try_later_msg.
     */
    private ErrorViewModel errorViewModelFor(Exception exception) {
        String errMsg;
        boolean connectionError;
        if (exception instanceof LoginFailedException) {
            errMsg = ((LoginFailedException) exception).getServerMsg();
            connectionError = false;
        } else if ((exception instanceof ApiIoException) && ((ApiIoException) exception).isNetworkError()) {
            errMsg = resources.getString(R.string.universal_preview_error_no_network_title);
            connectionError = true;
        } else {
            errMsg = resources.getString(R.string.try_later_msg);
            connectionError = false;
        }
        return new ErrorViewModel(errMsg, connectionError);
    }

    private FileRow findRowInDb(FileRow row) {
        return this.fileRowsDb.getRowAtAbsolutePath(row.getPath());
    }

    /**
     * Emits once, pairing the view model with the list from mapping each of its rows in order;
     * rows no longer in the db are left out, as in updateWithDb.
     */
    public Observable updateAll(SearchViewModel viewModel) {

        // toList emits a list even when there are no rows, so an empty model still yields exactly
        // one emission with no rows.
        return Observable.zip(
                Observable.just(viewModel),
                Observable.from(viewModel.fileRows)
                        .map(row -> fetchRowFromDb(this, row))
                        .filter(row -> row != null)
                        .toList(),
                SearchRepository::replaceRowsInViewModel);
    }

    public Observable<SearchViewModel> updateWithDb(SearchViewModel oldViewModel, String path) {
        // defer delays the lookup until subscription, so the row reflects the db at that moment
        // rather than when this Observable was created.
        return Observable.zip(Observable.just(oldViewModel), Observable.defer(() -> Observable.just(fileRowsDb.getRowAtAbsolutePath(path))), (viewModel, row) -> updateRowInViewModel(path, viewModel, row));
    }

    public static FileRow fetchRowFromDb(SearchRepository presenter, FileRow row) {
        return presenter.findRowInDb(row);
    }

    private Func1<Throwable, Observable<SearchViewModel>> errorMapping(SearchViewModel ovm) {
        return new SearchPresenterFunction(this, ovm, 1);
    }

    public static Observable<SearchViewModel> errorToViewModel(SearchRepository searchRepository, SearchViewModel searchViewModel, Throwable th) {
        return searchRepository.errorToViewModel(searchViewModel, th);
    }

    private Observable<SearchViewModel> appendSearchError(SearchViewModel oldViewModel, ErrorViewModel error) {
        // Keeps the rows and offset of the model given, which is the loading model, so earlier
        // rows stay visible beside the error and hasMore stays false.
        return Observable.just(SearchViewModelBuilder.of(oldViewModel)
                .setLoading(false)
                .setError(error)
                .build());
    }

    private SearchViewModel freshSearchViewModel(String query) {
        return new SearchViewModelBuilder()
                .setFileRows(new ArrayList<>())
                .setRealOffset(0)
                .setQuery(query)
                .setLoading(true)
                .setHasMore(false)
                .setError(null)
                .build();
    }

    private SearchViewModel appendSearchResultToViewModel(SearchViewModel oldViewModel, SearchResultPage searchResultPage) {
        // The stored offset becomes the page's realOffset rather than a sum. Example: 20 rows
        // shown, then a page of 20 with realOffset 40 and hasMore true, gives 40 rows at offset 40
        // with hasMore true.
        return SearchViewModelBuilder
                .of(oldViewModel)
                .setHasMore(searchResultPage.hasMore)
                .setLoading(false)
                .setRealOffset(searchResultPage.realOffset)
                .setFileRows(concat(oldViewModel.fileRows, searchResultPage.fileRows))
                .build();
    }

    private ArrayList<FileRow> concat(ArrayList<FileRow> old, ArrayList<FileRow> newRows) {
        // Builds a new list, so neither the old model's rows nor the page's rows are changed.
        ArrayList<FileRow> concatenated = new ArrayList<>();
        concatenated.addAll(old);
        concatenated.addAll(newRows);
        return concatenated;
    }

}
