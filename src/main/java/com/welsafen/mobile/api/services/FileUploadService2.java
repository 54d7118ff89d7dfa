/*
 * Uploads a local file and returns the server's conflict metadata for it. postFile sends files
 * under 10 MiB in one request. Larger files go through combinedChunkedCall, which sends chunk
 * zero, reads the upload id from its response header, then sends the remaining chunks one after
 * another with that id. Each chunk request retries IO errors after a fixed delay. The result is
 * normalised, checked for an API error and turned into ConflictInfo from the headers. It runs on
 * the provider's single thread and is observed on the main thread. The public static helpers
 * forward to the matching private methods.
 */
package com.welsafen.mobile.api.services;

import android.content.Context;

import com.welsafen.mobile.api.model.ConflictInfo;
import com.welsafen.mobile.api.model.UploadChunk;
import com.welsafen.mobile.api.retrofit.FileApi;
import com.welsafen.mobile.api.retrofit.FileServiceProvider;
import com.welsafen.mobile.common.model.LegacyUserProvider;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.commons.exeptions.ApiIoException;

import app.api.errors.ApiErrors;
import app.terms.model.UserPrefsFacade;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;

import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.OnErrorThrowable;

public final class FileUploadService2 extends BaseService {

  /**
   * 10 MiB, used both as the size threshold for chunked upload and as the size of each chunk.
   */
  private static final int CHUNK_SIZE = 10 * 1024 * 1024;
  private final SchedulerProvider schedulerProvider;

  public FileUploadService2(Context context, SchedulerProvider schedulerProvider) {
    super(context);
    this.schedulerProvider = schedulerProvider;
  }

  private Observable<Response<Void>> chunkCall(UploadChunk builder) {
    // Chunk indexes are zero-based internally but sent one-based, so index 0 goes out as chunk 1.
    int chunk = builder.getChunk() + 1;
    boolean isLastChunk = builder.isLastChunk();

    // Each chunk request resubscribes on failure under the policy in applyRetryDelay.
    return FileServiceProvider.getInstance().getService()
            .postFileChunk(FileApi.FileUrls.getContentChunkedUrl(builder.getPath()),
                    builder.getTimestamp(), builder.getLastAccessedBy(), builder.getUploadId(),
                    chunk, isLastChunk, builder.getLocalEid(), Collections.emptyMap(), builder)
            .retryWhen(attempts -> applyRetryDelay(attempts));
  }

  // The first chunk yields the upload id that the remaining chunks are sent with
  private Observable<Response<Void>> combinedChunkedCall(UploadChunk chunkBuilder) {
    // The chunk count is the file length divided by the chunk size, rounded up. A 25 MiB file
    // gives (25 + 10 - 1) / 10 = 3 chunks, indexes 0 to 2.
    chunkBuilder = chunkBuilder.toBuilder()
            .setChunkSize(CHUNK_SIZE)
            .setChunks((int) ((chunkBuilder.getFile().length() + CHUNK_SIZE - 1) / CHUNK_SIZE))
            .setChunk(0)
            .build();

    final UploadChunk firstChunk = chunkBuilder;
    // The remaining chunks start only after the first response yields the upload id. With a single
    // chunk, as for a file of exactly 10 MiB, the range is empty and the first response is emitted
    // instead. last keeps only the final chunk's response.
    return chunkCall(chunkBuilder)
            .flatMap(response -> ((Observable<Response<Void>>) uploadRemainingChunks(this, firstChunk,
                    readUploadId(response))).defaultIfEmpty(response))
            .last();
  }

  private static Response normalizeResponse(Response responseBody) {
    // A successful response gets an empty JSON body but keeps the same raw response, so status and
    // headers survive. A failed one keeps its error body.
    if (responseBody.isSuccessful()) {
      return Response.success(new JSONObject(), responseBody.raw());
    }
    return Response.error(responseBody.errorBody(), responseBody.raw());
  }

  private static Observable checkPostFileResponse(Response response) {
    // If ApiErrors reads an API error from the response, the stream becomes that error; otherwise
    // the response passes on.
    ApiIoException error = ApiErrors.getApiErrorFromResponse(response);
    if (error != null) {
      return Observable.error(error);
    }
    return Observable.just(response);
  }

  public static Response normalizeResponseBody(Response responseBody) {
    return normalizeResponse(responseBody);
  }

  public static Observable checkPostFileResponseBody(Response response) {
    return checkPostFileResponse(response);
  }

  private ConflictInfo buildFileMetadataBody(Response response) {
    Headers headers = response.headers();
    String lastModifiedHeader = headers.get("Last-Modified");
    // A missing Last-Modified header gives timestamp 0. Otherwise the header date is converted to
    // epoch using the app context.
    long lastModifiedTimestamp = lastModifiedHeader == null ? 0 : AppUtils.getFullDateInEpoch(lastModifiedHeader, getContext());

    return new ConflictInfo(response.code(), headers.get("ETag"), lastModifiedTimestamp, headers.get(
            "X-Conflict-Resolution-Path"));
  }

