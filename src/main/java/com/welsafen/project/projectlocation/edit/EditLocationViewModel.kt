/*
 * Lets the user edit a project's location on a map: the camera center and a radius form a circle,
 * and the place name under the center is suggested through reverse geocoding. The map feeds camera
 * moves into onCameraMoved and slider values into onRadiusChanged. Both keep mapCenter,
 * radiusDistance and visiblePolygon in step. Camera targets go back to the screen through
 * moveCameraEvent, and one-off outcomes go through eventsFlow. Saving builds a
 * ProjectFolderLocation from that shared state, compares it with initialLocation, checks the name
 * length, sends it to the API and, on success, asks for a geofence refresh.
 */
package com.welsafen.project.projectlocation.edit

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.geo.Coordinates
import app.geo.Distance
import app.geo.kilometers
import app.geo.meters
import app.geo.movedBy
import app.geo.toCoordinates
import app.geo.toPoint
import app.ids.StringIds
import app.projectfolders.model.ProjectFolderLocation
import cloud.galtavel.FileRepository
import com.welsafen.commons.coroutine.EventFlow
import com.welsafen.geofencesservice.GeofencesBridge
import com.welsafen.project.projectlocation.geocode.GeocodeEvent
import com.welsafen.project.projectlocation.geocode.GeocodeModel
import com.welsafen.project.settings.ProjectComponent
import com.welsafen.project.settings.ProjectState
import com.welsafen.project.settings.edit.EditProjectUseCase
import com.welsafen.projectfolders.api.ProjectLocationApi
import com.welsafen.seltaria.api.GeocodeUtil
import com.welsafen.seltaria.api.placeName
import com.welsafen.uicomponents.map.CameraOptionsProvider
import com.mapbox.android.core.permissions.PermissionsManager
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import com.mapbox.turf.TurfTransformation as CircleGeometry
import com.mapbox.turf.TurfMeasurement as FeatureCenter

/**
 * A null initialLocation means no location is saved yet, so the constructor falls back to the 500
 * m default radius and the project's root folder.
 */
