// Stand-in for the Mapbox Maps SDK's style extension (com.mapbox.maps:android), not served by any registry here.
package com.mapbox.maps.extension.style

import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.image.ImageExtensionImpl
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.sources.Source

interface StyleContract {
    interface StyleExtension {
        val styleUri: String

        /** Adds the extension's sources, images and layers to a loaded style. */
        fun bind(style: Style)
    }
}

class StyleExtensionImpl private constructor(builder: Builder) : StyleContract.StyleExtension {
    override val styleUri: String = builder.styleUri
    private val sources = builder.sources.toList()
    private val images = builder.images.toList()
    private val layers = builder.layers.toList()

    override fun bind(style: Style) {
        sources.forEach(style::addSource)
        images.forEach { image -> image.bitmap?.let { style.addImage(image.imageId, it) } }
        // Layers go on in the order given; the library's extension can also place a layer above or
        // below another or at an index.
        layers.forEach(style::addLayer)
    }

    class Builder(val styleUri: String) {
        internal val sources = mutableListOf<Source>()
        internal val layers = mutableListOf<Layer>()
        internal val images = mutableListOf<ImageExtensionImpl>()

        fun addSource(source: Source) {
            sources.add(source)
        }

        fun addLayer(layer: Layer) {
            layers.add(layer)
        }

        fun addImage(image: ImageExtensionImpl) {
            images.add(image)
        }

        fun build(): StyleExtensionImpl = StyleExtensionImpl(this)
    }
}

fun style(styleUri: String, block: StyleExtensionImpl.Builder.() -> Unit): StyleContract.StyleExtension =
    StyleExtensionImpl.Builder(styleUri).apply(block).build()
