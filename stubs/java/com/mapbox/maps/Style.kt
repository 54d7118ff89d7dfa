// Stand-in for the Mapbox Maps SDK (com.mapbox.maps:android), not served by any registry here.
// Holds the style's sources, layers and images.
package com.mapbox.maps

import android.graphics.Bitmap
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.sources.Source

class Style(val styleURI: String) {
    private val sources = LinkedHashMap<String, Source>()
    private val layers = ArrayList<Layer>()
    private val images = LinkedHashMap<String, Bitmap>()

    fun addSource(source: Source) {
        sources[source.sourceId] = source
    }

    fun getSource(sourceId: String): Source? = sources[sourceId]

    fun addLayer(layer: Layer) {
        layers.add(layer)
    }

    fun getLayer(layerId: String): Layer? = layers.firstOrNull { it.layerId == layerId }

    fun addImage(imageId: String, bitmap: Bitmap) {
        images[imageId] = bitmap
    }

    fun getStyleImage(imageId: String): Bitmap? = images[imageId]

    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }
}
