/*
 * Shows the header of one workflow step: its title, description, type chip, status text and color,
 * due date, the workflow's reason for change, and an optional linked file. The step id comes from
 * the fragment arguments, which the companion's newInstance sets. The view model is shared with
 * the activity, and its details state is collected while the view lifecycle is active. Each Loaded
 * state refills the views; other states leave them as they are. resolveLayoutFile fills the file
 * block and sets a click handler that either shows a permission message or launches a deeplink and
 * logs the open.
 */
package com.welsafen.workflows.ui.step

import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import app.res.LayoutIds
import app.res.StringResources
import app.binding.StepHeaderBinding as FragmentStepHeaderBinding
import app.workflow.getChipData
import app.workflow.getStatusColor
import app.workflow.getStatusText
import app.workflow.setup
import app.text.empty
import app.datetime.DateFormatter
import app.workflow2.EntityInfo
import workflowapi.ThumbnailLoaderService
import workflowapi.NetworkValidatorService
import bundle.ext.bundleOf
import com.welsafen.commons.coroutine.collectWithLifecycle
import com.welsafen.commons.file.fileDisplayName
import com.welsafen.commons.file.getFilenameFromPath
import com.welsafen.commons.file.getParentPath
import com.welsafen.commons.ui.extra
import com.welsafen.uicomponents.SnackbarUtils
import com.welsafen.uicomponents.viewbinding.viewBinding
import com.welsafen.workflows.ui.steps.DetailsItemState
import com.welsafen.workflows.ui.steps.WorkflowStepsViewModel
import deeplink.Deeplinks
import domain.DomainProvider
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.activityViewModel

internal class StepHeaderFragment : Fragment(LayoutIds.fragment_step_header) {
    private val imageLoader by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<ThumbnailLoaderService>()
    }
    /**
     * Bound to the fragment's view, so it is only usable between view creation and view
     * destruction.
     */
    private val binding: FragmentStepHeaderBinding by viewBinding(FragmentStepHeaderBinding::bind)
    /**
     * Scoped to the activity, so the state seen here is the same state other screens of that
     * activity use.
     */
    private val viewModel: WorkflowStepsViewModel by activityViewModel()
    
    private val deeplinkCreator: Deeplinks by lazy {
        Deeplinks.Factory.create()
    }

    private val domainInfo by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<DomainProvider>() }

    private val networkController by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<NetworkValidatorService>() }

    /**
     * Checked again on every read; requireActivity throws if the fragment is not attached.
     */
    private val isNoNetwork: Boolean
        get() = !networkController.isNetworkAvailable(requireActivity())

    /**
     * Read from the arguments under EXTRA_STEP_ID, so the fragment has to be built through
     * newInstance.
     */
    internal val stepId: String by extra(EXTRA_STEP_ID)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.detailsItem().collectWithLifecycle(viewLifecycleOwner) { state ->
            when (state) {
                is DetailsItemState.Loaded -> {
                    // first throws if the loaded item has no step with this id.
                    val step = state.detailsItem.steps.first { step -> step.id == stepId }
                    textTitle.text = step.name
                    textDescription.text = step.description
                    chipType.setup(step.getChipData())
                    textStatus.text = step.status.getStatusText(requireContext())
                    textStatus.setTextColor(step.status.getStatusColor(requireContext()))
                    // Both reason views are shown only for non-blank text, and a null reason is
                    // written as an empty string.
                    state.detailsItem.reasonForChange.let {
                        binding.textReasonForChange.isVisible = it.isNullOrBlank().not()
                        binding.textReasonForChangeContent.isVisible = it.isNullOrBlank().not()
                        binding.textReasonForChangeContent.text = it ?: ""
                    }
                    // The status icon gets the same color as the status text.
                    TextViewCompat.setCompoundDrawableTintList(
                        textStatus, ColorStateList.valueOf(
                            step.status.getStatusColor(
                                requireContext()
                            )
                        )
                    )
                    textDueDate.text = getString(
                        StringResources.due_date, DateFormatter.format(
                            step.dueDate
                        )
                    )
                    resolveLayoutFile(state)
                }

                else -> Unit
            }
        }
    }

    /**
     * Hides the file block when the state has no file entity. Otherwise it loads a thumbnail,
     * fills in the name and path, and replaces the click listener so that it captures the latest
     * state.
     */
    internal fun FragmentStepHeaderBinding.resolveLayoutFile(state: DetailsItemState.Loaded) {
        val fileEntity = state.fileEntityOrNull

        if (fileEntity == null) {
            layoutFileDetails.isGone = true
        } else {
            // When the file is not available, empty strings are passed instead of the entry id and
            // name.
            imageLoader.getIconThumbnail(
                entryId = fileEntity.entryId.takeIf { state.isFileAvailable() }.orEmpty(),
                fileName = fileEntity.name?.takeIf { state.isFileAvailable() }.orEmpty(),
                context = requireContext(),
                imageView = imageThumbnail
            )
            // An available file shows the display name from its path and the parent folder.
            // Otherwise it shows the not-found message and an empty path, which the next check
            // then hides.
            fileEntity.takeIf { state.isFileAvailable() }.let {
                if (it != null) {
                    textFileName.text = it.path.getFilenameFromPath().fileDisplayName()
                    textFilePath.text = it.path.getParentPath()
                } else {
                    textFileName.text = getString(StringResources.file_not_found)
                    textFilePath.text = String.empty()
                }
            }
            textFilePath.isVisible = textFilePath.text.isNotBlank()
            layoutFileDetails.setOnClickListener {
                onFileDetailsClicked(state, fileEntity, this@resolveLayoutFile)
            }
        }
    }

    private fun onFileDetailsClicked(
        state: DetailsItemState.Loaded,
        entity: EntityInfo.FileEntityInfo,
        binding: FragmentStepHeaderBinding
    ) {
        // The permission check comes first, so the message appears even for an available file.
        if (state.hasNoViewerOnlyPermission()) {
            SnackbarUtils.showMessage(
                requireView(),
                StringResources.viewer_only_permission_preview_disabled_message
            )
        } else if (state.isFileAvailable() && !isNoNetwork) {
            // Reached only for an available file while the network is up. In every other case a
            // click does nothing.
            val deeplinkIntent = Intent(Intent.ACTION_VIEW)
            deeplinkIntent.data =
                Uri.parse(deeplinkCreator.createDeeplinkForTracklessFile(domainInfo.getCurrentDomain().address, entity.groupId))
            // Logs the name currently shown in the header, which here is the display name taken
            // from the path.
            viewModel.logOpen(binding.textFileName.text.toString(), entity.entryId)
            startActivity(deeplinkIntent)
        }
    }

    companion object
    Factory {
        private const val EXTRA_STEP_ID = "EXTRA_STEP_ID"
        fun newInstance(stepId: String) = StepHeaderFragment().apply {
            arguments = bundleOf(EXTRA_STEP_ID to stepId)
        }
    }
}
