/*
 * Outcome of one download: whether it ran, the command, the entry id for the preview, the byte
 * count and where the file is. fileLocation and startedTime can be set after construction; the
 * other fields are fixed.
 */
package com.welsafen.mobile.api.model;

public final class DownloadResult {

    /**
     * FileDownloader.download fills this from DownloadResponse.getContentLength(). It can
     * therefore be -1 when the server sent no length.
     */
    private long bytesDownloaded;

    private final GetFileCommand getFileCommand;

    private final String eidForPreview;

    private String fileLocation;

    /**
     * Stays null until setStartedTime is called, because no constructor argument sets it.
     */
    private Long startedTime = null;

    private final boolean wasDownloaded;

    public DownloadResult(boolean wasDownloaded, GetFileCommand getFileCommand, String eidForPreview, long bytesDownloaded, String fileLocation) {
        this.wasDownloaded = wasDownloaded;
        this.getFileCommand = getFileCommand;
        this.eidForPreview = eidForPreview;
        this.bytesDownloaded = bytesDownloaded;
        this.fileLocation = fileLocation;
    }

    public long getBytesDownloaded() {
        return bytesDownloaded;
    }

    public GetFileCommand getCommand() {
        return getFileCommand;
    }

    public String getEidForPreview() {
        return eidForPreview;
    }

    public String getFileLocation() {
        return fileLocation;
    }

    public Long getStartedTime() {
        return startedTime;
    }

    public boolean getWasDownloaded() {
        return wasDownloaded;
    }

    public void setFileLocation(String fileLocation) {
        this.fileLocation = fileLocation;
    }

    public void setStartedTime(Long startedTime) {
        this.startedTime = startedTime;
    }
}
