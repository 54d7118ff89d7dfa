// Stand-in for the Mapbox Maps SDK (com.mapbox.maps:android), not served by any registry here.
// Keeps the camera (centre and zoom, moved on a Web Mercator plane) and the style; a style loads
// from its extension alone, on the main thread, without fetching anything.
package com.mapbox.maps

import android.os.Handler
import android.os.Looper
import android.view.View
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.observable.eventdata.MapLoadedEventData
import com.mapbox.maps.extension.style.StyleContract
import com.mapbox.maps.plugin.animation.CameraAnimationsPlugin
import com.mapbox.maps.plugin.delegates.MapCameraManagerDelegate
import com.mapbox.maps.plugin.delegates.listeners.OnMapLoadedListener
import com.mapbox.maps.plugin.gestures.OnMoveListener
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.max
import kotlin.math.min
import kotlin.math.tan

class MapboxMap(private val view: View) : MapCameraManagerDelegate {
    private val handler = Handler(Looper.getMainLooper())
    private var style: Style? = null
    private val styleCallbacks = mutableListOf<Style.OnStyleLoaded>()
    private val observers = CopyOnWriteArrayList<Pair<Observer, List<String>>>()
    private val mapLoadedListeners = CopyOnWriteArrayList<OnMapLoadedListener>()
    val moveListeners = CopyOnWriteArrayList<OnMoveListener>()
    private var center: Point = Point.fromLngLat(0.0, 0.0)
    private var zoom = 0.0

    /**
     * Only centre and zoom are kept; the library's camera state also reports padding, bearing and
     * pitch.
     */
    override val cameraState: CameraState
        get() = CameraState(center, zoom)

    fun loadStyle(styleExtension: StyleContract.StyleExtension, onStyleLoaded: Style.OnStyleLoaded? = null) {
        handler.post {
            val begin = System.currentTimeMillis()
            val loaded = Style(styleExtension.styleUri)
            styleExtension.bind(loaded)
            style = loaded
            onStyleLoaded?.onStyleLoaded(loaded)
            styleCallbacks.toList().also { styleCallbacks.clear() }.forEach { it.onStyleLoaded(loaded) }
            val data = MapLoadedEventData(begin, System.currentTimeMillis())
            mapLoadedListeners.forEach { it.onMapLoaded(data) }
        }
    }

    fun getStyle(): Style? = style

    fun getStyle(onStyleLoaded: Style.OnStyleLoaded) {
        style?.let { onStyleLoaded.onStyleLoaded(it) } ?: styleCallbacks.add(onStyleLoaded)
    }

    override fun setCamera(cameraOptions: CameraOptions) {
        cameraOptions.center?.let { center = it }
        cameraOptions.zoom?.let { zoom = it }
        val event = Event("camera-changed")
        observers.filter { "camera-changed" in it.second }.forEach { it.first.notify(event) }
    }

    /**
     * Fits the points to the whole view; the library's version also takes padding, bearing and
     * pitch, and this one honours none of them.
     */
    override fun cameraForCoordinates(coordinates: List<Point>): CameraOptions {
        if (coordinates.isEmpty()) return CameraOptions.Builder().build()
        val xs = coordinates.map { mercatorX(it.longitude()) }
        val ys = coordinates.map { mercatorY(it.latitude()) }
        val width = max(view.width, 1) / density
        val height = max(view.height, 1) / density
        val spanX = max(xs.max() - xs.min(), 1e-9)
        val spanY = max(ys.max() - ys.min(), 1e-9)
        val fit = min(width / (spanX * TILE), height / (spanY * TILE))
        return CameraOptions.Builder()
            .center(Point.fromLngLat(longitude((xs.max() + xs.min()) / 2), latitude((ys.max() + ys.min()) / 2)))
            .zoom(log2(fit).coerceIn(0.0, 22.0))
            .build()
    }

    fun <T> cameraAnimationsPlugin(function: CameraAnimationsPlugin.() -> T): T? = CameraAnimationsPlugin(this).function()

    fun subscribe(observer: Observer, events: List<String>) {
        observers.add(observer to events)
    }

    fun addOnMapLoadedListener(onMapLoadedListener: OnMapLoadedListener) {
        mapLoadedListeners.add(onMapLoadedListener)
    }

    fun removeOnMapLoadedListener(onMapLoadedListener: OnMapLoadedListener) {
        mapLoadedListeners.remove(onMapLoadedListener)
    }

    /** Moves the camera by a drag of dx, dy pixels. */
    fun panBy(dx: Float, dy: Float) {
        val world = TILE * Math.pow(2.0, zoom) * density
        val x = mercatorX(center.longitude()) - dx / world
        val y = (mercatorY(center.latitude()) - dy / world).coerceIn(0.0, 1.0)
        setCamera(CameraOptions.Builder().center(Point.fromLngLat(longitude(((x % 1) + 1) % 1), latitude(y))).build())
    }

    private val density: Double
        get() = view.resources.displayMetrics.density.toDouble()

    private companion object {
        const val TILE = 512.0
        fun mercatorX(lng: Double) = (lng + 180) / 360
        fun mercatorY(lat: Double) = (1 - ln(tan(PI / 4 + Math.toRadians(lat.coerceIn(-85.05, 85.05)) / 2)) / PI) / 2
        fun longitude(x: Double) = x * 360 - 180
        fun latitude(y: Double) = Math.toDegrees(2 * atan(exp(PI * (1 - 2 * y))) - PI / 2)
    }
}
