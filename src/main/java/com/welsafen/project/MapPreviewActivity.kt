/*
 * Shows a circular region, passed in through an intent extra, on a Mapbox map with a pin at its
 * center, a translucent fill and an outline. onCreate loads a style that declares two empty
 * GeoJSON sources and three layers. Only after the style has loaded does a coroutine build the
 * circle geometry off the main thread, put it into those sources and fit the camera. The compass
 * is placed once layout has measured the toolbar, and a button hands the center coordinates to any
 * app that handles geo URIs.
 */
package com.welsafen.project

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.lifecycleScope
import com.welsafen.commons.ui.extra
import com.welsafen.commons.ui.isDarkMode
import com.welsafen.commons.ui.onLayoutOnce
import com.welsafen.seltaria.dao.Region
import com.welsafen.seltaria.dao.Radius
import com.mapbox.maps.dsl.cameraOptions
import com.mapbox.maps.extension.style.image.image
import com.mapbox.maps.extension.style.layers.generated.fillLayer
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.mapbox.maps.extension.style.style
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.maps.plugin.scalebar.scalebar
import app.binding2.MapPreviewBinding
import ui.dimension.dp
import app.geo.movedBy
import app.geo.toPoint
import com.mapbox.turf.TurfTransformation as CircleGeometry
import app.ids.ColorIds
import app.ids.DrawableIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MapPreviewActivity : AppCompatActivity() {

    companion object {
        private const val POLYGON_SOURCE_ID = "SeltaRia_Polygons_Source"
        private const val CENTER_POINT_SOURCE_ID = "SeltaRia_CenterPoint_Source"
        private const val IMAGE_MARKER = "IMAGE_MARKER"
        private const val SYMBOL_LAYER_ID = "SeltaRia_Symbol_Layer"
        private const val POLYGON_LAYER_ID = "SeltaRia_Polygons_Layer"
        private const val OUTLINE_LAYER_ID = "SeltaRia_Outline_Layer"

        /**
         * Callers must put a Region under this key before starting the activity; `place` reads it.
         */
        internal val EXTRA_PLACE_DEFINITION = "${MapPreviewActivity::class.simpleName}.EXTRA_PLACE_DEFINITION"
    }

    private val place by extra<Region>(EXTRA_PLACE_DEFINITION)

    /**
     * No synchronization is needed because the binding is only touched from onCreate and its
     * main-thread callbacks.
     */
    private val binding: MapPreviewBinding by lazy(LazyThreadSafetyMode.NONE) { MapPreviewBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) = binding.run {
        super.onCreate(savedInstanceState)
        setContentView(root)
        toolbar.setNavigationOnClickListener { finish() }
        // Only Radius regions can be drawn, so any other Region makes onCreate throw before the
        // map loads.
        val radiusPlace: Radius =
            place as? Radius ?: throw NotImplementedError("Custom polygons not supported")
        val styleUrl = when {
            isDarkMode -> "mapbox://styles/mapbox/dark-v10"
            else -> "mapbox://styles/mapbox/streets-v11"
        }
        val map = mapView.getMapboxMap()
        map.loadStyle(
            style(styleUrl) {
                // Both sources start empty, so the layers below draw nothing until the
                // style-loaded callback fills them.
                addSource(geoJsonSource(POLYGON_SOURCE_ID))
                addSource(geoJsonSource(CENTER_POINT_SOURCE_ID))
                addImage(
                    image(IMAGE_MARKER) {
                        // If the drawable is null, no bitmap is set on the marker image.
                        getDrawable(DrawableIds.ic_pin_24)?.let { bitmap(it.toBitmap()) }
                    }
                )
                // Layers are drawn in the order they are added: first the pin, then the fill, then
                // the outline on top.
                addLayer(symbolLayer(SYMBOL_LAYER_ID, CENTER_POINT_SOURCE_ID) {
                    iconImage(IMAGE_MARKER)
                    // The BOTTOM anchor puts the tip of the pin on the center coordinate.
                    iconAnchor(IconAnchor.BOTTOM)
                })
                addLayer(fillLayer(POLYGON_LAYER_ID, POLYGON_SOURCE_ID) {
                    fillColor(getColor(ColorIds.m3_primary))
                    fillOpacity(0.2)
                })
                addLayer(lineLayer(OUTLINE_LAYER_ID, POLYGON_SOURCE_ID) {
                    lineColor(getColor(ColorIds.m3_primary))
                    lineWidth(2.0)
                })
            }
        ) {
            // lifecycleScope runs this on the main thread and cancels it when the activity is
            // destroyed.
            lifecycleScope.launch {
                val polygon = withContext(Dispatchers.Default) {
                    // The radius is passed in kilometers, which is Turf's default unit for circle.
                    CircleGeometry.circle(radiusPlace.center.toPoint(), radiusPlace.length.toKilometers)
                }
                // If no style is available, the sources stay empty, but the camera below still
                // moves.
                map.getStyle()?.let { style ->
                    style.getSourceAs<GeoJsonSource>(POLYGON_SOURCE_ID)?.geometry(polygon!!)
                    style.getSourceAs<GeoJsonSource>(CENTER_POINT_SOURCE_ID)?.geometry(radiusPlace.center.toPoint())
                }
                // Points a quarter beyond the radius in each direction, so the whole circle fits on screen
                val bounds = withContext(Dispatchers.Default) {
                    // For example, a 1000 m radius gives four points 1250 m from the center.
                    val distance = radiusPlace.length.toMeters * 1.25
                    listOf(
                        radiusPlace.center.movedBy(distance, 0.0),
                        radiusPlace.center.movedBy(distance, 90.0),
                        radiusPlace.center.movedBy(distance, 180.0),
                        radiusPlace.center.movedBy(distance, 270.0),
                    )
                }
                map.setCamera(cameraOptions {
                    // Only the zoom is taken from the fitted camera, and the center is set to the
                    // region's center so the pin stays in the middle.
                    val boundsCamera = map.cameraForCoordinates(bounds.map { it.toPoint() })
                    center(radiusPlace.center.toPoint())
                    zoom(boundsCamera.zoom)
                })
            }
        }
        // Waiting for the first layout makes toolbar.measuredHeight known. For example, a 168 px
        // toolbar plus 8 dp at 3x density (24 px) gives a 192 px top margin.
        root.onLayoutOnce {
            mapView.scalebar.updateSettings { enabled = false }
            mapView.compass.updateSettings {
                enabled = true
                marginRight = dp(8).toPx(this@MapPreviewActivity).toFloat()
                marginTop = listOf(toolbar.measuredHeight, dp(8).toPx(this@MapPreviewActivity)).sum().toFloat()
            }
        }
        buttonOpenInApp.setOnClickListener {
            // Whitespace is removed so the coordinate string can go into the URI unchanged.
            val coordinates = radiusPlace.center.toString(9).filterNot { it.isWhitespace() }
            // The q parameter repeats the coordinates with the label Pin, so the receiving map app
            // marks the spot.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:$coordinates?q=Pin@$coordinates")))
        }
    }
}
