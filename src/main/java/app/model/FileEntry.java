/*
 * A Gson-mapped file or folder entry as it appears in the JSON, including its nested contents and
 * self links. FileRowTransformer reads it to build FileRow values. It uses the type field to
 * decide whether an entry is a folder, and the _self links to form the preview, download and
 * thumbnail urls. It is Serializable along with every nested type, so a whole entry tree can be
 * serialized at once.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class FileEntry implements Serializable {
    @SerializedName("path")
    private String path;
    @SerializedName("id")
    private String id;
    /**
     * The transformer marks an entry as a folder only when this is exactly "folder"; any other
     * value, including a different case, counts as a file.
     */
    @SerializedName("type")
    private String type;
    @SerializedName("name")
    private String name;
    @SerializedName("permission")
    private String permission;
    /**
     * Holds the child entries when this entry is a folder listing. Each child is itself a
     * FileEntry, but the transformer reads only one level of them.
     */
    @SerializedName("contents")
    private FolderContents contents;
    @SerializedName("lastModified")
    private long lastModified;
    @SerializedName("hasSubfolders")
    private boolean hasSubfolders;
    /**
     * Mapped from the JSON key _self. It leads through linkedResources to the download, preview,
     * thumbnail and contents links.
     */
    @SerializedName("_self")
    private SelfLinks self;
    @SerializedName("entryId")
    private String entryId;
    @SerializedName("mimeType")
    private String mimeType;
    @SerializedName("size")
    private long size;
    @SerializedName("landscape")
    private boolean landscape;
    @SerializedName("preview")
    private PreviewPaths preview;
    /**
     * This field and minAccessLevel are not constructor parameters. They get values only when Gson
     * fills them from JSON; an entry built with the constructor keeps false and null here.
     */
    @SerializedName("isSensitive")
    private boolean isSensitive;
    @SerializedName("minAccessLevel")
    private String minAccessLevel;

    /**
     * Takes fourteen of the sixteen fields. isSensitive and minAccessLevel are left at their
     * defaults of false and null.
     */
    public FileEntry(String path, String id, String type, String name, String permission, FolderContents contents, long lastModified, boolean hasSubfolders, SelfLinks self, String entryId, String mimeType, long size, boolean landscape, PreviewPaths preview) {
        this.path = path;
        this.id = id;
        this.type = type;
        this.name = name;
        this.permission = permission;
        this.contents = contents;
        this.lastModified = lastModified;
        this.hasSubfolders = hasSubfolders;
        this.self = self;
        this.entryId = entryId;
        this.mimeType = mimeType;
        this.size = size;
        this.landscape = landscape;
        this.preview = preview;
    }

    public FolderContents getContents() {
        return contents;
    }

    public String getEntryId() {
        return entryId;
    }

    public String getId() {
        return id;
    }

    public long getLastModified() {
        return lastModified;
    }

    public String getMimeType() {
        return mimeType;
    }

    /**
     * Returns null unless the entry came from JSON that included minAccessLevel.
     */
    public String getMinAccessLevel() {
        return minAccessLevel;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getPermission() {
        return permission;
    }

    public PreviewPaths getPreview() {
        return preview;
    }

    public SelfLinks getSelf() {
        return self;
    }

    public long getSize() {
        return size;
    }

    public String getType() {
        return type;
    }

    public boolean isHasSubfolders() {
        return hasSubfolders;
    }

    public boolean isLandscape() {
        return landscape;
    }

    public boolean isSensitive() {
        return isSensitive;
    }
}
