// Stand-in for the Mapbox Maps SDK's plugins (com.mapbox.maps:android), not served by any registry here.
package com.mapbox.maps.plugin.locationcomponent.generated;

import com.mapbox.maps.plugin.LocationPuck;
import com.mapbox.maps.plugin.LocationPuck2D;

public class LocationComponentSettings {
    private boolean enabled;
    private LocationPuck locationPuck = new LocationPuck2D();

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public LocationPuck getLocationPuck() {
        return locationPuck;
    }

    public void setLocationPuck(LocationPuck locationPuck) {
        this.locationPuck = locationPuck;
    }
}
