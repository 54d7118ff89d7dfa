/*
 * Describes one request to open a file: the file row, the command used to fetch it, where the
 * request came from, a via string and flags for preview, read-only mode, details and skipped size
 * warnings. The three constructors differ only in whether they take the read-only flag or the two
 * warning flags; whatever is not passed starts as false. showDetails is false at construction and
 * is changed only through its setter. Fields are package-visible so the Parceler wrapper can read
 * and restore them.
 */
package com.welsafen.mobile.openfile;

import com.welsafen.mobile.api.model.GetFileCommand;
import com.welsafen.mobile.model.FileRow;

import org.parceler.Parcel;

@Parcel
public class OpenFileCommand {
    public enum OpenSource {
        OFFLINE, PREVIEW, SEARCH, VERSIONS, FILES, AUTOUPLOAD, RECENTS, RECENTS_SEE_ALL, SHORTCUT
    }

    GetFileCommand getFileCommand;
    FileRow row;
    String via;
    boolean showDetails = false;
    boolean ignoreCellWarning;
    boolean ignoreWifiWarning;
    OpenSource source;

    public boolean isReadOnly() {
        return readOnly;
    }

    boolean ignorePreview;
    boolean readOnly;

    /**
     * Basic form: both warning flags and readOnly start false.
     */
    public OpenFileCommand(FileRow row, GetFileCommand command, boolean ignorePreview, OpenSource source, String via) {
        this.row = row;
        this.getFileCommand = command;
        this.ignorePreview = ignorePreview;
        this.source = source;
        this.via = via;
        ignoreCellWarning = false;
        ignoreWifiWarning = false;
        readOnly = false;
    }

    public OpenFileCommand(FileRow row, GetFileCommand command, boolean ignorePreview, OpenSource source, String via, boolean readOnly) {
        this.row = row;
        this.getFileCommand = command;
        this.ignorePreview = ignorePreview;
        this.source = source;
        this.via = via;
        ignoreCellWarning = false;
        ignoreWifiWarning = false;
        this.readOnly = readOnly;
    }

    /**
     * Form that carries the warning flags over, as the Parceler wrapper does when rebuilding a
     * command; readOnly starts false and is set afterwards by the caller.
     */
    public OpenFileCommand(FileRow row, GetFileCommand command, boolean ignorePreview, OpenSource source, String via, boolean ignoreCellWarning, boolean ignoreWifiWarning) {
        this.row = row;
        this.getFileCommand = command;
        this.ignorePreview = ignorePreview;
        this.source = source;
        this.via = via;
        this.ignoreCellWarning = ignoreCellWarning;
        this.ignoreWifiWarning = ignoreWifiWarning;
        readOnly = false;
    }

    public GetFileCommand getGetFileCommand() {
        return getFileCommand;
    }

    public FileRow getRow() {
        return row;
    }

    public OpenSource getSource() {
        return source;
    }

    public String getVia() {
        return via;
    }

    public boolean isIgnoreCellWarning() {
        return ignoreCellWarning;
    }

    public boolean isIgnorePreview() {
        return ignorePreview;
    }

    public boolean isIgnoreWifiWarning() {
        return ignoreWifiWarning;
    }

    /**
     * These setters let a caller mark a warning as accepted on an existing command instead of
     * building a new one.
     */
    public void setIgnoreCellWarning(boolean ignoreCellWarning) {
        this.ignoreCellWarning = ignoreCellWarning;
    }

    public void setIgnoreWifiWarning(boolean ignoreWifiWarning) {
        this.ignoreWifiWarning = ignoreWifiWarning;
    }

    public void setShowDetails(boolean showDetails) {
        this.showDetails = showDetails;
    }
}
