/*
 * Downloads one file's content from the server for a GetFileCommand, may then fetch a PDF preview,
 * and saves the result. downloadFile builds one Rx chain: status check, streaming download through
 * FileDownloader, preview step, save, then error recovery. A single DownloadedFileSaver per call
 * is shared by these steps, so it sees onOriginalFileDownloaded before save(), or onFailure when
 * any step fails. downloadPreviewIfNeeded runs after a fresh download and again after recovery
 * from a 304 or a URL row, with shouldDownloadPreview deciding whether a preview is fetched.
 */
package com.welsafen.mobile.api.services;

import android.content.Context;

import com.welsafen.commons.exeptions.ApiIoException;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.api.model.DownloadResult;
import com.welsafen.mobile.api.model.FileDownloader;
import com.welsafen.mobile.api.model.GetFileCommand;
import com.welsafen.mobile.api.model.HeaderResponseEntry;
import com.welsafen.mobile.api.retrofit.FileApi;
import com.welsafen.mobile.api.retrofit.FileServiceProvider;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.sync.DownloadedFileSaver;
import com.welsafen.mobile.sync.GetFileCommandHandler;
import com.welsafen.mobile.sync.PreviewSync;
import com.welsafen.mobile.sync.ProgressListener;
import com.welsafen.mobile.utils.LocalRowDeleter;

import java.io.IOException;
import java.text.ParseException;

import app.api.errors.ApiErrors;
import crypto.CipherException;
import com.welsafen.mobile.encryption.CryptoException;
import okhttp3.ResponseBody;
import retrofit2.Response;
import rx.Observable;
import rx.exceptions.Exceptions;
import rx.exceptions.OnErrorThrowable;
import rx.functions.Action1;
import rx.functions.Func1;

public final class FileDownloadService extends BaseService {

    public FileDownloadService(Context context) {
        super(context);
    }

