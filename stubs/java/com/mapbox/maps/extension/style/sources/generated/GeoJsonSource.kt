// Stand-in for the Mapbox Maps SDK's style extension (com.mapbox.maps:android), not served by any registry here.
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.geojson.Geometry
import com.mapbox.maps.extension.style.sources.Source

class GeoJsonSource(sourceId: String) : Source(sourceId) {
    var data: Geometry? = null
        private set

    fun geometry(value: Geometry): GeoJsonSource = apply { data = value }
}

fun geoJsonSource(id: String, block: GeoJsonSource.() -> Unit = {}): GeoJsonSource = GeoJsonSource(id).apply(block)
