/*
 * Shows a Mapbox map where the user picks a project location, forwarding map gestures and widget
 * input to a shared EditLocationViewModel and rendering its flows. onViewCreated loads a light or
 * dark style with one GeoJSON source, drawn by both a fill layer and an outline layer. Only after
 * that style has loaded does it subscribe to camera changes, polygon updates and camera-move
 * events, and then call onMapInitialized. Radius, geocode and folder flows update the widgets
 * while the view lifecycle is active. Map ornaments are placed after the first layout so that the
 * compass can sit below the center button.
 */
package com.welsafen.project.projectlocation.edit

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.clipboard.copyToClipboard
import com.welsafen.commons.coroutine.collectWithLifecycle
import com.welsafen.commons.file.getFilenameFromPath
import com.welsafen.commons.ui.gone
import com.welsafen.commons.ui.hideKeyboard
import com.welsafen.commons.ui.isDarkMode
import com.welsafen.commons.ui.onLayoutOnce
import com.welsafen.project.projectlocation.geocode.GeocodeEvent
import com.welsafen.project.settings.ProjectComponent
import com.welsafen.projectdetails.R
import app.binding2.EditProjectLocationBinding as FragmentEditProjectLocationBinding
import com.welsafen.uicomponents.map.LocationListener
import com.welsafen.uicomponents.map.MoveGestureListener
import com.welsafen.uicomponents.map.addLocationPuck
import com.welsafen.uicomponents.showMessage
import com.welsafen.uicomponents.text.setCharacterLimit
import com.welsafen.uicomponents.viewbinding.viewBinding
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.maps.extension.observable.subscribeCameraChange
import com.mapbox.maps.extension.style.layers.generated.fillLayer
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.mapbox.maps.extension.style.style
import com.mapbox.maps.plugin.attribution.attribution
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.maps.plugin.gestures.addOnMoveListener
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.maps.plugin.logo.logo
import com.mapbox.maps.plugin.scalebar.scalebar
import ui.dimension.dp
import app.geo.getString
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class EditLocationFragment : Fragment(R.layout.fragment_edit_project_location), ProjectComponent {

    companion object {
        /**
         * Both layers read from POLYGON_SOURCE_ID, and the polygon collector looks the source up
         * by the same ID, so these three strings must stay consistent.
         */
        private const val POLYGON_SOURCE_ID = "POLYGON_SOURCE_ID"
        private const val POLYGON_LAYER_ID = "POLYGON_LAYER_ID"
        private const val OUTLINE_LAYER_ID = "OUTLINE_LAYER_ID"

        fun newInstance(): Fragment = EditLocationFragment()
    }

    private val binding: FragmentEditProjectLocationBinding by viewBinding(ViewBindingFactory)
    /**
     * Koin resolves this from the activity scope, so the host activity and any other fragment
     * using sharedViewModel get the same instance and state.
     */
    private val viewModel: EditLocationViewModel by sharedViewModel()

    /**
     * Lazy, so binding is first touched inside initLocationComponent, which runs from
     * onViewCreated once the view exists; each user position is passed to onNewUserLocation.
     */
    private val locationListener: LocationListener by lazy {
        LocationListener(binding.mapView.location, viewModel::onNewUserLocation)
    }

    private fun initLocationComponent() {
        binding.mapView.location.updateSettings {
            enabled = true
            addLocationPuck(requireContext())
        }
        // Tied to the view lifecycle rather than the fragment's, so location updates stop when the
        // view is destroyed.
        locationListener.initialize(viewLifecycleOwner)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        initLocationComponent()

        val styleUrl = when {
            requireContext().isDarkMode -> "mapbox://styles/mapbox/dark-v10"
            else -> "mapbox://styles/mapbox/streets-v11"
        }
        val mapboxMap = mapView.getMapboxMap()
        mapboxMap.loadStyle(style(styleUrl) {
            addSource(geoJsonSource(POLYGON_SOURCE_ID))
            addLayer(fillLayer(POLYGON_LAYER_ID, POLYGON_SOURCE_ID) {
                fillColor(requireContext().getColor(R.color.m3_primary))
                fillOpacity(0.2)
            })
            addLayer(lineLayer(OUTLINE_LAYER_ID, POLYGON_SOURCE_ID) {
                lineColor(requireContext().getColor(R.color.m3_primary))
                lineWidth(2.0)
            })
        }) {
            // This fires for every camera change, including those made by moveCameraEvent below,
            // so the view model receives programmatic moves as well as drags.
            mapboxMap.subscribeCameraChange {
                viewModel.onCameraMoved(mapView.getMapboxMap().cameraState.center)
            }
            mapboxMap.addOnMoveListener(object : MoveGestureListener {
                override fun onMoveBegin(detector: MoveGestureDetector) {
                    // This runs on every drag start, and once the hint is gone, later fades have
                    // no visible effect.
                    textDragToChoose.animate().alpha(0f).withEndAction { textDragToChoose.gone() }.start()
                    textLocationName.clearFocus()
                    mapView.hideKeyboard()
                }
            })
            // Empty polygons are skipped, so the source keeps the last shape it drew; getStyle()
            // is null-checked because the style may be unavailable.
            viewModel.visiblePolygon.collectWithLifecycle(viewLifecycleOwner) { polygon ->
                if (polygon.coordinates().isNotEmpty()) {
                    mapboxMap.getStyle()?.getSourceAs<GeoJsonSource>(POLYGON_SOURCE_ID)?.geometry(polygon)
                }
            }
            viewModel.moveCameraEvent.collectWithLifecycle(viewLifecycleOwner) { event ->
                val cameraOptions = event.generateCameraOptions(mapboxMap)
                // The event decides between an animated flyTo and an instant jump.
                if (event.animate) {
                    mapboxMap.cameraAnimationsPlugin { flyTo(cameraOptions) }
                } else {
                    mapboxMap.setCamera(cameraOptions)
                }
            }
            // This is called last so that every collector above is already subscribed before the
            // view model reacts to the map being ready.
            viewModel.onMapInitialized()
        }

        buttonCenter.setOnClickListener { viewModel.requestCenterAtUser() }
        // Only user drags are reported, because the radiusDistance collector also sets the slider
        // value, and reporting those changes would loop back into onRadiusChanged.
        sliderRadius.addOnChangeListener { _, value, fromUser ->
            if (fromUser) viewModel.onRadiusChanged(value)
        }
        textGeocodeResult.setOnLongClickListener {
            textGeocodeResult.text.copyToClipboard(requireContext())
            root.showMessage(R.string.project_location_copied)
            true
        }
        buttonChangeFolder.isVisible = false
        textLocationName.setCharacterLimit(200)

        viewModel.radiusDistance.collectWithLifecycle(viewLifecycleOwner) {
            textRadius.text = it.getString(requireContext())
            sliderRadius.value = it.toMeters.toFloat()
        }

        viewModel.geocodeState.collectWithLifecycle(viewLifecycleOwner) {
            // Cleared shows the progress text, and NewQuery shows the result text; any other state
            // hides both.
            textGeocodeProgress.isVisible = it is GeocodeEvent.Cleared
            textGeocodeResult.isVisible = it is GeocodeEvent.NewQuery
            textGeocodeResult.text = (it as? GeocodeEvent.NewQuery)?.text ?: ""
        }

        // Only the second component, the path, is used; the folder name shown is the filename part
        // of that path.
        viewModel.uploadFolder.collectWithLifecycle(viewLifecycleOwner) { (_, path) ->
            textFolderName.text = path.getFilenameFromPath()
            textFolderPath.text = path
        }

        container.setOnFocusChangeListener { view, _ ->
            view.hideKeyboard()
        }

        textLocationName.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                textLocationName.clearFocus()
                textView.hideKeyboard()
                true
            } else {
                false
            }
        }

        // buttonCenter.measuredHeight is only meaningful after layout. For example, with a 120 px
        // button and 24 dp equal to 72 px, the compass top margin becomes 192 px.
        root.onLayoutOnce {
            mapView.scalebar.updateSettings { enabled = false }
            mapView.logo.updateSettings { position = Gravity.TOP or Gravity.START }
            mapView.attribution.updateSettings { position = Gravity.TOP or Gravity.START }
            mapView.compass.updateSettings {
                enabled = true
                marginRight = 6.dp().toPx(requireContext()).toFloat()
                marginTop = listOf(buttonCenter.measuredHeight, 24.dp().toPx(requireContext()))
                    .map { it.toFloat() }
                    .sum()
            }
        }

        // Setup initial location if set
        val initialLocation = viewModel.initialLocation
        // The saved state check stops a recreated fragment from overwriting the text the user had
        // typed with the initial name.
        if (savedInstanceState == null && initialLocation != null) {
            textLocationName.setText(initialLocation.name)
        }
    }

    /**
     * A single object serves as the bind function, so no lambda is allocated per fragment.
     */
    private object ViewBindingFactory : (View) -> FragmentEditProjectLocationBinding {
        override fun invoke(view: View) = FragmentEditProjectLocationBinding.bind(view)
    }

    /**
     * Returns the field's current text as typed; it reads through binding, so it needs the
     * fragment's view to exist.
     */
    val locationNameFromField: String get() = binding.textLocationName.text.toString()
}
