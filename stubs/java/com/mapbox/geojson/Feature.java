// Stand-in for Mapbox GeoJSON (com.mapbox.mapboxsdk:mapbox-sdk-geojson), not served by any registry here.
package com.mapbox.geojson;

public final class Feature implements GeoJson {
    private final Geometry geometry;

    private Feature(Geometry geometry) {
        this.geometry = geometry;
    }

    public static Feature fromGeometry(Geometry geometry) {
        return new Feature(geometry);
    }

    public Geometry geometry() {
        return geometry;
    }

    @Override
    public String type() {
        return "Feature";
    }
}