class EditLocationViewModel(
    application: Application,
    val projectId: String,
    val initialLocation: ProjectFolderLocation?,
) : AndroidViewModel(application), ProjectComponent {

    // One-off events sent to the screen
    enum class EditEvent {
        REQUEST_PERMISSION,
        SHOW_DISCARD_DIALOG,
        FINISH_CANCEL,
        FINISH_SUCCESS,
        FORM_ERROR,
        SAVE_ERROR,
    }

    private val app: Application
        get() = getApplication()

    /**
     * Resolved from the component scope on every call rather than cached.
     */
    private fun getDirectoryDao(): FileRepository = scope.get()

    private val projectLocationApi: ProjectLocationApi by inject()
    private val editUseCase: EditProjectUseCase by inject()
    private val geofencesBridge: GeofencesBridge by inject()

    /**
     * Stays an empty polygon until the first camera move or radius change draws the circle.
     */
    val visiblePolygon: MutableStateFlow<Polygon> = MutableStateFlow(Polygon.fromLngLats(emptyList()))
    val radiusDistance: MutableStateFlow<Distance>
    val geocodeState: MutableStateFlow<GeocodeEvent>
    /**
     * Holds the folder id first and its path second; generateModel copies both into the saved
     * model.
     */
    val uploadFolder: MutableStateFlow<Pair<String, String>>

    private val _moveCameraEvent = EventFlow<CameraOptionsProvider>()
    val moveCameraEvent: Flow<CameraOptionsProvider>
        get() = _moveCameraEvent

    private val _isProgress = MutableStateFlow(false)
    val isProgress: StateFlow<Boolean>
        get() = _isProgress

    private val _eventsFlow = EventFlow<EditEvent>()
    val eventsFlow: EventFlow<EditEvent>
        get() = _eventsFlow

    /**
     * Stays null until onNewUserLocation gets its first fix; both onMapInitialized and
     * requestCenterAtUser check it.
     */
    private var lastUserLocation: Coordinates? = null
    /**
     * When the map is created again, this lets onMapInitialized restore mapCenter instead of the
     * saved location's defaults or the user's position.
     */
    private var mapAlreadyCreated: Boolean = false
    /**
     * Starts at 0,0 until the first camera move, and generateModel always reads the center from
     * here.
     */
    private var mapCenter: Coordinates = Coordinates(0.0, 0.0)

    init {
        radiusDistance = MutableStateFlow(initialLocation?.radius?.meters ?: 0.5.kilometers)
        geocodeState = MutableStateFlow(GeocodeEvent.Cleared)
        // Without a saved location, uploads default to the project's root folder
        uploadFolder = MutableStateFlow(initialLocation?.let { it.uploadFolderId to it.uploadFolderPath }
                                            ?: editUseCase.projectData.value.let {
                                                // Requires the project state to be ProjectLoaded
                                                // when this view model is built, and the folder path
                                                // falls back to an empty string when no row matches
                                                // the root id.
                                                val rootFolderCloudId = (it as ProjectState.ProjectLoaded).project.rootFolderId
                                                rootFolderCloudId to (getDirectoryDao().getRowByCloudId(rootFolderCloudId)?.path ?: "")
                                            })
    }

    /**
     * Keeps the pending reverse-geocode lookup so that a newer camera move can cancel it before it
     * overwrites geocodeState.
     */
    private var geocodingJob: Job? = null

    /**
     * Fits the camera to four points placed 1.25 × radius away at bearings 0, 90, 180 and 270;
     * with a 500 m radius each point lies 625 m north, east, south or west of the center.
     */
    private fun dispatchCenterAtPoint(location: Coordinates, animate: Boolean = true) = viewModelScope.launch {
        // Keep a margin around the circle so the whole radius stays visible
        val radius = radiusDistance.value.toMeters * 1.25
        _moveCameraEvent.emit(
            CameraOptionsProvider.BoundsCameraTarget(location, listOf(
                location.movedBy(radius, 0.0),
                location.movedBy(radius, 90.0),
                location.movedBy(radius, 180.0),
                location.movedBy(radius, 270.0),
            ), animate)
        )
    }

    /**
     * The radius is cut to whole meters (750.9 m becomes 750). The name is part of the model, so a
     * rename alone already makes it differ from initialLocation.
     */
    private fun generateModel(locationName: String): ProjectFolderLocation {
        return ProjectFolderLocation(
            latitude = mapCenter.latitude,
            longitude = mapCenter.longitude,
            radius = radiusDistance.value.toMeters.toInt(),
            name = locationName,
            uploadFolderId = uploadFolder.value.first,
            uploadFolderPath = uploadFolder.value.second,
        )
    }

    fun onCameraMoved(center: Point) {
        mapCenter = center.toCoordinates()
        visiblePolygon.value = CircleGeometry.circle(center, radiusDistance.value.toKilometers)
        // The old name is cleared at once, so a place name for a previous center never shows while
        // the new lookup waits.
        geocodeState.value = GeocodeEvent.Cleared
        geocodingJob?.cancel()
        geocodingJob = viewModelScope.launch {
            // Wait for the camera to settle before reverse geocoding
            delay(700)
            // A failed lookup, or a result without a place name, leaves the state Cleared.
            geocodeState.value =
                GeocodeUtil.reverseGeocode(app, center.toCoordinates(), true)
                    .getOrNull()
                    ?.placeName
                    ?.let(GeocodeEvent::NewQuery)
                    ?: GeocodeEvent.Cleared
        }
    }

    /**
     * Centers on the middle of the result's geometry, so area results are framed around their
     * center rather than a corner.
     */
    fun onGeocodeResult(model: GeocodeModel) {
        val geocodeFeature = Feature.fromGeometry(model.geometry)
        val feature = FeatureCenter.center(geocodeFeature)
        dispatchCenterAtPoint((feature.geometry() as Point).toCoordinates())
    }

    /**
     * Picks the starting camera in priority order: saved location, then the last center if the map
     * existed before, then the known user position, then the default center and zoom from string
     * resources.
     */
    fun onMapInitialized() = viewModelScope.launch {
        when {
            initialLocation != null -> {
                dispatchCenterAtPoint(initialLocation.coordinates, animate = false)
                mapAlreadyCreated = true
                return@launch
            }
            mapAlreadyCreated -> {
                dispatchCenterAtPoint(mapCenter, animate = false)
                mapAlreadyCreated = true
                return@launch
            }
            lastUserLocation != null -> {
                requestCenterAtUser()
                mapAlreadyCreated = true
                return@launch
            }
            else -> {
                val latitude = app.getString(StringIds.map_latitude).toDouble()
                val longitude = app.getString(StringIds.map_longitude).toDouble()
                _moveCameraEvent.emit(
                    CameraOptionsProvider.CenterZoomCameraTarget(Coordinates(latitude, longitude), app.getString(StringIds.map_zoom).toDouble(), animate = false)
                )
                // Only this fallback path asks for permission on its own, so a user location can
                // later replace the default view.
                if (!PermissionsManager.areLocationPermissionsGranted(app)) {
                    _eventsFlow.emit(EditEvent.REQUEST_PERMISSION)
                }
                mapAlreadyCreated = true
            }
        }
    }

    fun onNewUserLocation(location: Point) {
        lastUserLocation = location.toCoordinates()
    }

    /**
     * With no initialLocation the model can never be equal, so quitting a new location always
     * shows the discard dialog.
     */
    fun onQuitClicked(locationName: String) = viewModelScope.launch {
        if (generateModel(locationName) != initialLocation) {
            _eventsFlow.emit(EditEvent.SHOW_DISCARD_DIALOG)
        } else {
            _eventsFlow.emit(EditEvent.FINISH_CANCEL)
        }
    }

    /**
     * The slider value is read as meters, so 1200f draws a 1.2 km circle and refits the camera
     * around the current center.
     */
    fun onRadiusChanged(progress: Float) {
        radiusDistance.value = progress.meters
        visiblePolygon.value = CircleGeometry.circle(mapCenter.toPoint(), radiusDistance.value.toKilometers)
        dispatchCenterAtPoint(mapCenter)
    }

    fun onSaveClicked(locationName: String) = viewModelScope.launch {
        _isProgress.emit(true)
        val model = generateModel(locationName)
        when {
            // This runs before the length check, so an unchanged location finishes without error
            // even if its name is long.
            model == initialLocation -> {
                _isProgress.emit(false)
                _eventsFlow.emit(EditEvent.FINISH_CANCEL)
                return@launch
            }
            // Names of exactly 200 characters pass; 201 or more give FORM_ERROR without calling
            // the API.
            locationName.length > 200 -> {
                _isProgress.emit(false)
                _eventsFlow.emit(EditEvent.FORM_ERROR)
                return@launch
            }
            else -> {
                val success = projectLocationApi.setLocationInfo(projectId, model).isSuccess
                // The geofence refresh is requested only after a successful save.
                if (success) geofencesBridge.emit(GeofencesBridge.GeofencesBridgeEvent.GeofencesBridgeRefreshRequested)
                _isProgress.emit(false)
                _eventsFlow.emit(if (success) EditEvent.FINISH_SUCCESS else EditEvent.SAVE_ERROR)
            }
        }
    }

    /**
     * With permission granted but no location fix yet, this does nothing.
     */
    fun requestCenterAtUser() = viewModelScope.launch {
        if (PermissionsManager.areLocationPermissionsGranted(app)) {
            lastUserLocation?.let {
                dispatchCenterAtPoint(it)
            }
        } else {
            _eventsFlow.emit(EditEvent.REQUEST_PERMISSION)
        }
    }
}