  public static ConflictInfo buildFileMetadata(FileUploadService2 service, Response response) {
    return service.buildFileMetadataBody(response);
  }

  private static Integer retryOnIoError(Throwable throwable, Integer attempts) {
    // attempts comes from the 0 to 3 range in applyRetryDelay, so an IOException is retried on
    // attempts 0, 1 and 2. The fourth failure, or any non-IO error, is thrown and ends the
    // retries.
    if (attempts < 3 && throwable instanceof IOException) {
      return attempts;
    }
    throw OnErrorThrowable.from(throwable);
  }

  public static Integer retryOnIoErrorBody(Throwable throwable, Integer attempts) {
    return retryOnIoError(throwable, attempts);
  }

  public static Observable delayBeforeRetryBody(Integer attempts) {
    return delayBeforeRetry(attempts);
  }

  private static Observable delayBeforeRetry(Integer attempts) {
    // Every retry waits the same 3333 ms whatever the attempt number.
    return Observable.timer(3333L, TimeUnit.MILLISECONDS);
  }

  private static Observable applyRetryDelay(Observable observable) {
    // Pairs each failure with an attempt number. The timer's emission triggers the resubscribe,
    // and an exception thrown in the zip function ends the retry stream with an error.
    return observable
            .zipWith(Observable.range(0, 4), (throwable, attempt) -> retryOnIoError((Throwable) throwable, (Integer) attempt))
            .flatMap(attempts -> delayBeforeRetry((Integer) attempts));
  }

  public static Observable applyRetryDelayBody(Observable attemptsObservable) {
    return applyRetryDelay(attemptsObservable);
  }

  private static String extractUploadId(Response response) {
    // A failed chunk response stops the upload with an HttpException before any header is read.
    // The id is null if the header is absent.
    if (!response.isSuccessful()) {
      throw OnErrorThrowable.from(new HttpException(response));
    }
    Headers headers = response.headers();
    return headers.get("X-Welsafen-Upload-Id");
  }

  public static String readUploadId(Response response) {
    return extractUploadId(response);
  }

  private Observable uploadChunkBody(UploadChunk chunkBuilder, String id, Integer chunkIndex) {
    // Each remaining chunk reuses the first chunk's description, with only the upload id and index
    // replaced.
    chunkBuilder = chunkBuilder.toBuilder()
            .setUploadId(id)
            .setChunk(chunkIndex)
            .build();
    return chunkCall(chunkBuilder);
  }

  public static Observable uploadChunk(FileUploadService2 service, UploadChunk chunkBuilder, String id, Integer chunkIndex) {
    return service.uploadChunkBody(chunkBuilder, id, chunkIndex);
  }

  private Observable uploadRemainingChunksBody(UploadChunk chunkBuilder, String id) {
    // Indexes run from 1 to chunks - 1, for example 1 and 2 for three chunks. concatMap sends them
    // strictly in order, starting each after the previous one completes.
    return Observable
            .range(1, chunkBuilder.getChunks() - 1)
            .concatMap(chunkIndex -> uploadChunk(this, chunkBuilder, id, chunkIndex));
  }

  public static Observable uploadRemainingChunks(FileUploadService2 service, UploadChunk chunkBuilder, String id) {
    return service.uploadRemainingChunksBody(chunkBuilder, id);
  }

  public Observable<ConflictInfo> postFile(String baseUrl, String directory, String filename, File file, String eTag) {

    // The current user's name is sent as the last-accessed value.
    UserPrefsFacade client = new LegacyUserProvider(getContext()).get();

    String filenameEncoded = filename;
    UploadChunk chunkBuilder = new UploadChunk.UploadChunkBuilder()
            .setId(baseUrl)
            .setPath(directory + "/" + filenameEncoded)
            .setFile(file)
            .setLocalEid(eTag)
            .setTimestamp(AppUtils.getDateInGMT(file.lastModified()))
            .setLastAccessedBy(client.getUsername(""))
            .build();

    Observable observable;
    // The single-request path has no retry and no normalisation. A file of exactly CHUNK_SIZE
    // bytes goes down the chunked path.
    if (file.length() < CHUNK_SIZE) {
      observable = FileServiceProvider.getInstance().getService()
              .postFile(FileApi.FileUrls.getContentUrl(chunkBuilder.getPath()), chunkBuilder.getTimestamp(),
                      chunkBuilder.getLastAccessedBy(), chunkBuilder.getLocalEid(),
                      Collections.emptyMap(), chunkBuilder);
    } else {
      observable = combinedChunkedCall(chunkBuilder).map(response -> normalizeResponse(response));
    }

    // Work runs on the single-thread scheduler and results arrive on the main thread.
    // ErrorHandlingTransformer is applied last.
    return observable
            .flatMap(response -> checkPostFileResponse((Response) response))
            .map(response -> buildFileMetadata(this, (Response) response))
            .subscribeOn(schedulerProvider.provideSingleThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(new ErrorHandlingTransformer());
  }
}
