// Stand-in for Mapbox Java's geocoding client (com.mapbox.mapboxsdk:mapbox-sdk-services), not served by any registry here.
package com.mapbox.api.geocoding.v5.models;

import java.util.Collections;
import java.util.List;

public class GeocodingResponse {
    private List<CarmenFeature> features;

    public List<CarmenFeature> features() {
        return features == null ? Collections.emptyList() : features;
    }
}
