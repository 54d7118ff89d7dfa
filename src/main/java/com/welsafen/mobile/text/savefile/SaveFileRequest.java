/*
 * Value holder for one save request: the text to write, a long count named skipped, the source
 * file path and the destination path. There are no setters, so every getter returns what the
 * constructor was given.
 */
package com.welsafen.mobile.text.savefile;

public final class SaveFileRequest {
    private String destPath, filePath, text;
    private long skipped;

    public SaveFileRequest(String text, long skipped, String filePath, String destPath) {
        this.text = text;
        this.skipped = skipped;
        this.filePath = filePath;
        this.destPath = destPath;
    }

    public String getDestPath() {
        return destPath;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getSkipped() {
        return skipped;
    }

    public String getText() {
        return text;
    }
}
