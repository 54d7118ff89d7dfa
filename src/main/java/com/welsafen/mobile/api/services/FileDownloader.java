/*
 * Writes a successful download response body to a file as a stream step and reports whole-percent
 * progress to a listener on the main thread. call checks the response, then writeToFile copies the
 * body in 2 KB reads. Each read passes through emitProgress, which posts a callback only when the
 * integer percentage changes. notifyProgress is the public hook that hands a progress value to the
 * listener.
 */
package com.welsafen.mobile.api.services;

import com.welsafen.mobile.api.model.CallbackRunnable;
import com.welsafen.mobile.api.model.FileProgress;
import com.welsafen.mobile.sync.ProgressListener;
import com.welsafen.mobile.utils.IoUtils;
import com.welsafen.mobile.utils.MainThreadHandler;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;
import rx.exceptions.Exceptions;
import rx.functions.Func1;

public final class FileDownloader implements Func1<Response<ResponseBody>, Void> {
  private final ProgressListener listener;
  private final File destinationFile;
  private final MainThreadHandler mainThreadHandler;
  /**
   * Starts below any real percentage so the first read always posts progress.
   */
  private int latelyEmittedPercentage = -1;

  public FileDownloader(MainThreadHandler mainThreadHandler, ProgressListener listener, File destinationFile) {
    this.mainThreadHandler = mainThreadHandler;
    this.listener = listener;
    this.destinationFile = destinationFile;
  }

  private void dispatchProgress(long current, long total) {
    listener.onProgressUpdate(new FileProgress(current, total, null));
  }

  public static void notifyProgress(FileDownloader downloader, long current, long total) {
    downloader.dispatchProgress(current, total);
  }

  private void emitProgress(long current, long total) {
    if (listener != null) {
      // Integer percentage of bytes read so far, for example 512000 of 1024000 bytes gives 50. A
      // repeat of the last posted value is dropped below.
      int percentage = (int) (100 * current / total);
      if (latelyEmittedPercentage != percentage) {
        // Progress is posted to the main thread instead of being delivered on the reading thread,
        // and the percentage is recorded when posting.
        mainThreadHandler.post(new CallbackRunnable(1, current, total, this));
        latelyEmittedPercentage = percentage;
      }
    }
  }

  private void writeToFile(BufferedSource source, long total) throws IOException {
    long downloadedBytes = 0;
    BufferedSink bufferedSink = null;
    try {
      // Parent folders are created first so that opening the sink does not fail on a new path.
      if (!destinationFile.getParentFile().exists()) {
        destinationFile.getParentFile().mkdirs();
      }
      bufferedSink = Okio.buffer(Okio.sink(destinationFile));

      long bytesRead;
      // Reads up to 2048 bytes straight into the sink's buffer until the source returns -1 at end
      // of stream. Flushing after each read pushes those bytes to the file.
      while ((bytesRead = source.read(bufferedSink.buffer(), 2 * 1024)) != -1) {
        downloadedBytes += bytesRead;
        emitProgress(downloadedBytes, total);
        bufferedSink.flush();
      }
    } finally {
      // The source and the sink are closed even if writing fails.
      IoUtils.nullSafeCloseQuietly(source);
      IoUtils.nullSafeCloseQuietly(bufferedSink);
    }
  }

  @Override
  public Void call(Response<ResponseBody> response) {
    if (response.errorBody() != null) {
      // Exceptions.propagate always throws, so a response with an error body never writes to the
      // file.
      Exceptions.propagate(new HttpException(response));
    }
    try {
      ResponseBody body = response.body();
      writeToFile(body.source(), body.contentLength());
    } catch (IOException exception) {
      // IO failures are rethrown unchecked so the stream ends with an error.
      Exceptions.propagate(exception);
    }
    return null;
  }

}
