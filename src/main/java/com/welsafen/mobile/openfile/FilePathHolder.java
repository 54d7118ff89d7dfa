/*
 * Immutable carrier for one path string, delivered through
 * OpenFileListener.onEvent(FilePathHolder).
 */
package com.welsafen.mobile.openfile;

public final class FilePathHolder {

    private final String path;

    public FilePathHolder(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
