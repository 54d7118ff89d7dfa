/*
 * Value holder for one load request: a page number, a file path and a flag for whether the file is
 * new. The values are set in the constructor and read back only through getters.
 */
package com.welsafen.mobile.text.loadfile;

public final class LoadFileRequest {
    private final boolean isNew;
    private int page;
    private String path;

    public LoadFileRequest(int page, String file, boolean isNew) {
        this.page = page;
        this.path = file;
        this.isNew = isNew;
    }

    public int getPage() {
        return page;
    }

    public String getPath() {
        return path;
    }

    public boolean isNew() {
        return isNew;
    }
}
