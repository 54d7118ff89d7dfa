/*
 * Holds one folder's path, display name, File handle, auto-update flag and snapshot timestamp,
 * plus an optional list of direct child FileRow entries. An instance is built either from a name
 * and path, or from a single child row whose parent path is worked out by slicing the child's path
 * string. Equality and hashing use only the path. Two models with the same path but different
 * names or children therefore compare equal and land in the same hash bucket.
 */
package com.welsafen.mobile.model;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class FolderModel{
    private int id;
    private String path;
    private File file;
    private String name;
    private boolean markedForAutoUpdates;
    private Long lastAutoFolderUpdateSnapshot;
    /**
     * Stays null after the public constructor. Only fromChild and setDirectChildFiles set it, so
     * callers must handle null.
     */
    private List<FileRow> directChildFiles;

    public FolderModel(final String name, final String path) {
        this.name = name;
        this.path = path;
        // Path and file are set only here, because no setter exists for either. Later edits
        // through setName leave them unchanged.
        this.file = new File(path);
    }

    /**
     * Derives the parent folder from a child's path. For "/a/b/c.txt" the parent path is "/a/b",
     * the name is "b", and the stored path is "/a/b/" with a trailing slash. A child path with no
     * slash makes lastIndexOf return -1, and substring then throws.
     */
    public static FolderModel fromChild(FileRow child) {
        String childPath = child.getPath();
        String path = childPath.substring(0, childPath.lastIndexOf("/"));
        String name = path.substring(path.lastIndexOf("/") + 1);

        FolderModel folderModel = new FolderModel(name, path + "/");
        ArrayList<FileRow> child_files = new ArrayList<>();
        child_files.add(child);
        folderModel.setDirectChildFiles(child_files);
        return folderModel;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || FolderModel.class != object.getClass()) {
            return false;
        }
        FolderModel folder = (FolderModel) object;
        if (path == null) {
            return folder.path == null;
        } else {
            return path.equals(folder.path);
        }
    }

    public List<FileRow> getDirectChildFiles() {
        return this.directChildFiles;
    }
    public File getFile() {
        return this.file;
    }

    public Long getLastAutoFolderUpdateSnapshot() {
        return this.lastAutoFolderUpdateSnapshot;
    }

    public String getName() {
        return this.name;
    }

    public String getPath() {
        return this.path;
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only the path; a null path hashes to 31.
        return 31 + (path == null ? 0 : path.hashCode());
    }

    public boolean isMarkedForAutoUpdates() {
        return this.markedForAutoUpdates;
    }

    public void setDirectChildFiles(List<FileRow> files) {
        this.directChildFiles = files;
    }

    public void setLastAutoUpdateSnapshotTimestap(Long timestamp) {
        this.lastAutoFolderUpdateSnapshot = timestamp;
    }

    public void setMarkedForAutoUpdates(boolean marked) {
        this.markedForAutoUpdates = marked;
    }
    public void setName(String name) {
        this.name = name;
    }
}
