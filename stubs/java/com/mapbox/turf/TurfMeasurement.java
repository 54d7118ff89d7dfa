// Stand-in for Mapbox Turf (com.mapbox.mapboxsdk:mapbox-sdk-turf), not served by any registry here.
package com.mapbox.turf;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;

import java.util.List;

public final class TurfMeasurement {
    private TurfMeasurement() {
    }

    /** The centre of the feature's bounding box, as a point feature. */
    public static Feature center(Feature feature) {
        Geometry geometry = feature.geometry();
        if (geometry instanceof Point) return Feature.fromGeometry(geometry);
        double west = Double.POSITIVE_INFINITY, south = Double.POSITIVE_INFINITY, east = Double.NEGATIVE_INFINITY, north = Double.NEGATIVE_INFINITY;
        for (List<Point> ring : ((Polygon) geometry).coordinates()) {
            for (Point p : ring) {
                west = Math.min(west, p.longitude());
                east = Math.max(east, p.longitude());
                south = Math.min(south, p.latitude());
                north = Math.max(north, p.latitude());
            }
        }
        return Feature.fromGeometry(Point.fromLngLat((west + east) / 2, (south + north) / 2));
    }
}
