// Stand-in for the Mapbox Maps SDK's style extension (com.mapbox.maps:android), not served by any registry here.
package com.mapbox.maps.extension.style.layers

/** A layer of a source: its paint and layout properties by their style-spec names. */
abstract class Layer(val layerId: String, val sourceId: String) {
    val properties = LinkedHashMap<String, Any>()
}
