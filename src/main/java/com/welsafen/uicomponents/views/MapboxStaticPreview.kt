/*
 * A non-interactive map view that draws a circular area with a pin marker and zooms the camera to
 * fit it. The init block loads a light or dark style holding one GeoJSON source drawn by a symbol,
 * a fill and an outline layer, and after the first layout it turns off the scale bar, the compass
 * and the listed gestures. setRadius builds the circle and four framing points on a background
 * dispatcher, then applies them to the source and camera at once and again when the map reports it
 * has loaded.
 */
package com.welsafen.uicomponents.views

import android.content.Context
import android.util.AttributeSet
import androidx.core.graphics.drawable.toBitmap
import androidx.core.content.ContextCompat as ColorResources
import app.geo.Coordinates
import app.geo.Distance
import app.geo.movedBy
import app.geo.toPoint
import com.welsafen.commons.withSelfReference
import com.welsafen.commons.ui.isDarkMode
import com.welsafen.commons.ui.onLayoutOnce
import com.welsafen.uicomponents.ColorRes
import com.welsafen.uicomponents.DrawableResources
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.style.style
import com.mapbox.maps.extension.style.image.image
import com.mapbox.maps.extension.style.layers.generated.fillLayer
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.maps.plugin.delegates.listeners.OnMapLoadedListener
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.scalebar.scalebar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.mapbox.turf.TurfTransformation as CircleGeometry

class MapboxStaticPreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MapView(context, attrs) {
    init {
        // The style URL follows the context's dark mode setting, so the map matches the app theme.
        val mapStyle =
            if (context.isDarkMode) "mapbox://styles/mapbox/dark-v10" else "mapbox://styles/mapbox/streets-v11"
        mapboxMap.loadStyle(
            style(mapStyle) {
                // All three layers read this one source, which starts empty, so nothing is drawn
                // until addGeometry sets a geometry.
                addSource(geoJsonSource(POLYGON_SOURCE_ID))
                addImage(
                    image(IMAGE_MARKER) {
                        // If the drawable lookup returns null, no bitmap is given to the marker
                        // image.
                        ColorResources.getDrawable(context, DrawableResources.ic_pin_24)?.let {
                            bitmap(it.toBitmap())
                        }
                    },
                )
                addLayer(
                    symbolLayer(SYMBOL_LAYER_ID, POLYGON_SOURCE_ID) {
                        iconImage(IMAGE_MARKER)
                        // The bottom edge of the pin sits at the symbol's position.
                        iconAnchor(IconAnchor.BOTTOM)
                    },
                )
                // Added after the symbol layer, so the fill and outline draw above the pin.
                addLayer(
                    fillLayer(POLYGON_LAYER_ID, POLYGON_SOURCE_ID) {
                        fillColor(context.getColor(ColorRes.m3_primary))
                        fillOpacity(0.2)
                    },
                )
                addLayer(
                    lineLayer(OUTLINE_LAYER_ID, POLYGON_SOURCE_ID) {
                        lineColor(context.getColor(ColorRes.m3_primary))
                        lineWidth(2.0)
                    },
                )
            },
        )
        // The plugin settings are applied after the first layout rather than during construction.
        onLayoutOnce {
            scalebar.updateSettings(
                {
                    enabled = false
                },
            )
            compass.updateSettings(
                {
                    enabled = false
                },
            )
            gestures.updateSettings(
                {
                    rotateEnabled = false
                    pinchToZoomEnabled = false
                    scrollEnabled = false
                    pitchEnabled = false
                    doubleTapToZoomInEnabled = false
                    doubleTouchToZoomOutEnabled = false
                    quickZoomEnabled = false
                    pinchToZoomDecelerationEnabled = false
                    rotateDecelerationEnabled = false
                    scrollDecelerationEnabled = false
                },
            )
        }
    }

    private var pendingLoadListener: OnMapLoadedListener? = null

    /**
     * Shows a circle of the given radius around center and frames the camera on it; the geometry
     * work runs on Dispatchers.Default and the map calls follow on the caller's context.
     */
    suspend fun setRadius(
        center: Coordinates,
        distance: Distance,
    ) {
        val polygon =
            withContext(Dispatchers.Default) {
                // The radius is passed in kilometers.
                CircleGeometry.circle(center.toPoint(), distance.toKilometers)
            }
        val cameraBounds =
            withContext(Dispatchers.Default) {
                // The framing radius is the circle radius plus a quarter, with 125 m as the floor:
                // 1000 m gives 1250 m, while 80 m or exactly 100 m gives 125 m.
                val boxRadiusMeters = distance.toMeters.let { if (it > 100.0) it * 1.25 else 125.0 }
                // Four points moved by that radius at 0, 90, 180 and 270 give the camera fit a
                // margin around the circle.
                listOf(
                    center.movedBy(boxRadiusMeters, 0.0),
                    center.movedBy(boxRadiusMeters, 90.0),
                    center.movedBy(boxRadiusMeters, 180.0),
                    center.movedBy(boxRadiusMeters, 270.0),
                ).map { it.toPoint() }
            }
        val map = mapboxMap
        // Applied right away so an already loaded map shows the result without waiting for the
        // listener.
        map.addGeometry(polygon, cameraBounds, center)
        // Applies the geometry again once the map has loaded, then unregisters itself. A listener
        // still pending from an earlier call is replaced.
        pendingLoadListener?.let { map.removeOnMapLoadedListener(it) }
        val listener: OnMapLoadedListener =
            withSelfReference {
                OnMapLoadedListener {
                    map.addGeometry(polygon, cameraBounds, center)
                    map.removeOnMapLoadedListener(self)
                }
            }
        // Kept so the next call can unregister this listener if it has not fired yet.
        pendingLoadListener = listener
        map.addOnMapLoadedListener(listener)
    }

    /**
     * Runs inside getStyle, so the source lookup and camera change happen only once the style is
     * available.
     */
    private fun MapboxMap.addGeometry(
        polygon: Polygon?,
        cameraBounds: List<Point>,
        center: Coordinates,
    ) {
        getStyle { style ->
            style.getSourceAs<GeoJsonSource>(POLYGON_SOURCE_ID)?.geometry(polygon!!)
            val cameraOptions =
                cameraForCoordinates(cameraBounds).let { cam ->
                    CameraOptions.Builder().apply {
                        center(center.toPoint())
                        // Only the zoom is taken from the fitted camera; the center is set to the
                        // exact circle center.
                        zoom(cam.zoom)
                    }.build()
                }
            setCamera(cameraOptions)
        }
    }

    companion object {
        /**
         * These IDs tie the layers and the marker image to the source created in init.
         */
        private const val POLYGON_SOURCE_ID = "POLYGON_SOURCE_ID"
        private const val POLYGON_LAYER_ID = "POLYGON_LAYER_ID"
        private const val OUTLINE_LAYER_ID = "OUTLINE_LAYER_ID"
        private const val SYMBOL_LAYER_ID = "SYMBOL_LAYER_ID"
        private const val IMAGE_MARKER = "IMAGE_MARKER"
    }
}
