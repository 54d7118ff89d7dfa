/*
 * Shows a bottom sheet that lets the user pick a new project logo or remove the current one, and
 * passes the result to a view model shared with the activity. Callers open it through show, which
 * stores in the arguments whether a logo already exists. That flag picks the title and decides
 * whether the remove button is shown. Each action logs an analytics event, hands a Uri or null to
 * onNewLogoSelected, and dismisses the sheet.
 */
package com.welsafen.project.settings.fragments.general

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.fragment.app.FragmentManager
import com.welsafen.analytics.events.ProjectSettingsEvents
import com.welsafen.commons.ui.extra
import com.welsafen.project.settings.form.ProjectFormViewModel
import com.welsafen.projectdetails.R
import app.binding2.ProjectLogoBinding as FragmentProjectLogoBinding
import com.welsafen.uicomponents.hideDefaultBackground
import com.welsafen.uicomponents.viewbinding.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ProjectLogoDialogFragment : BottomSheetDialogFragment(R.layout.fragment_project_logo) {

    private val binding by viewBinding(FragmentProjectLogoBinding::bind)
    /**
     * Read from the arguments bundle written by show.
     */
    private val logoExists: Boolean by extra(EXTRA_LOGO_EXISTS)
    private val viewModel: ProjectFormViewModel by sharedViewModel()

    /**
     * A null uri means the picker returned nothing, so the sheet stays open and the view model is
     * not called. Within this sheet, only the remove button passes null.
     */
    private fun onFileSelected(uri: Uri?) {
        uri?.let {
            viewModel.onNewLogoSelected(it)
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideDefaultBackground()
        dialog?.window?.setNavigationBarColor(requireContext().getColor(R.color.m3_surfaceContainerLow))
        with(binding) {
            textTitle.setText(if (logoExists) R.string.project_logo_edit else R.string.project_logo_add)
            buttonChoosePhoto.setOnClickListener {
                ProjectSettingsEvents.onChoosePhotoClicked()
                mediaPicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            }
            buttonBrowse.setOnClickListener {
                ProjectSettingsEvents.onBrowseClicked()
                filePicker.launch("image/*")
            }
            // Removal is offered only when the caller reported an existing logo.
            buttonRemoveLogo.isGone = !logoExists
            buttonRemoveLogo.setOnClickListener {
                ProjectSettingsEvents.onRemoveLogoClicked()
                // Removal goes through the same call as a new selection, with null in place of a
                // Uri.
                viewModel.onNewLogoSelected(null)
                dismiss()
            }
        }
    }

    companion object {
        const val TAG = "ProjectLogoDialogFragment"
        private const val EXTRA_LOGO_EXISTS = "$TAG.EXTRA_LOGO_EXISTS"

        fun show(fragmentManager: FragmentManager, logoExists: Boolean) {
            ProjectLogoDialogFragment().apply {
                arguments = bundleOf(EXTRA_LOGO_EXISTS to logoExists)
            }.show(fragmentManager, TAG)
        }
    }

    /**
     * Both launchers are created when the fragment is constructed, because
     * registerForActivityResult must be called before the fragment is created.
     */
    private val mediaPicker: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) {
            onFileSelected(it)
        }

    /**
     * GetContent with an image MIME type opens the system content chooser instead of the media
     * picker. Its result goes through the same handler.
     */
    private val filePicker: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) {
            onFileSelected(it)
        }
}
