/*
 * Holds a file's extension and size as a value object, with equality over both fields and a PDF
 * check.
 */
package com.welsafen.analytics.events.legacy;

public final class FileTypeInfo {
    private String fileExtension;
    private long fileSize;

    public FileTypeInfo(String fileExtension, long fileSize) {
        this.fileExtension = fileExtension;
        this.fileSize = fileSize;
    }

    public boolean equals(Object other) {
        if (!(other instanceof FileTypeInfo)) {
            return false;
        }
        FileTypeInfo fileTypeInfo = (FileTypeInfo) other;
        if (this.fileSize != fileTypeInfo.fileSize || !this.fileExtension.equals(fileTypeInfo.fileExtension)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the fields as 31 times the extension hash plus the size hash, counting a null
        // extension as 0.
        return 31 * (this.fileExtension == null ? 0 : this.fileExtension.hashCode()) + Long.hashCode(this.fileSize);
    }

    public String getFileExtension() {
        return this.fileExtension;
    }

    public long getFileSize() {
        return this.fileSize;
    }

    public boolean isPdf() {
        // The comparison ignores case, so "PDF" and "Pdf" both match, and a null extension returns
        // false.
        return "pdf".equalsIgnoreCase(getFileExtension());
    }
}
