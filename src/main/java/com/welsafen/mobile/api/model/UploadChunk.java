/*
 * Immutable description of one piece of a possibly chunked upload: the file, a chunk index out of
 * a chunk count, the chunk size and identifying strings. The offset and the current chunk's length
 * are computed from the file's length on disk at call time. Instances are made only through
 * UploadChunkBuilder. toBuilder copies every field back, so a caller can derive another chunk by
 * changing a few values.
 */
package com.welsafen.mobile.api.model;

import java.io.File;

public final class UploadChunk {

    /**
     * Zero-based index; chunk 0 starts at offset 0.
     */
    private final int chunk;

    /**
     * A value of 0 or less means the file is sent whole, as isChunked shows.
     */
    private final long chunkSize;

    private final int chunks;

    private final File file;

    private final String id;

    private final String lastAccessedBy;

    private final String localEid;

    private final String path;

    private final String timestamp;

    private final String uploadId;

    public int getChunk() {
        return chunk;
    }

    public long getChunkSize() {
        return chunkSize;
    }

    public int getChunks() {
        return chunks;
    }

    /**
     * Example: for a 5000-byte file with chunkSize 2048, chunks 0 and 1 give 2048, and chunk 2
     * gives min(5000 - 4096, 2048) = 904. When unchunked, the whole length is returned.
     */
    public long getCurrentChunkSize() {
        // The file length is read from disk on every call, so a file that changes between calls
        // changes the result.
        long size = file.length();
        if (!isChunked()) {
            return size;
        }
        long offset = getOffset();
        return Math.min(size - offset, chunkSize);
    }

    public File getFile() {
        return file;
    }

    public String getId() {
        return id;
    }

    public String getLastAccessedBy() {
        return lastAccessedBy;
    }

    public String getLocalEid() {
        return localEid;
    }

    public long getOffset() {
        // Example: chunk 2 with chunkSize 2048 starts at byte 4096.
        return (long) chunk * chunkSize;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        // Always the whole file's length, whatever the chunk.
        return file.length();
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getUploadId() {
        return uploadId;
    }

    public boolean isChunked() {
        return chunkSize > 0;
    }

    public boolean isLastChunk() {
        // Example: with chunks 3, only chunk 2 is last. With chunks 1, chunk 0 is last.
        return chunk == chunks - 1;
    }

    public UploadChunkBuilder toBuilder() {
        // Copies all ten fields, so calling build() on the result gives an equal description.
        return new UploadChunkBuilder()
                .setId(id)
                .setPath(path)
                .setTimestamp(timestamp)
                .setFile(file)
                .setLastAccessedBy(lastAccessedBy)
                .setLocalEid(localEid)
                .setChunks(chunks)
                .setChunkSize(chunkSize)
                .setChunk(chunk)
                .setUploadId(uploadId);
    }

    private UploadChunk(
            String id,
            String path,
            String timestamp,
            File file,
            String lastAccessedBy,
            String localEid,
            int chunks,
            long chunkSize,
            int chunk,
            String uploadId) {
        this.id = id;
        this.path = path;
        this.timestamp = timestamp;
        this.file = file;
        this.lastAccessedBy = lastAccessedBy;
        this.localEid = localEid;
        this.chunks = chunks;
        this.chunkSize = chunkSize;
        this.chunk = chunk;
        this.uploadId = uploadId;
    }

    /**
     * Mutable builder. Unset fields stay null or 0, and build() passes them through without
     * checks.
     */
    public static final class UploadChunkBuilder {

        private int chunk;

        private long chunkSize;

        private int chunks;

        private File file;

        private String id;

        private String lastAccessedBy;

        private String localEid;

        private String path;

        private String timestamp;

        private String uploadId;

        public UploadChunk build() {
            return new UploadChunk(id, path, timestamp, file, lastAccessedBy, localEid, chunks, chunkSize, chunk, uploadId);
        }

        public UploadChunkBuilder setChunk(int chunk) {
            this.chunk = chunk;
            return this;
        }

        public UploadChunkBuilder setChunkSize(long chunkSize) {
            this.chunkSize = chunkSize;
            return this;
        }

        public UploadChunkBuilder setChunks(int chunks) {
            this.chunks = chunks;
            return this;
        }

        public UploadChunkBuilder setFile(File file) {
            this.file = file;
            return this;
        }

        public UploadChunkBuilder setId(String id) {
            this.id = id;
            return this;
        }

        public UploadChunkBuilder setLastAccessedBy(String lastAccessedBy) {
            this.lastAccessedBy = lastAccessedBy;
            return this;
        }

        public UploadChunkBuilder setLocalEid(String localEid) {
            this.localEid = localEid;
            return this;
        }

        public UploadChunkBuilder setPath(String path) {
            this.path = path;
            return this;
        }

        public UploadChunkBuilder setTimestamp(String timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public UploadChunkBuilder setUploadId(String uploadId) {
            this.uploadId = uploadId;
            return this;
        }
    }
}
