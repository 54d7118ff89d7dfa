/*
 * Shows a bottom sheet of create and upload actions for a path, driven by a view model state flow.
 * onViewCreated styles the sheet, then collects the view model's state and routes each
 * IntentDisplayable to one of three renderers that switch between a progress indicator, the main
 * options panel and a templates panel. Each renderer reveals only the rows named in the state's
 * option lists and binds them to view model calls. Most rows dismiss the sheet after their call,
 * while the template entry and the templates header switch panels through the view model instead.
 */
package com.welsafen.createupdate.core.presentation

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.welsafen.commons.ui.extra
import com.welsafen.commons.ui.gone
import com.welsafen.commons.ui.setInitialCollapsedAppearance
import com.welsafen.commons.ui.show
import com.welsafen.createupload.core.R
import app.ui.upload.CreateUploadBinding2 as FragmentCreateUploadBinding
import com.welsafen.uicomponents.hideDefaultBackground
import com.welsafen.uicomponents.viewbinding.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import upload.CreateUploadIntentData
import upload.CreateUploadOptionsDisplayable
import upload.IntentDisplayable
import upload.TemplateOptionsDisplayable
import upload.UploadAction
import upload.UploadOption
import upload.TemplateOption

class CreateUploadDialogFragment : BottomSheetDialogFragment(R.layout.fragment_create_upload) {

    /**
     * Looked up by KEY_CREATE_UPDATE_INTENT, the same key create stores the data under, so the
     * fragment must be built through create.
     */
    private val createUploadIntentData by extra<CreateUploadIntentData>(KEY_CREATE_UPDATE_INTENT)

    private val binding by viewBinding(FragmentCreateUploadBinding::bind)

    /**
     * The launch data is passed as the view model's Koin parameter, so the view model can only be
     * resolved once the arguments are set.
     */
    private val viewModel by viewModel<CreateUploadViewModel> {
        parametersOf(createUploadIntentData)
    }

    /**
     * Lazy because the dialog exists only after the fragment creates it. The cast relies on
     * BottomSheetDialogFragment building a BottomSheetDialog.
     */
    private val behavior: BottomSheetBehavior<FrameLayout> by lazy {
        (dialog as BottomSheetDialog).behavior
    }

    /**
     * Each state decides which of the three panels is visible, so the latest emission replaces
     * whatever the previous one showed.
     */
    private fun renderUiState(createUpdateUiState: IntentDisplayable) {
        when (createUpdateUiState) {
            is IntentDisplayable.CreateUpdateOptions -> renderCreateUpdateUiState(createUpdateUiState.createUpdateOptionsDisplayable)
            is IntentDisplayable.TemplatesOptions -> renderTemplatesUiState(createUpdateUiState.templatesOptionsDisplayable)
            is IntentDisplayable.Empty -> renderLoadingUiState()
        }
    }

    private fun renderCreateUpdateUiState(createUpdateOptionsDisplayable: CreateUploadOptionsDisplayable) {
        // Visibility is set before the listeners are bound.
        setCreateUpdateLayoutVisibility(uploadOptions = createUpdateOptionsDisplayable.uploadOptions)
        renderCreateOptions(createUpdateOptionsDisplayable.createOptions)
        renderUploadOptions(createUpdateOptionsDisplayable.uploadOptions)
    }

    private fun setCreateUpdateLayoutVisibility(uploadOptions: List<UploadOption>) {
        binding.mainContentCreateUpload.root.show()
        binding.templatesContentCreateUpload.root.gone()
        binding.progressCreateUpdate.gone()

        // For example, a state with create options but an empty upload list shows the create
        // section with no upload divider or label.
        if (uploadOptions.isEmpty()) {
            binding.mainContentCreateUpload.dividerUpload.gone()
            binding.mainContentCreateUpload.textUploadLabel.gone()
        } else {
            binding.mainContentCreateUpload.dividerUpload.show()
            binding.mainContentCreateUpload.textUploadLabel.show()
        }
    }

    private fun renderLoadingUiState() {
        binding.progressCreateUpdate.show()
        binding.mainContentCreateUpload.root.gone()
        binding.templatesContentCreateUpload.root.gone()
    }

    private fun renderTemplatesUiState(templatesOptionsDisplayable: TemplateOptionsDisplayable) {
        binding.mainContentCreateUpload.root.gone()
        binding.progressCreateUpdate.gone()
        binding.templatesContentCreateUpload.root.show()

        with(binding.templatesContentCreateUpload) {
            // Unlike the template rows, this returns to the main options without dismissing; the
            // view model's next state re-renders the main panel.
            containerTemplatesTop.setOnClickListener {
                viewModel.requestMainOptions()
            }

            // Only templates present in the list are shown and bound; absent rows keep whatever
            // visibility the layout or an earlier render gave them.
            templatesOptionsDisplayable.templateOptions.forEach { option ->
                when (option) {
                    is TemplateOption.Blank -> containerTemplatesFileTemplates.doOnClickAndDismiss { viewModel.openFileTemplates() }
                    is TemplateOption.Recent -> containerTemplatesFolderTemplates.doOnClickAndDismiss { viewModel.openFolderTemplates() }
                    is TemplateOption.Sample -> containerTemplatesDocumentRoomTemplates.doOnClickAndDismiss { viewModel.openDocumentRoomTemplates() }
                    is TemplateOption.Shared -> containerTemplatesProjectFolderTemplates.doOnClickAndDismiss { viewModel.openProjectFolderTemplates() }
                }
            }
        }
    }

