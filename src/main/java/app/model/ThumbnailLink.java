package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A Gson-mapped thumbnail link from the itemThumbnail key, with a url and its parameters, kept
 * Serializable like the rest of the entry tree.
 */
public final class ThumbnailLink implements Serializable {
    @SerializedName("url")
    private String url;
    @SerializedName("data")
    private LinkParameters data;

    public ThumbnailLink(String url, LinkParameters data) {
        this.url = url;
        this.data = data;
    }

    public LinkParameters getData() {
        return data;
    }

    public String getUrl() {
        return url;
    }
}
