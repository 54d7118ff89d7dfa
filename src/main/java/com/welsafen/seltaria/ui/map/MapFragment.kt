/*
 * Shows a Mapbox map for choosing an area: the shared view model supplies a polygon, which is
 * drawn as a fill and an outline, along with camera moves and the selected radius and time frame,
 * and the fragment sends back user location, camera center, radius changes and picker results.
 * onViewCreated wires the click and fragment-result listeners, sets up the location puck and loads
 * a style chosen by dark mode. After the style has loaded, onStyleLoaded subscribes to camera and
 * gesture events, observes polygon and camera-move events, and finally calls onMapInitialized. The
 * listener bodies are companion functions that run inside with(fragment), so they can reach the
 * fragment's private members. Map padding and the compass margin are computed once, after the
 * first layout, from the measured overlay heights.
 */
package com.welsafen.seltaria.ui.map

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.geo.getString
import com.welsafen.analytics.events.SeltaRiaEvents
import com.welsafen.commons.livedata.post
import com.welsafen.commons.ui.gone
import com.welsafen.commons.ui.isDarkMode
import com.welsafen.commons.ui.onLayoutOnce
import com.welsafen.seltaria.R
import app.ui.binding3.MapFragmentBinding as FragmentMapBinding
import com.welsafen.seltaria.ui.activity.SeltaRiaViewModel
import com.welsafen.seltaria.ui.geocode.GeocodeModel
import com.welsafen.seltaria.ui.timeframe.TimeFrameDialogFragment
import com.welsafen.uicomponents.map.LocationListener
import com.welsafen.uicomponents.map.MoveGestureListener
import com.welsafen.uicomponents.viewbinding.viewBinding
import com.google.android.material.slider.Slider
import com.mapbox.android.core.permissions.PermissionsManager
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.maps.Event
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.Style
import com.mapbox.maps.extension.observable.subscribeCameraChange
import com.mapbox.maps.extension.style.expressions.dsl.generated.interpolate
import com.mapbox.maps.extension.style.layers.generated.fillLayer
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.mapbox.maps.extension.style.style
import com.mapbox.maps.plugin.LocationPuck2D
import com.mapbox.maps.plugin.attribution.attribution
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.maps.plugin.gestures.addOnMoveListener
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.maps.plugin.logo.logo
import com.mapbox.maps.plugin.scalebar.scalebar
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import ui.dimension.dp
import uploadsummary.UploadOption

class MapFragment : Fragment(R.layout.fragment_map) {

    private val binding by viewBinding(FragmentMapBinding::bind)

    /**
     * Koin's sharedViewModel resolves this from the hosting activity, so the state is shared with
     * other fragments of that activity rather than owned by this screen.
     */
    internal val sharedViewModel: SeltaRiaViewModel by sharedViewModel()

    /**
     * Built on first access, which happens in initLocationComponent after the view exists, because
     * it reads binding. Every location the listener delivers is forwarded to the view model.
     */
    private val locationListener: LocationListener by lazy {
        val component = binding.mapView.location
        LocationListener(component) { location ->
            sharedViewModel.onNewUserLocation(location)
        }
    }

    /**
     * The center-on-user handler uses this to choose between centering the camera and posting a
     * permission request event.
     */
    private fun checkLocationPermissions(): Boolean {
        return PermissionsManager.areLocationPermissionsGranted(requireContext())
    }

    private fun initLocationComponent() {
        binding.mapView.location.updateSettings {
            enabled = true
            // The puck scale interpolates linearly with zoom, from 0.6 at zoom 0 to 1.0 at zoom
            // 20. Zoom 10, for example, gives 0.8.
            locationPuck = LocationPuck2D(
                bearingImage = AppCompatResources.getDrawable(
                    /* context = */ requireContext(),
                    /* id = */ R.drawable.user_location_puck
                ),
                scaleExpression = interpolate {
                    linear()
                    zoom()
                    stop {
                        literal(0.0)
                        literal(0.6)
                    }
                    stop {
                        literal(20.0)
                        literal(1.0)
                    }
                }.toJson()
            )
        }
        // Called after the puck settings are applied, and bound to the view lifecycle so updates
        // stop with the view.
        locationListener.initialize(viewLifecycleOwner)
    }

