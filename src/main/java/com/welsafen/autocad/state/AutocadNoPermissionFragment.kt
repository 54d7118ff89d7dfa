/*
 * Requests the write-external-storage permission and asks the activity-scoped AutocadViewModel to
 * fetch state once the permission is held. The prompt is shown only on a fresh view. The result
 * callback either refetches or shows a message with an action when the user denies. onStart checks
 * the permission again, so a grant made while the fragment was stopped triggers a fetch as soon as
 * it starts.
 */
package com.welsafen.autocad.state

import android.Manifest
import android.annotation.TargetApi
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.welsafen.autocad.AutocadViewModel
import com.welsafen.autocad.R
import com.welsafen.uicomponents.showMessageWithAction
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import app.permissions.PermissionMessages
import app.permissions.PermissionsHelper
import kotlin.LazyThreadSafetyMode

@TargetApi(28)
class AutocadNoPermissionFragment: Fragment(R.layout.fragment_autocad_no_permission) {

    /**
     * Shares the activity's ViewModelStore, so fetchState updates the same instance the hosting
     * activity observes; NONE skips locking for main-thread use.
     */
    private val viewModel: AutocadViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            AutocadViewModel::class,
            requireActivity().viewModelStore,
            extras = defaultViewModelCreationExtras,
            scope = getKoinScope()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A non-null bundle means the fragment was recreated, for example after rotation, so the
        // user is not prompted a second time.
        if (savedInstanceState == null) {
            // 3 is the request code for the storage permission
            PermissionsHelper.verifyPermission(this, 3)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only code 3, the one passed to verifyPermission above, is handled; any other code falls
        // through after super.
        when (requestCode) {
            3 -> {
                if (PermissionsHelper.permissionWasGranted(grantResults)) {
                    viewModel.fetchState()
                } else {
                    // A denial leaves the fragment on screen, and the action offered with the
                    // message gives the user a way onward.
                    showMessageWithAction(this,
                        PermissionsHelper.getErrorMessage(requireContext(), R.string.runtime_permission_write_external_storage),
                        PermissionMessages.provideMessage(requireContext()),
                        PermissionMessages.provideAction(requireContext())
                    )
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // This can call fetchState again after the grant callback already did, so fetchState is
        // invoked repeatedly.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            viewModel.fetchState()
        }
    }

}
