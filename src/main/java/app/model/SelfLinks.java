/*
 * Wraps the linkedResources object found under an entry's _self key. The transformer passes it
 * through to reach the download and preview links.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class SelfLinks implements Serializable {
    @SerializedName("linkedResources")
    private LinkedResources linkedResources;
    public SelfLinks(LinkedResources linkedResources) {
        this.linkedResources = linkedResources;
    }
    public LinkedResources getLinkedResources() {
        return linkedResources;
    }
}
