/*
 * Records whether an activity-stream item has a thumbnail and a preview; fromJson sets each flag
 * purely from whether its key is present, whatever the key holds.
 */
package com.welsafen.mobile.api.model.activitystream;

import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class LinkedResources {

  boolean hasThumbnail;

  boolean hasPreview;

  public LinkedResources() {
  }

  public LinkedResources(boolean hasThumbnail, boolean hasPreview) {
    this.hasThumbnail = hasThumbnail;
    this.hasPreview = hasPreview;
  }

  public static LinkedResources fromJson(JSONObject object) {
    return new LinkedResources(
        object.has("itemThumbnail"),
        object.has("itemPreview")
    );
  }

  public void setHasThumbnail(boolean hasThumbnail) {
    this.hasThumbnail = hasThumbnail;
  }

}
