/*
 * Turns a list of file rows into a flat stream of file rows, listing directories through
 * FileService. Files in the initial list pass through, each top-level directory is always listed,
 * and subdirectories found inside listings are listed recursively only when includeSubfolders is
 * true and are otherwise dropped. Directory rows themselves are never emitted. fetch collects all
 * results into one list, while fetch(batchSize) emits them in fixed-size batches.
 */
package com.welsafen.mobile;

import com.welsafen.mobile.api.services.FileService;
import com.welsafen.mobile.model.FileRow;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Func1;

public final class FileRowFetcher {
    private final boolean includeSubfolders;
    private final ArrayList<FileRow> initialRows;
    private final FileService filesService;
    /**
     * Lets flatMap turn each fetched listing into one Observable of its rows.
     */
    private final Func1<ArrayList<FileRow>, Observable<FileRow>> rowsFromArrayList = Observable::from;

    public FileRowFetcher(ArrayList<FileRow> initialRows, boolean includeSubfolders, FileService filesService) {
        this.initialRows = initialRows;
        this.includeSubfolders = includeSubfolders;
        this.filesService = filesService;
    }

    private Func1<FileRow, Observable<FileRow>> addFetchOrIgnore(boolean fetchSubfolders) {
        return row -> fetchOrIgnoreRow(this, fetchSubfolders, row);
    }

    private Observable<ArrayList<FileRow>> fetchDirectory(String path) {
        return this.filesService.getDirectoryByPath(path).map(listing -> listing.getFiles());
    }

    private Observable<FileRow> getFileRowObservable() {
        // flatMap merges the per-row streams, so rows from different directories may interleave
        // rather than follow initialRows order.
        return Observable.from(this.initialRows).flatMap(row -> observeRow(this, row));
    }

    public Observable<ArrayList<FileRow>> fetch() {
        // toList waits until every listing completes, so one failed listing fails the whole
        // result; an empty initialRows yields a single empty list.
        return getFileRowObservable().toList().map(ArrayList::new);
    }

    public static Observable fetchOrIgnoreRow(FileRowFetcher fetcher, boolean fetchSubfolders, FileRow row) {
        return fetcher.applyFetchOrIgnore(fetchSubfolders, row);
    }

    public static Observable observeRow(FileRowFetcher fetcher, FileRow row) {
        return fetcher.applyRowObservable(row);
    }

    /**
     * buffer(batchSize) needs batchSize > 0. For example, 25 rows with batchSize = 10 give lists of
     * 10, 10 and 5.
     */
    public Observable<ArrayList<FileRow>> fetch(int batchSize) {
        return getFileRowObservable().buffer(batchSize).map(ArrayList::new);
    }

    private Observable applyFetchOrIgnore(boolean fetchSubfolders, FileRow fileRow) {
        if (fileRow.isFile()) {
            return Observable.just(fileRow);
        }
        return fetchSubfolders ? fetchDirectory(fileRow.getPath()).flatMap(this.rowsFromArrayList).flatMap(addFetchOrIgnore(fetchSubfolders)) : Observable.empty();
    }

    /**
     * Example: initialRows [a.txt, docs/] where docs holds b.txt and sub/, with includeSubfolders
     * false, emits a.txt and b.txt; sub/ is dropped.
     */
    private Observable applyRowObservable(FileRow fileRow) {
        if (fileRow.isFile()) {
            return Observable.just(fileRow);
        }
        return fetchDirectory(fileRow.getPath()).flatMap(this.rowsFromArrayList).flatMap(addFetchOrIgnore(this.includeSubfolders));
    }
}
