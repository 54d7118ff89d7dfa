// Stand-in for Mapbox Turf (com.mapbox.mapboxsdk:mapbox-sdk-turf), not served by any registry here.
package com.mapbox.turf;

import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TurfTransformation {
    private static final double EARTH_RADIUS_KM = 6371.0088;

    private TurfTransformation() {
    }

    /** A 64-sided polygon around center, radius in kilometres. */
    public static Polygon circle(Point center, double radius) {
        int steps = 64;
        double lat1 = Math.toRadians(center.latitude());
        double lon1 = Math.toRadians(center.longitude());
        double angular = radius / EARTH_RADIUS_KM;
        List<Point> ring = new ArrayList<>();
        for (int i = 0; i < steps; i++) {
            double bearing = Math.toRadians(i * -360.0 / steps);
            double lat2 = Math.asin(Math.sin(lat1) * Math.cos(angular) + Math.cos(lat1) * Math.sin(angular) * Math.cos(bearing));
            double lon2 = lon1 + Math.atan2(Math.sin(bearing) * Math.sin(angular) * Math.cos(lat1), Math.cos(angular) - Math.sin(lat1) * Math.sin(lat2));
            ring.add(Point.fromLngLat(Math.toDegrees(lon2), Math.toDegrees(lat2)));
        }
        ring.add(ring.get(0));
        return Polygon.fromLngLats(Collections.singletonList(ring));
    }
}
