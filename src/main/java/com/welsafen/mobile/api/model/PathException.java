/*
 * ApiIoException that carries another exception's code and message plus the path involved. Only
 * those two values are handed to the superclass.
 */
package com.welsafen.mobile.api.model;

import com.welsafen.commons.exeptions.ApiIoException;

public final class PathException extends ApiIoException {
    private final String path;

    public PathException(ApiIoException x, String path) {
        super(x.getCode(), x.getMessage());
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