    private fun renderCreateOptions(createOptions: List<UploadAction>) {
        with(binding.mainContentCreateUpload) {
            createOptions.forEach { option ->
                when (option) {
                    is UploadAction.Dismiss -> containerCreateVideo.doOnClickAndDismiss(viewModel::createVideo)
                    is UploadAction.Cancel -> containerCreateDocument.doOnClickAndDismiss(viewModel::createDocument)
                    // Templates entry switches to the templates list instead of dismissing the sheet
                    is UploadAction.Resume -> {
                        // This is the only create entry that does not dismiss the sheet. Its click
                        // asks the view model for template options, which come back as a
                        // TemplatesOptions state.
                        containerCreateTemplates.show()
                        containerCreateTemplates.setOnClickListener {
                            viewModel.requestTemplateOptions()
                        }
                    }

                    is UploadAction.Skip -> containerCreateLinkFile.doOnClickAndDismiss(viewModel::createLinkFile)
                    is UploadAction.Retry -> containerCreateDocumentRoom.doOnClickAndDismiss(viewModel::createDocumentRoom)
                    is UploadAction.Reset -> containerCreateProjectFolder.doOnClickAndDismiss(viewModel::createProjectFolder)
                    is UploadAction.Pause -> containerCreateFolder.doOnClickAndDismiss(viewModel::createNewFolder)

                    is UploadAction.Confirm -> containerCreatePhoto.doOnClickAndDismiss(viewModel::createPhoto)
                }
            }
        }
    }

    /**
     * Each listed upload option reveals its row and binds its view model call, in the same way as
     * the create options.
     */
    private fun renderUploadOptions(uploadOptions: List<UploadOption>) {
        with(binding.mainContentCreateUpload) {
            uploadOptions.forEach { option ->
                when (option) {
                    is UploadOption.Camera -> containerUploadScanDocuments.doOnClickAndDismiss(viewModel::uploadScanDocuments)
                    is UploadOption.Link -> containerUploadExistingPhoto.doOnClickAndDismiss(viewModel::uploadPhotoVideo)
                    is UploadOption.Files -> containerUploadFiles.doOnClickAndDismiss(viewModel::uploadFiles)
                    is UploadOption.Scan -> containerUploadVoice.doOnClickAndDismiss(viewModel::uploadVoiceRecording)
                    is UploadOption.Folder -> containerUploadGeotaggedPhoto.doOnClickAndDismiss(viewModel::uploadGeottagedPhoto)
                }
            }
        }
    }

    // Shows the view and dismisses the sheet after running the click action
    private fun View.doOnClickAndDismiss(onClick: () -> Unit) {
        // Calling this again on the same view replaces its previous listener, so repeated renders
        // do not stack handlers.
        show()
        setOnClickListener {
            onClick()
            // dismiss comes after onClick, so the view model call is made before the sheet starts
            // closing.
            dismiss()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        hideDefaultBackground()
        // The navigation bar takes the sheet's surface colour so the two blend visually.
        dialog?.window?.navigationBarColor = requireContext().getColor(R.color.m3_surfaceContainerLow)
        // The collapsed appearance is derived from the full screen height in pixels.
        behavior.setInitialCollapsedAppearance(resources.displayMetrics.heightPixels)
        // Collection is cancelled along with the view. flowWithLifecycle stops collecting below
        // STARTED and resumes on return, so states emitted while stopped are not rendered at that
        // moment.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state()
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect(::renderUiState)
        }
    }

    companion object {
        const val KEY_CREATE_UPDATE_INTENT = "KEY_CREATE_UPDATE_INTENT"

        /**
         * The parameter names differ from the data fields: showVerticalLayout becomes
         * isViewerNavPermission, isDocumentRoom becomes isFolderOwner, and isFileTemplatesShow
         * becomes openTemplatesMenu.
         */
        fun create(
            path: String,
            showVerticalLayout: Boolean,
            isDocumentRoom: Boolean,
            isFileTemplatesShow: Boolean,
        ) = CreateUploadDialogFragment().apply {
            val createUploadIntentData = CreateUploadIntentData(
                path = path,
                isViewerNavPermission = showVerticalLayout,
                isFolderOwner = isDocumentRoom,
                openTemplatesMenu = isFileTemplatesShow,
            )
            // The data is stored as a Parcelable in the fragment arguments. Arguments survive
            // fragment recreation, so the view model parameter is still available after a
            // configuration change.
            arguments = Bundle().apply {
                putParcelable(KEY_CREATE_UPDATE_INTENT, createUploadIntentData)
            }
        }
    }
}
