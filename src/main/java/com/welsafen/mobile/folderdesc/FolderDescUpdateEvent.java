/*
 * Immutable record of one description update for a folder path, carrying the description that was
 * sent and the failure, if any. FolderDescDialogManager posts it with a null exception on success.
 */
package com.welsafen.mobile.folderdesc;

/**
 * Event broadcasted by FolderDescController on success/failure of update desc API.
 */
public final class FolderDescUpdateEvent {

    private final String path;
    private final String description;
    private final Throwable apiException;

    public FolderDescUpdateEvent(String path, String description, Throwable apiException) {
        this.path = path;
        this.description = description;
        this.apiException = apiException;
    }

    public String getDescription() {
        return description;
    }

    public Throwable getException() {
        return apiException;
    }

    public String getPath() {
        return path;
    }
}
