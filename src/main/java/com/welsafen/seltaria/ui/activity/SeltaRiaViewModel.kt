package com.welsafen.seltaria.ui.activity

import android.app.Application
import android.icu.util.ULocale

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import app.dimens.StringIds

import app.geo.Coordinates
import app.geo.kilometers
import app.geo.miles
import app.geo.movedBy
import app.geo.toCoordinates
import app.geo.toPoint

import uploadsummary.PresetTimeFrame
import uploadsummary.SinceLastUploadOption
import uploadsummary.UploadOption

import com.welsafen.commons.livedata.EventLiveData
import com.welsafen.commons.livedata.KotlinLiveData
import com.welsafen.commons.livedata.liveDataEvent
import com.welsafen.commons.livedata.post
import com.welsafen.commons.ui.usesImperialUnits
import com.welsafen.seltaria.dao.Radius
import com.welsafen.seltaria.dao.SmartFolderDao
import com.welsafen.seltaria.ui.geocode.GeocodeModel
import com.welsafen.uicomponents.map.CameraOptionsProvider
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.android.core.permissions.PermissionsManager

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

import app.text.empty
import user.UserPresetRepository
import com.mapbox.turf.TurfTransformation as CircleGeometry
import com.mapbox.turf.TurfMeasurement as FeatureCenter

import java.time.Instant
import java.util.Calendar
import java.util.Date
import java.util.Locale