    /**
     * Runs only after layout, because measuredHeight is zero before measuring. The padding keeps
     * the map's effective center between the top and bottom overlays.
     */
    private fun resolveMapPadding() {
        binding.apply {
            val topOffset = containerTop.measuredHeight
            val bottomOffset = containerBottom.measuredHeight
            mapView.setPadding(0, topOffset, 0, bottomOffset)

            mapView.scalebar.updateSettings {
                enabled = false
            }

            mapView.logo.updateSettings {
                position = Gravity.START or Gravity.TOP
            }

            mapView.attribution.updateSettings {
                position = Gravity.START or Gravity.TOP
            }

            mapView.compass.updateSettings {
                enabled = true
                marginRight = 6.dp.toPx(requireContext()).toFloat()
                // The compass sits below the center button plus a 24dp gap. With a 144px button at
                // density 3, the margin is 144 + 72 = 216f.
                marginTop = listOf(
                    centerOnUserPosition.measuredHeight,
                    24.dp.toPx(requireContext())
                ).map { it.toFloat() }.sum()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logged each time the view is created, including after returning from back-stack
        // navigation.
        SeltaRiaEvents.areaShow().log()

        binding.goBack.setOnClickListener { onBackClicked(this, it) }

        binding.searchView.setOnClickListener { openGeocodeSearch(this, it) }

        // The same string is the request key and the bundle key. A missing or null parcel is
        // ignored without any call to the view model.
        setFragmentResultListener("GEOCODE_REQUEST") { _, bundle ->
            bundle.getParcelable<GeocodeModel?>("GEOCODE_REQUEST")
                ?.let { model -> sharedViewModel.onGeocodeResult(model) }
        }

        // The value under "NEW_SELECTED" is cast unchecked to UploadOption. Any other serializable
        // type throws here.
        setFragmentResultListener("TimeFrameDialogFragment.REQUEST_KEY") { _, bundle ->
            bundle.getSerializable("NEW_SELECTED")?.let {
                sharedViewModel.selectTimeFrame(it as UploadOption)
            }
        }

        binding.goToFilePicker.setOnClickListener { onFilePickerClicked(this, it) }

        binding.centerOnUserPosition.setOnClickListener { onCenterOnUserClicked(this, it) }

        binding.sliderRadius.addOnChangeListener { slider, value, fromUser ->
            onRadiusSliderChanged(this, slider, value, fromUser)
        }

        binding.timeFrameBackground.setOnClickListener { onTimeFrameClicked(this, it) }

        // The location component is set up before the style load starts, so the puck settings do
        // not depend on the style callback.
        initLocationComponent()

        val isDarkMode = requireContext().isDarkMode
        val mapStyle = if (isDarkMode) "mapbox://styles/mapbox/dark-v10" else "mapbox://styles/mapbox/streets-v11"

        // The GeoJSON source starts empty. Both layers read POLYGON_SOURCE_ID, so a single
        // geometry update redraws the fill and the outline together.
        binding.mapView.getMapboxMap().loadStyle(
            style(mapStyle) {
                addSource(geoJsonSource(POLYGON_SOURCE_ID))
                addLayer(fillLayer(POLYGON_LAYER_ID, POLYGON_SOURCE_ID) {
                    fillColor(requireContext().getColor(R.color.blue_17))
                    fillOpacity(0.2)
                })
                addLayer(lineLayer(OUTLINE_LAYER_ID, POLYGON_SOURCE_ID) {
                    lineColor(requireContext().getColor(R.color.blue_17))
                    lineWidth(2.0)
                })
            },
            { style -> onStyleLoaded(binding.mapView.getMapboxMap(), this, binding, style) }
        )

        sharedViewModel.selectedTimeFrame.observe(viewLifecycleOwner) {
            binding.timeFrameSubtitle.text = it.getSummaryString(requireContext(), false)
        }

        sharedViewModel.radiusDistance.observe(viewLifecycleOwner) {
            binding.textRadiusValue.text = it.getString(requireContext())
        }

        // onLayoutOnce defers the padding until the overlays have real measured heights.
        binding.root.onLayoutOnce {
            resolveMapPadding()
        }
    }

    /**
     * LISTENERS
     */

    companion object {
        /**
         * These ids link the layers to their source. onStyleLoaded looks up the source by
         * POLYGON_SOURCE_ID, so the ids must match those used in loadStyle.
         */
        private const val POLYGON_SOURCE_ID = "SeltaRia_Polygons_Source"
        private const val POLYGON_LAYER_ID = "SeltaRia_Polygons_Layer"
        private const val OUTLINE_LAYER_ID = "SeltaRia_Outline_Layer"

        /**
         * These observers are registered only after the style has loaded, so getStyle() and the
         * polygon source are in place. onMapInitialized is called last, after the observers that
         * react to it are attached.
         */
        private fun onStyleLoaded(map: MapboxMap, fragment: MapFragment, binding: FragmentMapBinding, style: Style) = with(fragment) {
            map.subscribeCameraChange { event -> onMapCameraMoved(this, binding, event) }

            map.addOnMoveListener(object : MoveGestureListener {
                override fun onMoveBegin(detector: MoveGestureDetector) {
                    // The drag hint fades out when the first drag begins and is then hidden. Later
                    // drags repeat the animation on a view that is already gone.
                    binding.textDragToChoose.animate()
                        .alpha(0f)
                        .withEndAction { binding.textDragToChoose.gone() }
                        .start()

                    SeltaRiaEvents.areaSearchLocation().log()
                }
            })

            // An empty polygon is skipped, so the previously drawn geometry stays on the map.
            sharedViewModel.visiblePolygon.observe(viewLifecycleOwner) { polygon ->
                if (polygon.coordinates().isNotEmpty()) {
                    map.getStyle()?.getSourceAs<GeoJsonSource>(POLYGON_SOURCE_ID)
                        ?.geometry(polygon)
                }
            }

            // The event decides between an animated flyTo and an instant setCamera with the same
            // options.
            sharedViewModel.moveCameraEvent.observe(viewLifecycleOwner) { moveEvent ->
                val cameraOptions = moveEvent.generateCameraOptions(map)
                if (moveEvent.animate) {
                    map.cameraAnimationsPlugin { flyTo(cameraOptions) }
                } else {
                    map.setCamera(cameraOptions)
                }
            }

            sharedViewModel.onMapInitialized()
        }

        private fun onBackClicked(fragment: MapFragment, view: View) = with(fragment) {
            requireActivity().onBackPressed()
        }

        private fun openGeocodeSearch(fragment: MapFragment, view: View) = with(fragment) {
            val navDirection = MapFragmentDirections.goToGeocode()
            findNavController().navigate(navDirection)
        }

        private fun onFilePickerClicked(fragment: MapFragment, view: View) = with(fragment) {
            val navDirection = MapFragmentDirections.goToFilePicker()
            findNavController().navigate(navDirection)

            // The analytics event records the radius in meters and the name of the current time
            // frame.
            SeltaRiaEvents.areaFindPhotos(
                radius = sharedViewModel.getRadius().length.toMeters,
                timeSlot = sharedViewModel.selectedTimeFrame.value.name
            ).log()
        }

        private fun onCenterOnUserClicked(fragment: MapFragment, view: View) = with(fragment) {
            if (checkLocationPermissions()) {
                sharedViewModel.requestCenterAtUser()
            } else {
                sharedViewModel.requestLocationPermissionEvent.post()
            }

            SeltaRiaEvents.areaShowYourLocation().log()
        }

        /**
         * Only user drags reach the view model, so setting the slider from code does not feed a
         * change back as a new radius.
         */
        private fun onRadiusSliderChanged(fragment: MapFragment, slider: Slider, value: Float, fromUser: Boolean) = with(fragment) {
            if (fromUser) {
                sharedViewModel.onRadiusChanged(value)
            }
        }

        private fun onTimeFrameClicked(fragment: MapFragment, view: View) = with(fragment) {
            // The dialog gets the current choices and selection. A result posted under
            // "TimeFrameDialogFragment.REQUEST_KEY" is handled by the listener registered in
            // onViewCreated.
            lifecycleScope.launch {
                TimeFrameDialogFragment.show(
                    fragmentManager = parentFragmentManager,
                    items = sharedViewModel.selectableTimeFrames.value.toTypedArray(),
                    selected = sharedViewModel.selectedTimeFrame.value
                )
            }
        }

        /**
         * The center is read from the map's current camera state, not from the event payload.
         */
        private fun onMapCameraMoved(fragment: MapFragment, binding: FragmentMapBinding, event: Event) = with(fragment) {
            sharedViewModel.onCameraMoved(center = binding.mapView.getMapboxMap().cameraState.center)
        }
    }
}
