/*
 * Forwards clicks on the map screen to MapFragment, where the constructor's action code picks
 * onBackClicked$lambda$1, openGeocodeSearch$lambda$3, onFilePickerClicked$lambda$4,
 * onCenterOnUserClicked$lambda$5 or onTimeFrameClicked$lambda$6, passing the fragment and the
 * view.
 */
package com.welsafen.seltaria.ui.map;

import android.view.View;

public final class MapClickListener implements View.OnClickListener {
    public final int action;
    public final MapFragment fragment;

    public MapClickListener(MapFragment mapFragment, int i) {
        this.action = i;
        this.fragment = mapFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        MapFragment mapFragment = this.fragment;
        // Codes 0 to 3 follow the order of those handlers; 4 and any other unlisted value fall to
        // onTimeFrameClicked$lambda$6.
        switch (i) {
            case 0:
                MapFragment.onBackClicked$lambda$1(mapFragment, view);
                return;
            case 1:
                MapFragment.openGeocodeSearch$lambda$3(mapFragment, view);
                return;
            case 2:
                MapFragment.onFilePickerClicked$lambda$4(mapFragment, view);
                return;
            case 3:
                MapFragment.onCenterOnUserClicked$lambda$5(mapFragment, view);
                return;
            default:
                MapFragment.onTimeFrameClicked$lambda$6(mapFragment, view);
                return;
        }
    }
}
