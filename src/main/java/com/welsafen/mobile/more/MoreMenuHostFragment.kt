/*
 * Hosts the more menu, and the screens opened from it, in one child container as a page of the
 * main pager. Menu screens replace the container content and go on the back stack. The customize
 * menu is added on top under a fixed tag and stays off the back stack. Back presses and item
 * selections reset the type to MENU before closing the top layer; pausing closes it without the
 * reset.
 */
package com.welsafen.mobile.more

import android.view.View
import androidx.fragment.app.Fragment
import com.welsafen.mobile.PauseResumeListener
import com.welsafen.mobile.R
import app.databinding.FragmentMoreMenuHostBinding
import com.welsafen.mobile.main.MasterTabType
import com.welsafen.mobile.main.MasterViewModel
import com.welsafen.mobile.main.MasterViewPagerListener
import com.welsafen.mobile.main.OnItemSelectedListener
import com.welsafen.uicomponents.viewbinding.viewBinding
import com.welsafen.uicomponents.views.progress.FileSyncProgressView
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MoreMenuHostFragment : Fragment(R.layout.fragment_more_menu_host), PauseResumeListener,
    MasterViewPagerListener, OnItemSelectedListener, MoreItemRepository {

    private val binding by viewBinding(MoreMenuHostBindingFactory)

    private val masterViewModel: MasterViewModel by sharedViewModel(owner = { requireActivity() })

    override fun onFileStoreChanged() {}

    override fun onSelectSelected() {}

    override fun onRefreshSelected() {}

    override fun onSelectAllSelected() {}

    override fun onSortOrderChanged() {}

    override fun onActionDialogFinished(requestCode: Int) {}

    /**
     * Searches this fragment's own view, so the result is null before that view exists.
     */
    override fun getGlobalProgressBar(): FileSyncProgressView? =
        view?.findViewById(R.id.file_sync_progress_view_old_upload)

    override fun onFilesDeleted() {}

    override fun isListingEmpty(): Boolean = true

    override fun onBackPressed(): Boolean = resolveClosingFragment()

    override fun onItemSelected() {
        resolveClosingFragment()
    }

    /**
     * The reset happens even when nothing closes. The result is true only if something was removed
     * or popped.
     */
    private fun resolveClosingFragment(): Boolean {
        masterViewModel.onMoreMenuTypeChanged(MasterTabType.MENU)
        return closeFragment()
    }

    // Removes the customize menu overlay if shown, otherwise pops the back stack
    private fun closeFragment(): Boolean {
        // The overlay is checked first because it never went on the back stack, so popping would
        // not remove it.
        return childFragmentManager.findFragmentByTag("GarveRioFragment")?.let {
            childFragmentManager.beginTransaction().remove(it).commit()
            true
        } ?: childFragmentManager.popBackStackImmediate()
    }

    override fun onPauseFragment() {
        closeFragment()
    }

    // Being shown is passed on to the tab opened inside this page.
    override fun onResumeFragment() {
        (getFragment() as? PauseResumeListener)?.onResumeFragment()
    }

    /**
     * Each call adds a back stack entry, so going back shows the previous content.
     */
    fun changeFragment(fragment: Fragment) {
        childFragmentManager
            .beginTransaction()
            .replace(binding.host.id, fragment)
            .addToBackStack(null)
            .commit()
    }

    override fun changeItem(masterTabType: MasterTabType) {
        provideMoreMenu()?.changeItem(masterTabType)
    }

    /**
     * Returns false when no child fragment implements MoreItemRepository.
     */
    override fun findItem(masterTabType: MasterTabType): Boolean =
        provideMoreMenu()?.findItem(masterTabType) ?: false

    private fun provideMoreMenu(): MoreItemRepository? {
        return childFragmentManager.fragments.firstOrNull { it is MoreItemRepository } as? MoreItemRepository
    }

    fun getFragment(): Fragment? {
        return childFragmentManager.findFragmentById(binding.host.id)
            .takeIf { isAdded }
    }

    /**
     * Uses add rather than replace, so the menu stays underneath. Nothing happens if
     * CUSTOMIZE_MENU has no fragment class.
     */
    fun launchCustomizeMenuFragment() {
        MasterTabType.CUSTOMIZE_MENU.fragmentClass?.let { fragment ->
            childFragmentManager
                .beginTransaction()
                .add(binding.host.id, fragment.newInstance(), "GarveRioFragment")
                .commit()
        }
    }

    private object MoreMenuHostBindingFactory : (View) -> FragmentMoreMenuHostBinding {
        override fun invoke(view: View): FragmentMoreMenuHostBinding =
            FragmentMoreMenuHostBinding.bind(view)
    }
}
