/*
 * A Gson-mapped preview link with a url and its parameters. FileRowTransformer joins the url to
 * the API base to form a row's preview url.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PreviewLink implements Serializable {
    @SerializedName("url")
    private String url;
    @SerializedName("data")
    private LinkParameters data;

    public PreviewLink(String url, LinkParameters data) {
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
