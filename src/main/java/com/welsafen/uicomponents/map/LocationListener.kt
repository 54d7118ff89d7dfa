/*
 * Forwards each location-indicator position change from the Mapbox location component to the
 * onNewLocation callback, and ties the subscription to a lifecycle so updates stop once the owner
 * is destroyed.
 */
package com.welsafen.uicomponents.map

import androidx.annotation.MainThread
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener

internal class LocationListener(
        private val plugin: LocationComponentPlugin,
        private val onNewLocation: (point: Point) -> Unit
) : OnIndicatorPositionChangedListener {

    @MainThread
    fun initialize(owner: LifecycleOwner) {
        plugin.addOnIndicatorPositionChangedListener(this)

        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // this@LocationListener is needed because a bare this here would refer to the
                // anonymous observer, not the listener that was registered.
                plugin.removeOnIndicatorPositionChangedListener(this@LocationListener)
            }
        })
    }

    override fun onIndicatorPositionChanged(point: Point) {
        onNewLocation(point)
    }
}
