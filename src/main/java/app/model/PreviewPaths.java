/*
 * Holds the Gson-mapped preview resource paths of an entry. All four values stay as strings;
 * pngPageCount in particular is text and must be parsed before use as a number.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PreviewPaths implements Serializable {
    @SerializedName("flashPath")
    private String flashPath;
    @SerializedName("pngPath")
    private String pngPath;
    @SerializedName("jsonPath")
    private String jsonPath;
    /**
     * A String, not an int: a missing key gives null, and a non-numeric value is kept as is
     * instead of failing deserialization.
     */
    @SerializedName("pngPageCount")
    private String pngPageCount;

    public PreviewPaths(String flashPath, String pngPath, String jsonPath, String pngPageCount) {
        this.flashPath = flashPath;
        this.pngPath = pngPath;
        this.jsonPath = jsonPath;
        this.pngPageCount = pngPageCount;
    }

    public String getFlashPath() {
        return flashPath;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public String getPngPageCount() {
        return pngPageCount;
    }

    public String getPngPath() {
        return pngPath;
    }
}
