/*
 * Validates a search query, runs it on the server, and converts each result page into app rows. It
 * stores every returned item in the directory database and reads its row back. Invalid queries
 * become error Observables carrying a user-facing message, so callers handle both outcomes through
 * the same scheduled stream.
 */
package com.welsafen.mobile.api.services;

import android.content.Context;

import com.welsafen.commons.file.FileNameUtilsKt;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.R;
import com.welsafen.mobile.FileItem;
import com.welsafen.mobile.api.retrofit.FileSystemServiceProvider;
import com.welsafen.mobile.model.FileRow;
import api.search.SearchRequestBody;
import search.SearchResultPage;

import java.util.ArrayList;
import java.util.Iterator;

import rx.Observable;

public final class SearchService extends BaseService {
    public SearchService(Context context) {
        super(context);
    }

    public static com.welsafen.mobile.search.SearchResultPage toSearchResultPage(SearchResultPage response) {
        return buildSearchResult(response);
    }

    private static com.welsafen.mobile.search.SearchResultPage buildSearchResult(SearchResultPage resultPage) {
        ArrayList<FileRow> rows = new ArrayList<>();
        Iterator<FileItem> it = resultPage.getResults().iterator();
        while (it.hasNext()) {
            FileItem item = it.next();
            // Each item is stored under its parent path before the row lookup, so the rows keep
            // the server's order and carry fresh data.
            WelsafenAppObj.getDirDbHelper().processFreshItemJson(item, FileNameUtilsKt.getParentPath(item.getPath()));
            rows.add(WelsafenAppObj.getDirDbHelper().getRowAtAbsolutePath(item.getPath()));
        }
        // hasMore and the real offset pass through unchanged for paging.
        return new com.welsafen.mobile.search.SearchResultPage(rows, resultPage.isHasMore(), resultPage.getRealOffset());
    }

    public Observable<com.welsafen.mobile.search.SearchResultPage> search(String query, Integer offset, int size, String folderId, String sortBy, String sortOrder, String dateFrom, String dateTo) {
        Observable result;
        // query must not be null. Length 0 gives an empty message, 1 or 2 characters the too-few
        // message, and over 100 the too-many message. So "ab" fails, while "abc" and a
        // 100-character query are sent.
        if (query.length() == 0) {
            result = Observable.error(new com.welsafen.commons.exeptions.LoginFailedException(null, ""));
        } else if (query.length() < 3) {
            result = Observable.error(new com.welsafen.commons.exeptions.LoginFailedException(null, getContext().getString(R.string.search_too_few_characters)));
        } else if (query.length() > 100) {
            result = Observable.error(new com.welsafen.commons.exeptions.LoginFailedException(null, getContext().getString(R.string.search_too_many_characters)));
        } else {
            result = FileSystemServiceProvider.getInstance().getService().search(new SearchRequestBody(query, offset, size, folderId, sortBy, sortOrder, dateFrom, dateTo));
        }
        // Error streams skip the map, but both outcomes get the same scheduling.
        return result.map(page -> toSearchResultPage((SearchResultPage) page)).compose(new SchedulingTransformer<>());
    }
}