    public Observable<DownloadResult> downloadFile(final GetFileCommand getFileCommand, final ProgressListener progressListener) {
        String remotePath = getFileCommand.getPath();
        String entryId = getFileCommand.getRequestedEntryId();
        String localEntryId = getFileCommand.getLocalEntryId();
        // Only the request is built here; nothing is sent until the returned Observable is
        // subscribed.
        Observable<Response<ResponseBody>> fileCall = FileServiceProvider.getInstance()
                .getService()
                .getFile(FileApi.FileUrls.getContentUrl(remotePath), entryId, localEntryId);

        // The database row is read when downloadFile is called, not at subscription, and that one
        // snapshot is used by the preview check and by every recovery branch below.
        final FileRow rowFromDb = WelsafenAppObj.getDirDbHelper().getRowAtAbsolutePath(getFileCommand.getPath());

        final DownloadedFileSaver syncOriginalFileHelper = new DownloadedFileSaver(getFileCommand, getContext());
        return fileCall.map(new Func1<Response<ResponseBody>, Response<ResponseBody>>() {
            @Override
            public Response<ResponseBody> call(Response<ResponseBody> response) {
                // Retrofit counts only 2xx replies as successful, so a 304, 403 or 404 also lands
                // here and becomes an error for the recovery step to inspect.
                if (!response.isSuccessful()) {
                    throw OnErrorThrowable.from(ApiErrors.getApiErrorFromResponse(response));
                }
                return response;
            }
        }).map(new Func1<Response<ResponseBody>, DownloadResult>() {
            @Override
            public DownloadResult call(Response<ResponseBody> response) {


                try {
                    // The saver must receive the header entry and the result here, because save()
                    // runs in a later step with the preview step in between.
                    HeaderResponseEntry headerResponseEntry = new HeaderResponseEntry(response);
                    DownloadResult downloadResult = new FileDownloader(headerResponseEntry, getFileCommand, progressListener, getContext()).download();
                    syncOriginalFileHelper.onOriginalFileDownloaded(headerResponseEntry, downloadResult);
                    return downloadResult;
                } catch (CipherException | CryptoException | IOException e) {
                    // IO failures are wrapped as ApiIoException with code 0, which matches none of
                    // the status codes checked during recovery; cipher and crypto failures are
                    // passed on unwrapped.
                    if (e instanceof IOException) {
                        throw OnErrorThrowable.from(new ApiIoException(0, e));
                    } else {
                        throw OnErrorThrowable.from(e);
                    }
                }
            }

        }).flatMap(downloadPreviewIfNeeded(rowFromDb, getFileCommand, progressListener)).map(new Func1<DownloadResult, DownloadResult>() {
            @Override
            public DownloadResult call(DownloadResult downloadResult) {
                // Saving happens only after the preview step, so a preview network error skips the
                // save and goes to the error path.
                try {
                    syncOriginalFileHelper.save();
                } catch (ParseException e) {
                    throw Exceptions.propagate(e);
                }
                return downloadResult;
            }
        }).doOnError(new Action1<Throwable>() {
            @Override
            public void call(Throwable error) {
                // Runs before onErrorResumeNext, so onFailure is called for every error, including
                // the 304 and URL-row cases that are then recovered.
                syncOriginalFileHelper.onFailure();
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends DownloadResult>>() {
            @Override
            public Observable<? extends DownloadResult> call(final Throwable error) {
                // OnErrorThrowable.from wraps the original exception, so the status code is read
                // from getCause(); an error not wrapped this way skips the status checks and goes
                // straight to the URL check.
                if (error instanceof OnErrorThrowable && error.getCause() instanceof ApiIoException) {
                    ApiIoException cause = (ApiIoException) error.getCause();
                    // 304 means the local copy is current: the command is handled locally, and a
                    // result built from the stored row's entry id goes through the same preview
                    // step as a fresh download.
                    if (cause.getCode() == 304) {
                        new GetFileCommandHandler(getFileCommand, getContext()).handle();
                        DownloadResult actualResult = new DownloadResult(false, getFileCommand, rowFromDb.getEid(), 0L, null);
                        return Observable.just(actualResult).flatMap(downloadPreviewIfNeeded(rowFromDb, getFileCommand, progressListener));
                    } else if (cause.getCode() == 403 || cause.getCode() == 404) {
                        LocalRowDeleter.deleteRowByPath(
                                getFileCommand.getPath(),
                                WelsafenAppObj.getDirDbHelper(),
                                getContext()
                        );
                    }
                }
                // A row marked as a URL is recovered the same way as a 304, so any error for such
                // a row yields a result instead of failing.
                if (rowFromDb.isUrl()) {
                    new GetFileCommandHandler(getFileCommand, getContext()).handle();
                    DownloadResult actualResult = new DownloadResult(false, getFileCommand, rowFromDb.getEid(), 0L, null);
                    return Observable.just(actualResult).flatMap(downloadPreviewIfNeeded(rowFromDb, getFileCommand, progressListener));
                }
                return Observable.error(ApiErrors.toApiExceptionIfPossible(error));
            }
        }).compose(new SchedulingTransformer<DownloadResult>());
    }


    /**
     * Returns a step whose output is always the incoming result; when a preview is needed and the
     * command does not ignore previews, it downloads the preview alongside. Bookkeeping order:
     * willUpdatePreview with the row's local state, then didDownloadPreview and finishPreviewSync
     * on success, or abortPreviewSync and finishPreviewSync on error.
     */
    private Func1<? super DownloadResult, Observable<DownloadResult>> downloadPreviewIfNeeded(
            final FileRow rowFromDb,
            final GetFileCommand getFileCommand,
            final ProgressListener progressListener
    ) {
        return new Func1<DownloadResult, Observable<DownloadResult>>() {
            @Override
            public Observable<DownloadResult> call(final DownloadResult originalDownloadResult) {


                if (shouldDownloadPreview(rowFromDb, originalDownloadResult.getEidForPreview()) && !getFileCommand.isIgnorePreview()) {
                    // The preview entry id reported by the original download is the revision that
                    // the preview command requests.
                    final String newestEntryID = originalDownloadResult.getEidForPreview();
                    final PreviewSync syncPreviewHelper = new PreviewSync(getContext(), WelsafenAppObj.getDirDbHelper());
                    syncPreviewHelper.willUpdatePreview(
                            rowFromDb.getPreviewLocalRevEid(),
                            rowFromDb.getLocalTimestamp(),
                            rowFromDb.getLocalCloudTimestamp(),
                            rowFromDb.getPath(),
                            rowFromDb.getLocalUpToDate()
                    );
                    // The preview command and request are built only when this inner Observable is
                    // subscribed, after willUpdatePreview has already run.
                    return Observable.just(syncPreviewHelper).flatMap(new Func1<PreviewSync, Observable<DownloadResult>>() {
                        @Override
                        public Observable<DownloadResult> call(PreviewSync previewSync) {
                            GetFileCommand previewCommand = GetFileCommand.GetFileCommandFactory.pdfPreview(
                                    getFileCommand.getPath(),
                                    getFileCommand.getTargetIsLocal(),
                                    newestEntryID,
                                    getContext());
                            PreviewService previewService = new PreviewService(getContext());
                            return previewService.downloadPreview(null, previewCommand, progressListener);
                        }
                    }).map(new Func1<DownloadResult, DownloadResult>() {
                        @Override
                        public DownloadResult call(DownloadResult previewDownloadResult) {
                            // The preview's own result only supplies the entry id to record; the
                            // original download's result is what flows on.
                            syncPreviewHelper.didDownloadPreview(
                                    previewDownloadResult.getEidForPreview());
                            syncPreviewHelper.finishPreviewSync();

                            return originalDownloadResult;
                        }
                    }).doOnError(new Action1<Throwable>() {
                        @Override
                        public void call(Throwable t) {
                            syncPreviewHelper.abortPreviewSync();
                            syncPreviewHelper.finishPreviewSync();
                        }
                    }).onErrorResumeNext(new Func1<Throwable, Observable<? extends DownloadResult>>() {
                        @Override
                        public Observable<? extends DownloadResult> call(Throwable throwable) {
                            // Only a network ApiIoException fails the whole download; any other
                            // preview error is dropped and the original result is emitted instead.
                            if (throwable instanceof ApiIoException && ((ApiIoException) throwable).isNetworkError()) {
                                return Observable.error(throwable);
                            } else {
                                return Observable.just(originalDownloadResult);
                            }
                        }
                    });
                }
                return Observable.just(originalDownloadResult);

            }
        };
    }

    /**
     * A preview is wanted when the row is previewable and either has no stored preview revision or
     * one that differs from the newest. Example: stored e1 and newest e2 gives true, stored e2 and
     * newest e2 gives false, and no stored revision gives isPreviewable alone.
     */
    private boolean shouldDownloadPreview(FileRow rowFromDb, String newestEntryID) {
        Boolean isPreviewable = PreviewService.isPreviewable(rowFromDb);
        if (rowFromDb.getPreviewLocalRevEid() == null) {
            return isPreviewable;
        } else {
            return isPreviewable && !rowFromDb.getPreviewLocalRevEid().equals(newestEntryID);
        }
    }
}
