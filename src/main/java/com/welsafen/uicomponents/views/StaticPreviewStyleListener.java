/*
 * Waits for a Mapbox map style to finish loading. It then passes the stored polygon, map, point
 * list and coordinate options, along with the loaded style, to
 * MapboxStaticPreview.updatePolygonAndCamera.
 */
package com.welsafen.uicomponents.views;

import app.geo.Coordinates;

import com.mapbox.geojson.Polygon;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.Style;

import java.util.List;

public final class StaticPreviewStyleListener implements Style.OnStyleLoaded {
    public final Polygon polygon;
    public final MapboxMap map;
    public final List points;
    public final Coordinates options;

    public StaticPreviewStyleListener(MapboxMap map, Polygon polygon, List points, Coordinates options) {
        this.polygon = polygon;
        this.map = map;
        this.points = points;
        this.options = options;
    }

    /**
     * The style passed in is the one that just finished loading; the four stored values are
     * forwarded unchanged.
     */
    @Override
    public final void onStyleLoaded(Style style) {
        MapboxStaticPreview.updatePolygonAndCamera(this.polygon, this.map, this.points, this.options, style);
    }
}
