/*
 * Base for workflow filter dialogs. It logs when a dialog is shown and closed, tagged with the
 * subclass's filterType, and exposes the WorkflowsViewModel owned by the parent fragment.
 */
package com.welsafen.workflows.ui.filter.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import app.workflows.AnalyticsViewModel
import com.welsafen.uicomponents.filter.AbstractFilterDialog
import com.welsafen.workflows.ui.list.WorkflowsViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.Serializable

/**
 * Shared base for the workflow filter dialogs.
 */
abstract class AbstractWorkflowFilterDialog<T : Serializable> : AbstractFilterDialog<T?>() {

    /**
     * This view model is scoped to the dialog itself and is used here only for show and close
     * logging.
     */
    private val filterViewModel: AnalyticsViewModel by viewModel()

    // Shared with the parent fragment
    val viewModel: WorkflowsViewModel by sharedViewModel(owner = {
        ViewModelOwner.from(requireParentFragment()).storeOwner
    })

    abstract val filterType: String

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        filterViewModel.logClose(filterType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is true only on first creation, so a dialog recreated from saved state is
        // logged differently from a fresh show.
        filterViewModel.logShow(filterType, savedInstanceState == null)
    }
}
