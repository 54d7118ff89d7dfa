/*
 * A Gson-mapped link to an item's contents, holding its url, a method string and a parameter
 * object. It is Serializable so it can be stored inside a serialized FileEntry.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ContentsLink implements Serializable {

    /**
     * Maps the JSON key data to a LinkParameters object; it is null when the key is absent.
     */
    @SerializedName("data")
    private LinkParameters data;

    @SerializedName("method")
    private String method;

    @SerializedName("url")
    private String url;

    public ContentsLink(String url, String method, LinkParameters data) {
        this.url = url;
        this.method = method;
        this.data = data;
    }

    /**
     * Returns the parameters exactly as deserialized or constructed; they may be null.
     */
    public LinkParameters getData() {
        return data;
    }

    public String getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }
}
