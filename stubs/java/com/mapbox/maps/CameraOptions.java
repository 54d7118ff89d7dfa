// Stand-in for the Mapbox Maps SDK (com.mapbox.maps:android), not served by any registry here.
package com.mapbox.maps;

import com.mapbox.geojson.Point;

/**
 * Holds only centre and zoom; the library also has padding, anchor, bearing and pitch.
 */
public final class CameraOptions {
    private final Point center;
    private final Double zoom;

    private CameraOptions(Point center, Double zoom) {
        this.center = center;
        this.zoom = zoom;
    }

    public Point getCenter() {
        return center;
    }

    public Double getZoom() {
        return zoom;
    }

    public static final class Builder {
        private Point center;
        private Double zoom;

        public Builder center(Point center) {
            this.center = center;
            return this;
        }

        public Builder zoom(Double zoom) {
            this.zoom = zoom;
            return this;
        }

        public CameraOptions build() {
            return new CameraOptions(center, zoom);
        }
    }
}
