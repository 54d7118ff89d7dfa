/*
 * Hosts the notifications page in the master pager and feeds a NotificationsViewModel, scoped
 * through Koin to this fragment's store owner. Resuming sets a visited state of true, pausing sets
 * it to false, and a file store change sets the error state. The other pager callbacks do nothing
 * or return fixed values, such as a listing that is always reported as empty.
 */
package com.welsafen.mobile.notifications.app

import androidx.fragment.app.Fragment
import com.welsafen.mobile.PauseResumeListener
import com.welsafen.mobile.R
import com.welsafen.mobile.main.MasterViewPagerListener
import com.welsafen.notifications.NotificationState
import com.welsafen.notifications.NotificationsViewModel
import com.welsafen.uicomponents.views.progress.FileSyncProgressView
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationsHostFragment : Fragment(R.layout.fragment_notifications_host),
    MasterViewPagerListener,
    PauseResumeListener {

    private val viewModel by viewModel<NotificationsViewModel>(
        ownerProducer = { ViewModelOwner.from(this).storeOwner }
    )

    override fun getGlobalProgressBar(): FileSyncProgressView? {
        // This is null before the view is created or after it is destroyed, because view is null
        // then.
        return view?.findViewById(R.id.file_sync_progress_view_old_upload)
    }

    override fun onSortOrderChanged() = Unit

    override fun onBackPressed() = false

    override fun isListingEmpty() = true

    override fun onRefreshSelected() = Unit

    override fun onSelectAllSelected() = Unit

    override fun onFilesDeleted() {}

    override fun onFileStoreChanged() {
        viewModel.setEvent { NotificationState.ErrorState }
    }

    override fun onActionDialogFinished(requestCode: Int) {}

    override fun onSelectSelected() {}

    override fun onPauseFragment() {
        viewModel.setEvent { NotificationState.VisitedState(false) }
    }

    override fun onResumeFragment() {
        viewModel.setEvent { NotificationState.VisitedState(true) }
    }
}
