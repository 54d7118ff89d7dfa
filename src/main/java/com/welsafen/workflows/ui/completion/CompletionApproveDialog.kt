/*
 * Adds approval to the base completion sheet, which still handles progress and results. It
 * inflates a username, password and message field group, with approval-reason suggestions in the
 * message field. The logo, the text under it and the field group are shown only when the step
 * requires a signature. Tapping confirm sends the three field texts to approveTask. show() builds
 * the dialog, sets its arguments and displays it under TAG.
 */
package com.welsafen.workflows.ui.completion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.welsafen.uicomponents.text.getTextWithAnnotations
import com.welsafen.workflows.R
import app.binding.ViewApproveTextfieldsBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.workflow2.TaskDetails as Task

internal class CompletionApproveDialog : AbstractCompletionDialog() {

    /**
     * Uses the step's approvalReasons, falling back to the string-array resource when that list is
     * empty; lazy so requireContext runs after attach.
     */
    private val adapter: ArrayAdapter<String> by lazy {
        ArrayAdapter(
            requireContext(),
            R.layout.item_workflow_approval_reason,
            step.approvalReasons.takeIf { it.isNotEmpty() }?.toTypedArray()
                ?: resources.getStringArray(R.array.workflow_approval_reasons)
        )
    }

    /**
     * attachToParent is true, so inflating adds the fields to layoutContainer; lazy so the
     * container binding exists at first access.
     */
    override val innerLayoutBinding: ViewApproveTextfieldsBinding by lazy {
        ViewApproveTextfieldsBinding.inflate(
            /* inflater = */ LayoutInflater.from(context),
            /* parent = */ binding.layoutContainer,
            /* attachToParent = */ true,
        )
    }

    override val confirmButtonText: Int
        @StringRes
        get() = R.string.approve_task_complete

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When signatureRequired is false these views are hidden, yet approveTask still receives
        // whatever text the fields hold.
        binding.logo.isVisible = step.signatureRequired
        binding.textBelowLogo.isVisible = step.signatureRequired
        innerLayoutBinding.root.isVisible = step.signatureRequired

        // Opens the sheet fully expanded.
        sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        binding.title.setText(R.string.approve_task_title)
        // The description string depends on signatureRequired; step.name fills its argument.
        binding.description.text = requireContext().getTextWithAnnotations(
            if (step.signatureRequired) {
                R.string.approve_task_description_e_signature
            } else {
                R.string.approve_task_description
            },
            step.name,
        )

        // Supplies the reason suggestions to the message field.
        innerLayoutBinding.messageEditText.setAdapter(adapter)

        // The confirm click is set here; the base class only reacts to the result.
        binding.confirmButton.setOnClickListener {
            viewModel.approveTask(
                username = innerLayoutBinding.usernameEditText.text.toString(),
                password = innerLayoutBinding.passwordEditText.text.toString(),
                message = innerLayoutBinding.messageEditText.text.toString(),
            )
        }
    }

    companion object {

        const val TAG = "CompletionApproveDialog"

        /**
         * taskId is stored as the base dialog's entryId.
         */
        fun show(
            fragmentManager: FragmentManager,
            workflowId: String,
            step: Task,
            taskId: String?,
            count: Int,
        ) {
            CompletionApproveDialog()
                .setArguments(
                    workflowId = workflowId,
                    step = step,
                    entryId = taskId,
                    count = count
                )
                .show(fragmentManager, TAG)
        }
    }
}
