/*
 * A Gson-mapped download link made of a url and its parameters. FileRowTransformer appends this
 * url to the API base to build both the download and the thumbnail urls.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class DownloadLink implements Serializable {
    @SerializedName("url")
    private String url;
    @SerializedName("data")
    private LinkParameters data;

    public DownloadLink(String url, LinkParameters data) {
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
