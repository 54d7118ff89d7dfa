// Stand-in for Mapbox GeoJSON (com.mapbox.mapboxsdk:mapbox-sdk-geojson), not served by any registry here.
package com.mapbox.geojson;

import java.util.List;

/**
 * Unlike the library's Polygon, this carries no bounding box.
 */
public final class Polygon implements Geometry {
    private final List<List<Point>> coordinates;

    private Polygon(List<List<Point>> coordinates) {
        this.coordinates = coordinates;
    }

    public static Polygon fromLngLats(List<List<Point>> coordinates) {
        return new Polygon(coordinates);
    }

    public List<List<Point>> coordinates() {
        return coordinates;
    }

    @Override
    public String type() {
        return "Polygon";
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Polygon && ((Polygon) o).coordinates.equals(coordinates);
    }

    @Override
    public int hashCode() {
        return coordinates.hashCode();
    }

    @Override
    public String toString() {
        return "Polygon{coordinates=" + coordinates + "}";
    }
}
