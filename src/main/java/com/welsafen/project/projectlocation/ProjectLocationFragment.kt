/*
 * Shows a project's saved location, its radius and its upload folder, or a progress, no-internet
 * or not-found layout, depending on the lookup state from an activity-scoped view model. Removing
 * the location opens a dialog. The removal outcome then arrives through the view model's
 * removeResult, which triggers a refresh and a snackbar.
 */
package com.welsafen.project.projectlocation

import com.welsafen.project.projectlocation.LocationLookupResult as LocationResult
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.welsafen.analytics.events.ProjectSettingsEvents
import com.welsafen.commons.coroutine.collectWithLifecycle
import com.welsafen.commons.file.getFilenameFromPath
import com.welsafen.project.setRadius
import com.welsafen.project.toRadius
import app.binding2.ProjectLocationBinding2 as FragmentProjectLocationBinding
import com.welsafen.uicomponents.SnackbarUtils
import com.welsafen.uicomponents.text.setClickablePart
import com.welsafen.uicomponents.viewbinding.viewBinding
import app.ids.LayoutIds
import app.ids.StringIds
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.projectfolders.model.ProjectFolderLocation

class ProjectLocationFragment : Fragment(LayoutIds.fragment_project_location) {

    private val binding by viewBinding(FragmentProjectLocationBinding::bind)

    // Scoped to the hosting activity
    private val viewModel: ProjectLocationViewModel by sharedViewModel()

    /**
     * Runs only for a Located state. The map radius is applied in a coroutine on the fragment's
     * lifecycle scope, so it is cancelled with the fragment, while the text fields are set
     * straight away. The upload folder shows both its filename and its full path.
     */
    private fun setupLocationData(location: ProjectFolderLocation) = binding.apply {
        lifecycleScope.launch { mapView.setRadius(location.toRadius()) }
        textLocationTitle.text = location.name
        // A blank name hides the title instead of leaving an empty line.
        textLocationTitle.isVisible = location.name.isNotBlank()
        textLocationSubtitle.text = getString(StringIds.radius_amount, location.radiusDescription)
        textUploadFolderName.text = location.uploadFolderPath.getFilenameFromPath()
        textUploadFolderPath.text = location.uploadFolderPath
    }

    /**
     * requireActivity throws if the fragment is detached, so call this only while it is attached.
     */
    private fun showSnackbar(stringRes: Int) {
        SnackbarUtils.showMessage(requireActivity(), getString(stringRes))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        // Only the learn-more substring is clickable. Tapping it opens the link string through
        // ACTION_VIEW.
        textAutomaticallyUploadPhotos.setClickablePart(
            getString(StringIds.seltaria_intro_learn_more)
        ) {
            startActivity(
                Intent(Intent.ACTION_VIEW).setData(Uri.parse(getString(StringIds.project_location_fragment_learn_more_link)))
            )
        }

        buttonRemoveLocation.setOnClickListener {
            ProjectSettingsEvents.onRemoveLocationClicked()
            // The dialog is shown on the parent fragment manager, and its outcome comes back
            // through removeResult, not here.
            RemoveLocationDialog.show(parentFragmentManager)
        }

        layoutNotFound.setButtonAction { viewModel.onAddClicked() }

        // Each of the four state types shows exactly one container. Any other state hides all
        // four.
        viewModel.state.observe(viewLifecycleOwner) {
            progressView.isVisible = it is LocationResult.Succeeded
            layoutNoInternet.isVisible = it is LocationResult.Pending
            layoutNotFound.isVisible = it is LocationResult.Failed
            scrollView.isVisible = it is LocationResult.Located
            if (it is LocationResult.Located) {
                setupLocationData(it.projectFolderLocation)
            }
        }

        // A true result means the location was removed, so the state is reloaded and a
        // confirmation is shown. False shows the network message instead.
        viewModel.removeResult.collectWithLifecycle(viewLifecycleOwner) {
            if (it) {
                viewModel.refresh()
                showSnackbar(StringIds.project_settings_location_removed)
            } else {
                showSnackbar(StringIds.need_network_msg)
            }
        }
    }
}
