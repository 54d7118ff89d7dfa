// Stand-in for Mapbox GeoJSON (com.mapbox.mapboxsdk:mapbox-sdk-geojson), not served by any registry here.
package com.mapbox.geojson;

public interface Geometry extends GeoJson {
}
