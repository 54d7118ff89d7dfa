/*
 * Groups the four kinds of link Gson reads from an entry's linkedResources object. A link kind is
 * null when its key is absent. FileRowTransformer checks itemDownload and itemPreview for null
 * before building urls.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class LinkedResources implements Serializable {

    @SerializedName("itemContents")
    private ContentsLink itemContents;

    @SerializedName("itemDownload")
    private DownloadLink itemDownload;

    @SerializedName("itemPreview")
    private PreviewLink itemPreview;

    @SerializedName("itemThumbnail")
    private ThumbnailLink itemThumbnail;

    /**
     * The constructor order (preview, download, thumbnail, contents) differs from the field order,
     * but each argument has a distinct type, so a mix-up fails to compile.
     */
    public LinkedResources(PreviewLink itemPreview, DownloadLink itemDownload, ThumbnailLink itemThumbnail, ContentsLink itemContents) {
        this.itemPreview = itemPreview;
        this.itemDownload = itemDownload;
        this.itemThumbnail = itemThumbnail;
        this.itemContents = itemContents;
    }


    public ContentsLink getItemContents() {
        return itemContents;
    }

    public DownloadLink getItemDownload() {
        return itemDownload;
    }

    public PreviewLink getItemPreview() {
        return itemPreview;
    }

    public ThumbnailLink getItemThumbnail() {
        return itemThumbnail;
    }
}
