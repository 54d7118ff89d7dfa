/*
 * Base class for a download reply that wraps a Retrofit response. The body stream and its length
 * come from the wrapped OkHttp body. Subclasses supply the entry id and the last-modified time.
 */
package com.welsafen.mobile.api.model;

import java.io.IOException;
import java.text.ParseException;

import okhttp3.ResponseBody;
import okio.BufferedSource;
import retrofit2.Response;

public abstract class DownloadResponse {

    protected final Response<ResponseBody> response;

    public DownloadResponse(Response<ResponseBody> response) {
        this.response = response;
    }

    public BufferedSource getBufferedSource() throws IOException {
        return response.body().source();
    }

    /**
     * OkHttp reports -1 when the length is unknown. FileDownloader.emitProgress then falls back to
     * the command's size.
     */
    public long getContentLength() {
        return response.body().contentLength();
    }

    public abstract String getEntryId();

    public abstract Long getLastModified() throws ParseException;
}
