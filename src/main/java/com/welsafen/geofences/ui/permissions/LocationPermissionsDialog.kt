/*
 * Shows a dialog asking the user to grant location permissions, with two buttons. Allow opens the
 * app settings screen through an activity-result launcher. When the user comes back, the dialog
 * asks its ViewModel to refresh the geofences and then closes. Reject turns off the prompt
 * preference and closes the dialog. The Factory shows the dialog under a fixed tag, so repeated
 * requests never stack duplicate copies.
 */
package com.welsafen.geofences.ui.permissions

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.welsafen.commons.getAppSettingsIntent
import com.welsafen.geofences.R
import app.bindings.LocationPermissionsBinding
import com.welsafen.uicomponents.viewbinding.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class LocationPermissionsDialog : DialogFragment(R.layout.fragment_location_permissions) {

    /**
     * The binding is looked up from the layout given to the DialogFragment constructor.
     */
    private val binding by viewBinding(LocationPermissionsBinding::bind)

    private val viewModel: LocationPermissionsViewModel by viewModel()

    // Refreshes the geofences once the user comes back from the app settings screen
    private val startPermissionsResult = registerForActivityResult(StartActivityForResult()) {
        // Waiting for the resumed state keeps the refresh and dismiss() from running while the
        // fragment cannot yet safely change its state.
        lifecycleScope.launchWhenResumed {
            viewModel.refreshGeofences()
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawableResource(R.drawable.rounded_rect_16dp_md3)
        binding.textLocationPermissionsAllow.setOnClickListener {
            // No permission result is read here; the callback runs whatever the user changed in
            // settings.
            startPermissionsResult.launch(Intent().getAppSettingsIntent(requireContext(), false))
        }
        binding.textLocationPermissionsReject.setOnClickListener {
            // The preference write runs in viewModelScope, so dismiss() does not wait for it to
            // finish.
            viewModel.disablePrompt()
            dismiss()
        }
    }

    companion object Factory {
        private const val LOCATION_PERMISSIONS_TAG = "LOCATION_PERMISSIONS_TAG"

        fun create(fragmentManager: FragmentManager) {
            // If a dialog with this tag is already attached, the call does nothing. This lets
            // onOpen be called on every screen open.
            if (fragmentManager.findFragmentByTag(LOCATION_PERMISSIONS_TAG) == null) {
                LocationPermissionsDialog().show(fragmentManager, LOCATION_PERMISSIONS_TAG)
            }
        }
    }
}
