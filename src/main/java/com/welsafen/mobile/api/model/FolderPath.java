/*
 * Value object for a folder path string; equality and hash depend only on that string, including
 * null. Two instances with equal paths are therefore interchangeable as map keys or set entries.
 */
package com.welsafen.mobile.api.model;

import java.util.Objects;

public final class FolderPath {
    private final String folderPath;

    public FolderPath(String folderPath) {
        this.folderPath = folderPath;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FolderPath that = (FolderPath) o;
        return Objects.equals(folderPath, that.folderPath);
    }

    @Override
    public int hashCode() {
        return folderPath != null ? folderPath.hashCode() : 0;
    }

    public String getPath() {
        return folderPath;
    }
}
