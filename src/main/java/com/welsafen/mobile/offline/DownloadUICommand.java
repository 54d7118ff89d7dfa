/*
 * Carries the rows to download and four flags for one download request, all fixed at construction.
 * Builder collects the same values step by step, and buildUpon turns an existing command back into
 * a Builder, so a caller can change some values and build a new command while the original stays
 * as it was.
 */
package com.welsafen.mobile.offline;

import com.welsafen.mobile.model.FileRow;

import java.util.ArrayList;

/**
 * Parameters of a file download, held by {@link DownloadUICommandViewModel}.
 */
public final class DownloadUICommand {

    final static public String TAG = "DownloadUICommand";
    final public boolean isDownloadToDisk;
    final public ArrayList<FileRow> fileRows;
    /**
     * The three ignore flags are package-private, so only code in this package can read them.
     */
    final boolean ignoreCell;
    final boolean ignoreWifi;
    final boolean ignoreStorageSize;

    public DownloadUICommand(ArrayList<FileRow> fileRows,
                             boolean ignoreCell,
                             boolean ignoreWifi,
                             boolean ignoreStorageSize,
                             boolean isDownloadToDisk) {
        this.fileRows = fileRows;
        this.ignoreCell = ignoreCell;
        this.ignoreWifi = ignoreWifi;
        this.ignoreStorageSize = ignoreStorageSize;
        this.isDownloadToDisk = isDownloadToDisk;
    }

    /**
     * The fileRows list is handed over by reference, not copied, so this command and any command
     * built from the Builder share it, and changes to the list show in both.
     */
    public Builder buildUpon() {
        return new Builder()
                .setFileRows(fileRows)
                .setIgnoreCell(ignoreCell)
                .setIgnoreWifi(ignoreWifi)
                .setIgnoreStorageSize(ignoreStorageSize)
                .setIsDownloadToDisk(isDownloadToDisk);
    }

    public static final class Builder {

        /**
         * Fields left unset build a command with a null list and every flag false, the Java
         * defaults.
         */
        private ArrayList<FileRow> fileRows;
        private boolean ignoreCell;
        private boolean ignoreStorageSize;
        private boolean ignoreWifi;
        private boolean isDownloadToDisk;

        public DownloadUICommand build() {
            // Arguments follow the constructor's order (rows, cell, wifi, storage size, disk),
            // which differs from the order the fields are declared here; swapping two of the
            // booleans would still compile.
            return new DownloadUICommand(fileRows,
                    ignoreCell,
                    ignoreWifi,
                    ignoreStorageSize,
                    isDownloadToDisk);
        }

        public Builder setFileRows(ArrayList<FileRow> fileRows) {
            this.fileRows = fileRows;
            return this;
        }

        public Builder setIgnoreCell(boolean ignoreCell) {
            this.ignoreCell = ignoreCell;
            return this;
        }

        public Builder setIgnoreStorageSize(boolean ignoreStorageSize) {
            this.ignoreStorageSize = ignoreStorageSize;
            return this;
        }

        public Builder setIgnoreWifi(boolean ignoreWifi) {
            this.ignoreWifi = ignoreWifi;
            return this;
        }

        public Builder setIsDownloadToDisk(boolean isDownloadToDisk) {
            this.isDownloadToDisk = isDownloadToDisk;
            return this;
        }
    }
}
