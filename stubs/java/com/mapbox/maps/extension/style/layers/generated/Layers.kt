// Stand-in for the Mapbox Maps SDK's style extension (com.mapbox.maps:android), not served by any registry here.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor

class FillLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId) {
    /**
     * Colours are stored here as the raw Int; the SDK's layer turns a colour Int into an rgba
     * colour expression before storing it.
     */
    fun fillColor(color: Int) = apply { properties["fill-color"] = color }

    fun fillOpacity(opacity: Double) = apply { properties["fill-opacity"] = opacity }
}

class LineLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId) {
    fun lineColor(color: Int) = apply { properties["line-color"] = color }

    fun lineWidth(width: Double) = apply { properties["line-width"] = width }
}

class SymbolLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId) {
    fun iconImage(image: String) = apply { properties["icon-image"] = image }

    fun iconAnchor(anchor: IconAnchor) = apply { properties["icon-anchor"] = anchor.value }
}

fun fillLayer(layerId: String, sourceId: String, block: FillLayer.() -> Unit): FillLayer = FillLayer(layerId, sourceId).apply(block)

fun lineLayer(layerId: String, sourceId: String, block: LineLayer.() -> Unit): LineLayer = LineLayer(layerId, sourceId).apply(block)

fun symbolLayer(layerId: String, sourceId: String, block: SymbolLayer.() -> Unit): SymbolLayer = SymbolLayer(layerId, sourceId).apply(block)
