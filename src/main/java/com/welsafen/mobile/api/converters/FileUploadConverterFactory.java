/*
 * Streams one chunk of a local file as an OkHttp request body for an UploadChunk parameter, and
 * posts upload events on the default EventBus while doing so. The converter only wraps the chunk;
 * the file is opened and read later, when OkHttp calls writeTo. writeTo copies up to
 * getCurrentChunkSize bytes starting at getOffset, in 2048-byte segments. It posts a PathHolder at
 * the first segment and a ChunkProgressEvent each time the whole-file percentage rises.
 */
package com.welsafen.mobile.api.converters;

import com.welsafen.mobile.api.model.UploadChunk;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.scheduler.autoupload.PathHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Converter;
import retrofit2.Retrofit;

import app.files.FileTypes;
import app.sync.state.ChunkProgressEvent;

public final class FileUploadConverterFactory extends Converter.Factory {

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        if (UploadChunk.class.equals(type)) {
            return new FileUploadRequestConverter();
        }

        return null;
    }

    public static final class FileUploadRequestBody extends RequestBody {
        private final static int SEGMENT_SIZE = 2048;

        private final UploadChunk request;

        private boolean cachingRun = true;
        /**
         * startIndicator is a field, so only the first writeTo on a given body posts the
         * PathHolder and seeds lastInd. A later write of the same body leaves lastInd at 0 and
         * posts progress at its first segment.
         */
        private boolean startIndicator = true;

        private FileUploadRequestBody(UploadChunk request) {
            this.request = request;
        }

        @Override
        public long contentLength() {
            // Reports the chunk size, not the file size, matching the most bytes writeTo copies.
            return request.getCurrentChunkSize();
        }

        @Override
        public MediaType contentType() {
            File file = request.getFile();
            String fileName = file.getName();
            String mimeType = FileTypes.getMimeType(fileName);

            return MediaType.parse(mimeType);
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            Source source = null;

            try {
                InputStream fileStream = new FileInputStream(request.getFile());
                long offset = request.getOffset();
                AppUtils.skip(fileStream, offset);

                source = Okio.source(fileStream);

                long size = request.getCurrentChunkSize();
                long totalFileSize = request.getSize();
                long read = 0;
                int lastInd = 0;

                while (read < size) {
                    // Caps each read at 2048 bytes or at what remains of the chunk; a 5000-byte
                    // chunk is read as 2048, 2048 and 904.
                    long toRead = Math.min(SEGMENT_SIZE, size - read);
                    long readNow = source.read(sink.buffer(), toRead);
                    // End of file stops the loop even when fewer than size bytes have been copied.
                    if (readNow == -1) {
                        break;
                    }

                    read += readNow;
                    sink.flush();
                    long totalUploaded = offset + read;
                    // Truncated percentage of the whole file: offset 4096 plus 2048 read, out of
                    // 10000, gives 61. A totalFileSize of zero would make this long division throw
                    // ArithmeticException.
                    int curInd = (int) (100 * totalUploaded / totalFileSize);

                    if (startIndicator) {
                        EventBus.getDefault().post(new PathHolder(request.getPath()));
                        lastInd = curInd;
                        startIndicator = false;
                    }

                    // Progress is posted only when the whole percentage grows.
                    if (curInd > lastInd) {
                        EventBus.getDefault().post(new ChunkProgressEvent(request.getId(), totalUploaded, totalFileSize, request.getPath(), curInd));
                        lastInd = curInd;
                    }
                }

                cachingRun = false;
            } finally {
                Util.closeQuietly(source);
            }
        }


    }

    public static final class FileUploadRequestConverter implements Converter<UploadChunk, RequestBody> {

        private FileUploadRequestConverter() {
        }

        @Override
        public RequestBody convert(UploadChunk value) throws IOException {
            return new FileUploadRequestBody(value);
        }
    }
}