class SeltaRiaViewModel(application: Application) : AndroidViewModel(application),
    KoinComponent {

    private val app: Application
        get() = getApplication()

    private val dao: SmartFolderDao by inject()

    private val defaultRadius =
        if (ULocale.getDefault()
                .usesImperialUnits
        ) 0.5.miles
        else 0.5.kilometers

    private var mapCenter = Coordinates(0.0, 0.0)
    private var lastUserLocation: Coordinates? = null
    private var mapAlreadyCreated = false

    val selectableTimeFrames = KotlinLiveData(emptyList<UploadOption>())
    val selectedTimeFrame = KotlinLiveData<UploadOption>(PresetTimeFrame.SEVEN_DAYS)
    val radiusDistance = KotlinLiveData(defaultRadius)
    val visiblePolygon = KotlinLiveData(Polygon.fromLngLats(listOf()))
    val moveCameraEvent = EventLiveData<CameraOptionsProvider>()
    val requestLocationPermissionEvent = liveDataEvent()
    val requestSettingsEvent = liveDataEvent()
    val folderName = KotlinLiveData(String.empty())
    val showChangeLocation = KotlinLiveData(true)

    fun onRadiusChanged(newRadius: Float) {
        // The new value is read as miles or kilometers by the same locale rule as the default
        // radius.
        radiusDistance.value = if (ULocale.getDefault().usesImperialUnits)
            newRadius.miles
        else
            newRadius.kilometers
        visiblePolygon.value = CircleGeometry.circle(mapCenter.toPoint(), radiusDistance.value.toKilometers)

        dispatchCenterAtPoint(mapCenter)
    }

    fun onMapInitialized() {
        // On later calls, re-frame the last known map center without animation instead of going
        // back to the default view.
        if (mapAlreadyCreated) {
            dispatchCenterAtPoint(mapCenter, false)
            return
        }
        val lastUserLocation = lastUserLocation
        when {
            lastUserLocation != null -> { requestCenterAtUser() }
            else -> {
                val latStr = app.getString(StringIds.map_latitude)
                val lonStr = app.getString(StringIds.map_longitude)
                val lat = latStr.toDouble()
                val lng = lonStr.toDouble()
                val center = Coordinates(lat, lng)
                val zoomStr = app.getString(StringIds.map_zoom)
                val zoom = zoomStr.toDouble()
                moveCameraEvent.post(CameraOptionsProvider.Simple(center, zoom, false))
                // The default view is shown even when permission is missing; the request is only
                // posted, not awaited.
                if (!PermissionsManager.areLocationPermissionsGranted(app)) {
                    requestLocationPermissionEvent.post()
                }
            }
        }
        // Set on both branches, so the default view is only used the first time.
        mapAlreadyCreated = true
    }

    fun onGeocodeResult(model: GeocodeModel) {
        val feature = Feature.fromGeometry(model.geometry)
        val geometry = FeatureCenter.center(feature).geometry()
        // Throws ClassCastException if the computed center is not a Point.
        val point = geometry as Point
        dispatchCenterAtPoint(point.toCoordinates())
    }

    fun onNewUserLocation(location: Point) {
        lastUserLocation = location.toCoordinates()
    }

    fun setFolder(folderId: String, folderPath: String): Job = viewModelScope.launch {
        // Assigned before the DAO lookup, so the folder is set even if the lookup finds nothing.
        folder = folderId to folderPath
        folderName.value = folderPath.substringAfterLast('/')
        val folder = dao.get(folderId)
        // A folder with a last upload gets a since-last-upload option, listed first and
        // preselected; otherwise only the presets are offered and seven days is selected.
        val timeFrametimeSinceLastUpload = folder?.lastUpload?.let { SinceLastUploadOption(date = it) }
        val defaultTimeFrames = timeFrametimeSinceLastUpload?.let { listOf(it, *PresetTimeFrame.values()) }
                ?: listOf(*PresetTimeFrame.values())

        selectableTimeFrames.value = defaultTimeFrames
        selectedTimeFrame.value = timeFrametimeSinceLastUpload ?: PresetTimeFrame.SEVEN_DAYS
    }

    fun selectTimeFrame(timeFrame: UploadOption) {
        selectedTimeFrame.value = timeFrame
    }

    fun onCameraMoved(center: Point) {
        mapCenter = center.toCoordinates()
        visiblePolygon.value = CircleGeometry.circle(
            mapCenter.toPoint(),
            radiusDistance.value.toKilometers
        )
    }

    // Frames the camera on four points around the radius circle, with some margin.
    private fun dispatchCenterAtPoint(center: Coordinates, animated: Boolean = true) {
        // Each corner sits 1.25 times the radius from the center, so the circle fits with a 25%
        // margin; a 0.5 km radius puts the corners 625 m out, to the north, east, south and west.
        val corners = radiusDistance.value
            .toMeters
            .times(1.25)
            .let { bearings ->
                listOf(0.0, 90.0, 180.0, 270.0).map { bearing ->
                    center.movedBy(distance = bearings, bearingDeg = bearing)
                }
            }
        moveCameraEvent.post(
            CameraOptionsProvider.Bounds(center, corners, animate = animated)
        )
    }

    fun requestCenterAtUser() {
        if (!PermissionsManager.areLocationPermissionsGranted(app)) {
            requestLocationPermissionEvent.post()
            return
        }
        val lastUserLocation = lastUserLocation
        // Without a reported location, nothing happens after the permission check.
        if (lastUserLocation != null) {
           dispatchCenterAtPoint(lastUserLocation)
        }
    }

    /**
     * getPath and getData throw UninitializedPropertyAccessException until setFolder has run.
     */
    private lateinit var folder: Pair<String, String>

    fun getPath() = folder.second

    fun getData(): SmartFolderResultData = SmartFolderResultData(
        id = folder.first,
        userId = get<UserPresetRepository>().get().getUid(0L),
        name = folder.second,
        location = getRadius(),
        lastUpdated = Date.from(Instant.now()),
        lastUpload = Calendar.getInstance(Locale.US).time,
        projectPath = folder.second,
        uploadPath = folder.second,
    )

    fun getRadius(): Radius {
        // The center is taken from the drawn circle, not from mapCenter.
        val center = FeatureCenter
            .center(Feature.fromGeometry(visiblePolygon.value))
            .geometry() as Point
        return Radius(center.toCoordinates(), radiusDistance.value)
    }
}
