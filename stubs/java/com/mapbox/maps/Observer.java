// Stand-in for the Mapbox Maps SDK (com.mapbox.maps:android), not served by any registry here.
package com.mapbox.maps;

public interface Observer {
    void notify(Event event);
}
