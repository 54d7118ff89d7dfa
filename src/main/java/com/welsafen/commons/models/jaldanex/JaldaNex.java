/*
 * Immutable, serializable base record for one file transfer between the device and cloud storage:
 * its cloud location, size, progress, sync status, database id, error text, time added, and the
 * owning user and domain. Subclasses supply the action label and a copy; the base only stores
 * constructor values and returns them through getters.
 */
package com.welsafen.commons.models.jaldanex;

import java.io.Serializable;

public abstract class JaldaNex implements Serializable {
    /**
     * Boxed Long, so unlike the int progress field it can hold null; the getter returns it as
     * stored.
     */
    private final Long addedTimestamp;
    private final String cloudFileName;
    private final String cloudFullPath;
    private final String cloudParentPath;
    private final int currentProgress;
    private final String databaseId;
    private final String domain;
    private final String errorMessage;
    private final FileSyncStatus fileSyncStatus;
    private final Long sizeInBytes;
    private final String username;

    public abstract String getAction();

    @Override // java.lang.Object
    public abstract JaldaNex clone();

    /**
     * Stores each argument unchanged, with no checks; the full path is passed separately rather
     * than built from the parent path and file name.
     */
    public JaldaNex(String cloudParentPath, String cloudFileName, String cloudFullPath, Long sizeInBytes, int currentProgress, FileSyncStatus fileSyncStatus, String databaseId, String errorMessage, Long addedTimestamp, String username, String domain) {
        this.cloudParentPath = cloudParentPath;
        this.cloudFileName = cloudFileName;
        this.cloudFullPath = cloudFullPath;
        this.sizeInBytes = sizeInBytes;
        this.currentProgress = currentProgress;
        this.fileSyncStatus = fileSyncStatus;
        this.databaseId = databaseId;
        this.errorMessage = errorMessage;
        this.addedTimestamp = addedTimestamp;
        this.username = username;
        this.domain = domain;
    }

    public String getCloudParentPath() {
        return this.cloudParentPath;
    }

    public String getCloudFileName() {
        return this.cloudFileName;
    }

    public String getCloudFullPath() {
        return this.cloudFullPath;
    }

    public FileSyncStatus getFileSyncStatus() {
        return this.fileSyncStatus;
    }

    public int getCurrentProgress() {
        return this.currentProgress;
    }

    public Long getSizeInBytes() {
        return this.sizeInBytes;
    }

    public String getDatabaseId() {
        return this.databaseId;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public Long getAddedTimestamp() {
        return this.addedTimestamp;
    }

    public String getUsername() {
        return this.username;
    }

    public String getDomain() {
        return this.domain;
    }
}
