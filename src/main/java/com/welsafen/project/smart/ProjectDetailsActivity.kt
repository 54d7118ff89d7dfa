/*
 * Shows a project's details for the ID read from the launching intent, which is also passed to the
 * view model as its construction parameter. onCreate observes the view model's state and makes one
 * of four views visible: the progress view, the no-internet layout, the not-found layout or the
 * scrolling content. On ProjectLoaded it fills the text fields and draws the circular region on
 * the map. It also wires the location card and the map button to open MapPreviewActivity with that
 * region.
 */
package com.welsafen.project.smart

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.binding2.SmartProjectDetailsBinding
import app.geo.getRadiusString
import app.text.joinToStringWithDot
import com.welsafen.commons.ui.extra
import com.welsafen.project.MapPreviewActivity
import com.welsafen.project.setRadius
import com.welsafen.project.smart.ProjectDetailsState.Loading
import com.welsafen.project.smart.ProjectDetailsState.NoInternet
import com.welsafen.project.smart.ProjectDetailsState.NotFound
import com.welsafen.project.smart.ProjectDetailsState.ProjectLoaded
import com.welsafen.seltaria.dao.Radius
import com.welsafen.seltaria.dao.Region
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ProjectDetailsActivity : AppCompatActivity() {

    companion object {
        private const val IMAGE_MARKER = "IMAGE_MARKER"
        private const val OUTLINE_LAYER_ID = "SeltaRia_Outline_Layer"
        private const val POLYGON_LAYER_ID = "SeltaRia_Polygons_Layer"
        private const val POLYGON_SOURCE_ID = "SeltaRia_Polygons_Source"
        private const val SYMBOL_LAYER_ID = "SeltaRia_Symbol_Layer"
    }

    /**
     * Inflated on first access with no synchronization.
     */
    private val binding: SmartProjectDetailsBinding by lazy(LazyThreadSafetyMode.NONE) {
        SmartProjectDetailsBinding.inflate(layoutInflater)
    }
    /**
     * The view model is created lazily with this ID, so the extra must be on the intent before the
     * view model is first touched.
     */
    private val projectId: String by extra("ProjectDetailsActivity.EXTRA_PROJECT_ROOT_FOLDER_ID")
    private val viewModel: ProjectDetailsViewModel by viewModel { parametersOf(projectId) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The bare reference forces the lazy inflation before super.onCreate runs.
        binding; super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)
        viewModel.state.observe(this) { state ->
            binding.progressView.isVisible = state is Loading
            binding.layoutNoInternet.isVisible = state is NoInternet
            binding.layoutNotFound.isVisible = state is NotFound
            binding.scrollView.isVisible = state is ProjectLoaded
            if (state is ProjectLoaded) {
                // Only Radius regions are shown. Any other Region subtype throws
                // NotImplementedError inside the observer.
                val place = state.place as? Radius ?: throw NotImplementedError("Custom polygons not supported")
                binding.textProjectFolderName.text = state.projectName
                binding.textProjectFolderPath.text = state.projectPath
                binding.textUploadFolderName.text = state.uploadName
                binding.textUploadFolderPath.text = state.uploadPath
                binding.textLocationTitle.text = state.locationName
                // Subtitle is the formatted radius length and the center printed with precision 5,
                // joined by joinToStringWithDot.
                binding.textLocationSubtitle.text = listOf(
                    place.length.getRadiusString(this),
                    place.center.toString(5)
                ).joinToStringWithDot()
                // setRadius runs in a coroutine on lifecycleScope, so it is cancelled when the
                // activity is destroyed. Each ProjectLoaded emission launches a new one.
                lifecycleScope.launch { binding.mapView.setRadius(place) }
                // Listeners are reassigned on every loaded state, so clicks always use the latest
                // state's region.
                binding.cardViewLocation.setOnClickListener { onLocationCardClick(state) }
                binding.buttonGoToMap.setOnClickListener { onGoToMapClick(state) }
            }
        }
    }

    private fun onNavigationClick(view: View) {
        finish()
    }

    private fun onLocationCardClick(state: ProjectLoaded) {
        openMapActivity(state.place)
    }

    private fun onGoToMapClick(state: ProjectLoaded) {
        openMapActivity(state.place)
    }

    /**
     * Both click handlers end here, passing the region as an intent extra.
     */
    private fun openMapActivity(place: Region) {
        startActivity(Intent(this, MapPreviewActivity::class.java).apply {
            putExtra(MapPreviewActivity.EXTRA_PLACE_DEFINITION, place)
        })
    }
}
