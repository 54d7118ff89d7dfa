/*
 * Runs screen-specific setup once a Mapbox style has loaded, passing the map, the screen, a
 * per-screen extra and the loaded style to a static handler. Mode 0, which the first constructor
 * always sets, pairs a MapPreviewActivity with a Radius. Mode 1 pairs an EditLocationFragment with
 * its EditProjectLocationBinding, and any other mode pairs a MapFragment with a
 * MapFragmentBinding. The map preview handler takes the screen first, while the two fragment
 * handlers take the map first.
 */
package com.welsafen.project;

import androidx.fragment.app.Fragment;

import com.welsafen.project.projectlocation.edit.EditLocationFragment;
import com.welsafen.seltaria.dao.Radius;
import com.welsafen.seltaria.ui.map.MapFragment;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.Style;

import app.binding2.EditProjectLocationBinding;

import app.ui.binding3.MapFragmentBinding;

public final class MapStyleLoadedListener implements Style.OnStyleLoaded {

    public final int mode;
    public final Object context;
    public final MapboxMap map;
    public final Object argument;

    public MapStyleLoadedListener(MapPreviewActivity activity, MapboxMap map, Radius radius) {
        this.mode = 0;
        this.context = activity;
        this.map = map;
        this.argument = radius;
    }

    @Override
    public final void onStyleLoaded(Style style) {
        Object context = this.context;
        int mode = this.mode;
        MapboxMap map = this.map;
        Object argument = this.argument;
        switch (mode) {
            case 0:
                MapPreviewActivity.onStyleLoaded((MapPreviewActivity) context, map, (Radius) argument, style);
                return;
            case 1:
                EditLocationFragment.onStyleLoaded(map, (EditLocationFragment) context, (EditProjectLocationBinding) argument, style);
                return;
            default:
                MapFragment.onStyleLoaded(map, (MapFragment) context, (MapFragmentBinding) argument, style);
                return;
        }
    }

    /**
     * Mode 0 here would cast the Fragment context to MapPreviewActivity, so callers pass 1 for the
     * location editor or another non-zero value for the map fragment.
     */
    public MapStyleLoadedListener(MapboxMap map, Fragment context, androidx.viewbinding.ViewBinding argument, int mode) {
        this.mode = mode;
        this.map = map;
        this.context = context;
        this.argument = argument;
    }
}
