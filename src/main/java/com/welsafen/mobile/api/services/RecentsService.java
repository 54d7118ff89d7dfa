/*
 * Loads recently accessed files from the server, merges them into the local directory database,
 * and answers with rows read back from that database. Concurrent callers share one request:
 * getRecents builds a new one only when the isLoading flag was clear, and completion clears the
 * flag. Failures and timeouts fall back to the local rows marked as cached, with isError set only
 * for HTTP errors.
 */
package com.welsafen.mobile.api.services;

import android.content.Context;

import com.welsafen.analytics.events.RecentsEvents;
import com.welsafen.commons.exeptions.ApiIoException;
import com.welsafen.commons.file.FileNameUtilsKt;
import com.welsafen.mobile.FileItem;
import com.welsafen.mobile.api.retrofit.FileSystemServiceProvider;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.persistance.DirectoryDbHelper;
import com.welsafen.mobile.persistance.DirectoryDbHelperSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.Scheduler;

public final class RecentsService extends BaseService {
    /**
     * Set by getRecents when a request is built and cleared on completion, so it stays set while a
     * request is in flight.
     */
    private final AtomicBoolean isLoading = new AtomicBoolean();
    private final DirectoryDbHelperSource directoryDbHelperProvider;
    private final FileSystemServiceProvider cfsServiceFactory;
    private final Scheduler ioScheduler;
    private final Scheduler mainThreadScheduler;
    /**
     * Last built request, returned to every caller while isLoading is set.
     */
    private Observable<RecentsResult> currentRequest;

    public RecentsService(Context context, DirectoryDbHelperSource directoryDbHelperProvider,
                          FileSystemServiceProvider cfsServiceFactory, Scheduler ioScheduler,
                          Scheduler mainThreadScheduler) {
        super(context);
        this.directoryDbHelperProvider = directoryDbHelperProvider;
        this.cfsServiceFactory = cfsServiceFactory;
        this.ioScheduler = ioScheduler;
        this.mainThreadScheduler = mainThreadScheduler;
    }

    public static RecentsResult onRecentsLoaded(RecentsService service, ArrayList recents) {
        return service.storeRecents(recents);
    }

    public static void onLoadingCompleted(RecentsService service) {
        service.clearLoadingFlag();
    }

    public static RecentsResult onRecentsError(RecentsService service, Throwable error) {
        return service.errorResult(error);
    }

    private boolean getIsErrorIndicator(Throwable error) {
        return error instanceof retrofit2.HttpException;
    }

    private RecentsResult errorResult(Throwable error) {
        // Logs the ApiIoException code, or -1 for any other error.
        RecentsEvents.error(error instanceof ApiIoException ? ((ApiIoException) error).getCode() : -1,
                error.getMessage()).log();
        // A timeout or network failure gives isError false, since only retrofit's HttpException
        // counts.
        return new RecentsResult(getLocalRecents(), true, getIsErrorIndicator(error));
    }

    private RecentsResult storeRecents(ArrayList<FileItem> recents) {
        DirectoryDbHelper dbHelper = this.directoryDbHelperProvider.getDirectoryDbHelper();
        Iterator<FileItem> it = recents.iterator();
        while (it.hasNext()) {
            FileItem item = it.next();
            // Each item is written before its row is read back, so the lookup sees the fresh data.
            dbHelper.processFreshItemJson(item, FileNameUtilsKt.getParentPath(item.getPath()));
            FileRow row = dbHelper.getRowAtAbsolutePath(item.getPath());
            long timestamp = item.getLastAccessedTimestamp();
            // The access time only moves forward: a stored 200 with an item value of 150 stays
            // 200, while an item value of 250 updates it to 250.
            if (row.getLastAccessedBy() < timestamp) {
                dbHelper.setLastAccessedTimestampForFile(row, timestamp);
            }
        }
        return new RecentsResult(getLocalRecents(), false, false);
    }

    private void clearLoadingFlag() {
        this.isLoading.set(false);
    }

    private Observable<RecentsResult> getObservable() {
        // Steps: a 10-second timeout, then store the list or fall back, clear the flag on
        // completion, share one subscription, run on the IO scheduler and deliver on the main
        // thread. onErrorReturn turns a failure into a normal emission followed by completion, so
        // the flag is cleared after failures too.
        return this.cfsServiceFactory.getService().getRecents().timeout(10, TimeUnit.SECONDS).map(new RecentsMapFunction(this, 0)).onErrorReturn(new RecentsMapFunction(this,
                1)).doOnCompleted(() -> onLoadingCompleted(this)).compose(new ErrorHandlingTransformer<>()).share().subscribeOn(this.ioScheduler).observeOn(this.mainThreadScheduler);
    }

    public ArrayList<FileRow> getLocalRecents() {
        // Asks the database helper for last-accessed files with a limit argument of 50.
        return this.directoryDbHelperProvider.getDirectoryDbHelper().getLastAccessedFiles(50);
    }

    public synchronized Observable<RecentsResult> getRecents() {
        // getAndSet checks and sets in one atomic step. A caller arriving while a request is in
        // flight gets the same shared Observable, and no new call starts.
        if (!this.isLoading.getAndSet(true)) {
            this.currentRequest = getObservable();
        }
        return this.currentRequest;
    }

    /**
     * Holds the rows to show, whether they came from the local fallback, and whether the failure
     * was an HTTP error.
     */
    public static final class RecentsResult {
        private final boolean fromCache;
        private final boolean isError;
        private final ArrayList<FileRow> recents;

        public RecentsResult(ArrayList<FileRow> recents, boolean fromCache, boolean isError) {
            this.recents = recents;
            this.fromCache = fromCache;
            this.isError = isError;
        }

        public ArrayList<FileRow> getRecents() {
            return this.recents;
        }

        public boolean isError() {
            return this.isError;
        }

        public boolean isFromCache() {
            return this.fromCache;
        }
    }
}
