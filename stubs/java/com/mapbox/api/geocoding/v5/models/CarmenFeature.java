// Stand-in for Mapbox Java's geocoding client (com.mapbox.mapboxsdk:mapbox-sdk-services), not served by any registry here.
package com.mapbox.api.geocoding.v5.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.Point;

public class CarmenFeature {
    @SerializedName("place_name")
    private String placeName;
    @SerializedName("matching_place_name")
    private String matchingPlaceName;
    private JsonObject geometry;

    public String placeName() {
        return placeName;
    }

    public String matchingPlaceName() {
        return matchingPlaceName;
    }

    /** The feature's point; geocoding answers carry points only. */
    public Geometry geometry() {
        if (geometry == null || !"Point".equals(geometry.get("type").getAsString())) return null;
        JsonArray c = geometry.getAsJsonArray("coordinates");
        return Point.fromLngLat(c.get(0).getAsDouble(), c.get(1).getAsDouble());
    }
}
