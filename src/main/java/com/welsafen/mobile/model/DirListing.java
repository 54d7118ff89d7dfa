/*
 * Pairs one directory's own row with the rows listed under it, storing both references exactly as
 * passed, without copying or checking them.
 */
package com.welsafen.mobile.model;

import java.util.ArrayList;

public final class DirListing {

    private FileRow dir;
    private ArrayList<FileRow> files;

    public DirListing(FileRow dir, ArrayList<FileRow> files) {
        this.dir = dir;
        this.files = files;
    }

    public FileRow getDir() {
        return dir;
    }

    public ArrayList<FileRow> getFiles() {
        return files;
    }
}
