/*
 * Holds the Gson-mapped parameters attached to a preview, download, thumbnail or contents link.
 * Every value is kept as a String, as received, including the flags and the w and h entries, so
 * callers must parse any numeric or boolean meaning themselves. None of the fields can change
 * after construction except through Gson's own field writes.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class LinkParameters implements Serializable {
    @SerializedName("preview")
    private String preview;

    @SerializedName("forceDownload")
    private String forceDownload;

    @SerializedName("link_id")
    private String linkId;

    @SerializedName("entryId")
    private String entryId;

    @SerializedName("cb")
    private String cb;

    @SerializedName("thumbNail")
    private String thumbNail;

    @SerializedName("type")
    private String type;

    /**
     * Kept as text rather than a number; w and h are returned unparsed, so an absent key yields
     * null, not zero.
     */
    @SerializedName("w")
    private String w;

    @SerializedName("h")
    private String h;

    @SerializedName("path")
    private String path;

    /**
     * Takes all ten values positionally in this order: preview, forceDownload, linkId, entryId,
     * cb, thumbNail, type, w, h, path. Callers must match this order exactly, because every
     * parameter is a String and a swap would still compile.
     */
    public LinkParameters(String preview, String forceDownload, String linkId, String entryId, String cb, String thumbNail, String type, String w, String h, String path) {
        this.preview = preview;
        this.forceDownload = forceDownload;
        this.linkId = linkId;
        this.entryId = entryId;
        this.cb = cb;
        this.thumbNail = thumbNail;
        this.type = type;
        this.w = w;
        this.h = h;
        this.path = path;
    }

    public String getCb() {
        return cb;
    }

    public String getEntryId() {
        return entryId;
    }

    public String getForceDownload() {
        return forceDownload;
    }

    public String getH() {
        return h;
    }

    public String getLinkId() {
        return linkId;
    }

    public String getPath() {
        return path;
    }

    public String getPreview() {
        return preview;
    }

    public String getThumbNail() {
        return thumbNail;
    }

    public String getType() {
        return type;
    }

    public String getW() {
        return w;
    }
}
