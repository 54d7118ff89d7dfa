/*
 * Shows a bottom sheet for completing a workflow step. It reads the arguments packed by
 * setArguments back through the extra delegates and uses workflowId and step to build a
 * CompletionViewModel. onViewCreated binds that view model to the shared container layout: the
 * domain name text, a progress state that toggles the confirm button, and result events. A success
 * result refreshes the shared steps view model, logs and dismisses; an error result shows a
 * snackbar. Subclasses supply the confirm label, any inner layout and their own confirm click
 * handling. setArguments must run before the view model is first accessed.
 */
package com.welsafen.workflows.ui.completion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import com.welsafen.commons.coroutine.collectWithLifecycle
import com.welsafen.commons.ui.extra
import com.welsafen.commons.ui.hide
import com.welsafen.commons.ui.show
import com.welsafen.uicomponents.SnackbarUtils
import com.welsafen.uicomponents.hideDefaultBackground
import com.welsafen.uicomponents.viewbinding.viewBinding
import com.welsafen.workflows.R
import app.binding.CompletionContainerBinding as FragmentCompletionContainerBinding
import com.welsafen.workflows.ui.steps.WorkflowStepsViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.workflow2.TaskDetails as Task
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal abstract class AbstractCompletionDialog : BottomSheetDialogFragment() {

    /**
     * Read from EXTRA_STEP, which only setArguments below writes.
     */
    val step: Task by extra(EXTRA_STEP)

    val workflowId: String by extra(EXTRA_WORKFLOW_ID)

    /**
     * An entry ID of the task.
     */
    val entryId: String? by extra(EXTRA_ENTRY_ID)

    /**
     * Passed unchanged to logFinish on success, together with entryId.
     */
    val count: Int by extra(EXTRA_COUNT)

    /**
     * Koin hands workflowId and step to the view model definition, so both arguments must already
     * be in the bundle when this is first read in onViewCreated.
     */
    val viewModel: CompletionViewModel by viewModel {
        parametersOf(workflowId, step)
    }

    /**
     * Activity-scoped through Koin's sharedViewModel, so the hosting steps screen sees the refresh
     * triggered on success.
     */
    private val stepsViewModel: WorkflowStepsViewModel by sharedViewModel()

    val binding: FragmentCompletionContainerBinding by viewBinding(FragmentCompletionContainerBinding::bind)

    /**
     * Null in the base class; subclasses override it to place their own content in the container.
     */
    open val innerLayoutBinding: ViewBinding? = null

    /**
     * String resource ID put back on the confirm button each time progress ends.
     */
    abstract val confirmButtonText: Int

    /**
     * Casts dialog, so it only works once the dialog exists, as it does by onViewCreated.
     */
    val sheetBehavior: BottomSheetBehavior<FrameLayout>
        get() {
            return (dialog as BottomSheetDialog).behavior
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.WorkflowCommentDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The container that binding binds to; subclasses inflate extra views into its
        // layoutContainer.
        return inflater.inflate(R.layout.fragment_completion_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideDefaultBackground()

        viewModel.domainName.collectWithLifecycle(viewLifecycleOwner) {
            binding.textBelowLogo.text = it
        }

        viewModel.isProgress.observe(viewLifecycleOwner) { isVisible ->
            binding.progressIndicator.run {
                // While a request runs, the button is disabled so it can't be tapped again, and
                // its label is replaced with R.string.empty.
                if (isVisible) {
                    show()
                    binding.confirmButton.isEnabled = false
                    binding.confirmButton.setText(R.string.empty)
                } else {
                    hide()
                    binding.confirmButton.isEnabled = true
                    // Re-enables the button and restores the subclass label.
                    binding.confirmButton.setText(confirmButtonText)
                }
            }
        }

        viewModel.resultEvent.observe(viewLifecycleOwner) { result ->
            when (result) {
                is CompletionResult.Success -> {
                    // Only success closes the sheet; both error branches leave it open, so the
                    // user can try again.
                    stepsViewModel.refreshAfterCompletion()
                    viewModel.logFinish(result.successStatus, entryId, count)
                    dismiss()
                }

                CompletionResult.NetworkError -> {
                    SnackbarUtils.showMessage(
                        binding.root,
                        R.string.universal_preview_error_no_network_title
                    )
                }

                is CompletionResult.CustomError -> {
                    // The error message is resolved against the current context when shown.
                    SnackbarUtils.showMessage(binding.root, result.errorMessage.getString(requireContext()))
                }
            }
        }

        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Overloads Fragment.setArguments(Bundle) and calls it below; returns this so a call can chain
     * into show(). entryId may be null.
     */
    fun setArguments(
        workflowId: String,
        step: Task,
        entryId: String?,
        count: Int,
    ): AbstractCompletionDialog {
        setArguments(
            bundleOf(
                EXTRA_WORKFLOW_ID to workflowId,
                EXTRA_STEP to step,
                EXTRA_ENTRY_ID to entryId,
                EXTRA_COUNT to count
            )
        )
        return this
    }

    /**
     * Keys shared by setArguments and the extra delegates; renaming one side breaks the lookup.
     */
    companion object {
        private const val EXTRA_STEP = "EXTRA_STEP"
        private const val EXTRA_WORKFLOW_ID = "EXTRA_WORKFLOW_ID"
        private const val EXTRA_ENTRY_ID = "EXTRA_ENTRY_ID"
        private const val EXTRA_COUNT = "EXTRA_COUNT"
    }
}
