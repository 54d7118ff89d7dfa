/*
 * Immutable pair of a location string and a flag. fromFile stores the file path with isLocal true,
 * and fromCloud stores a URL with isLocal false.
 */
package com.welsafen.mobile.preview.media;

import java.io.File;

public final class StreamSource {

    public static StreamSource fromFile(File file) {
        return new StreamSource(file.getPath(), true);
    }

    public static StreamSource fromCloud(String uri) {
        return new StreamSource(uri, false);
    }

    public final String uri;
    public final boolean isLocal;

    public StreamSource(String uri, boolean isLocal) {
        this.uri = uri;
        this.isLocal = isLocal;
    }
}
