/*
 * A base class for pager pages that implements the pager listener and pause/resume callbacks with
 * empty defaults, so subclasses override only what they use. Unless overridden, a page reports no
 * progress bar, an empty listing and an unhandled back press. The two constructors match
 * Fragment's, one of them passing a layout resource through.
 */
package com.welsafen.mobile.homepage

import androidx.fragment.app.Fragment
import com.welsafen.mobile.PauseResumeListener
import com.welsafen.mobile.main.MasterViewPagerListener
import com.welsafen.mobile.main.MasterViewPager
import com.welsafen.uicomponents.views.progress.FileSyncProgressView

open class WelsafenViewPagerFragment : Fragment, MasterViewPagerListener,
    PauseResumeListener {
    constructor() : super()
    constructor(layoutId: Int) : super(layoutId)

    override fun onResumeFragment() {}

    override fun onPauseFragment() {}

    override fun getGlobalProgressBar(): FileSyncProgressView? = null

    /**
     * Throws when the fragment is detached or its activity is not a MasterViewPager.
     */
    fun initProgressView() {
        (activity as MasterViewPager).initProgressView()
    }

    override fun onFileStoreChanged() {}

    override fun onSortOrderChanged() {}

    override fun onSelectAllSelected() {}

    override fun onRefreshSelected() {}

    override fun onFilesDeleted() {}

    override fun onSelectSelected() {}

    override fun isListingEmpty(): Boolean = true

    override fun onBackPressed(): Boolean = false

    override fun onActionDialogFinished(requestCode: Int) {}
}
