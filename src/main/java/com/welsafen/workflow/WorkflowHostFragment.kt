/*
 * Hosts the workflows list in a child container and answers the main screen's pause/resume and
 * pager callbacks. On resume it looks up the child WorkflowsFragment and refreshes it with filters
 * cleared and event data reset. Every other pager callback does nothing, except the progress bar
 * lookup and a fixed empty-listing answer.
 */
package com.welsafen.workflow

import androidx.fragment.app.Fragment
import com.welsafen.mobile.PauseResumeListener
import com.welsafen.mobile.R
import com.welsafen.mobile.main.MasterViewPagerListener
import com.welsafen.uicomponents.views.progress.FileSyncProgressView
import com.welsafen.workflows.ui.list.WorkflowsFragment

class WorkflowHostFragment : Fragment(R.layout.fragment_workflow_host), PauseResumeListener, MasterViewPagerListener {
    override fun onPauseFragment() = Unit

    override fun onResumeFragment() {
        // The safe cast gives null when the host container is empty or holds another type, so
        // resume then does nothing.
        provideWorkflowsFragment()?.apply {
            refreshDataWithFiltersClear()
            resetEventsData()
        }
    }

    private fun provideWorkflowsFragment(): WorkflowsFragment? =
        childFragmentManager.findFragmentById(R.id.host) as? WorkflowsFragment

    /**
     * Always reports empty, whatever the child list shows.
     */
    override fun isListingEmpty(): Boolean = true
    override fun getGlobalProgressBar(): FileSyncProgressView? = view?.findViewById(R.id.file_sync_progress_view_old_upload)
    override fun onRefreshSelected() = Unit
    override fun onSelectSelected() = Unit
    override fun onSelectAllSelected() = Unit
    override fun onBackPressed(): Boolean = false
    override fun onSortOrderChanged() = Unit
    override fun onFileStoreChanged() = Unit
    override fun onActionDialogFinished(requestCode: Int) = Unit
    override fun onFilesDeleted() = Unit
}
