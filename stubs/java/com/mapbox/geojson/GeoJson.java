// Stand-in for Mapbox GeoJSON (com.mapbox.mapboxsdk:mapbox-sdk-geojson), not served by any registry here.
package com.mapbox.geojson;

import java.io.Serializable;

public interface GeoJson extends Serializable {
    String type();
}
