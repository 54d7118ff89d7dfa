/*
 * Hosts a single child fragment, either the homepage or the directory listing. It forwards the
 * pager, back-press, snackbar and empty-listing calls to whichever child comes first in the child
 * fragment manager. On first creation it shows the homepage. A path deep link, a selected path or
 * a move/copy snackbar action swaps in the listing. A listing whose path becomes empty, or whose
 * back press goes unconsumed, is replaced by the homepage again. It registers with the default
 * EventBus when its view is created and unregisters in onDestroy, receiving activity results that
 * carry share or move/copy outcomes.
 */
package com.welsafen.mobile.homepage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.databinding.FragmentFilesBinding
import auth2.LoginParams
import com.welsafen.analytics.events.IpvcEvents
import com.welsafen.commons.unwrapParcelableExtra
import com.welsafen.mobile.PauseResumeListener
import com.welsafen.mobile.R
import com.welsafen.mobile.SnackbarValidator
import com.welsafen.mobile.activitystream.view.FragmentTabletActivityEventsList
import com.welsafen.mobile.common.ui.listing.ActionStarterViewProvider
import com.welsafen.mobile.directory.FragmentDirectory
import com.welsafen.mobile.login.ui.DeepLinkResolver
import com.welsafen.mobile.main.MasterViewPagerListener
import com.welsafen.mobile.movecopy.MoveCopyEvent
import com.welsafen.mobile.send.ShareEvent
import com.welsafen.uicomponents.showMessageWithAction
import com.welsafen.uicomponents.views.progress.FileSyncProgressView
import events.ActivityResultEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class FilesFragment : WelsafenViewPagerFragment(),
    FilesFragmentInteractions, ActionStarterViewProvider, SnackbarValidator {

    /**
     * Lazy, so the cast runs on first use; it throws if the fragment is not attached to a
     * FragmentActivity then.
     */
    private val deeplinkProvider by lazy { DeepLinkResolver(activity as FragmentActivity) }
    /**
     * Inflated once per fragment instance; onCreateView returns this same root each time it is
     * called.
     */
    private val binding by lazy { FragmentFilesBinding.inflate(layoutInflater) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root.also { IpvcEvents.onCreateView().log() }

    override fun onDestroy() {
        super.onDestroy()
        IpvcEvents.onDestroy().log()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        IpvcEvents.onViewCreated().log()
        // Only on first creation, because after a restore the child fragment manager brings back
        // the previous child itself.
        if (savedInstanceState == null) {
            setupHomepageImmediate()
        }
        // Runs on every view creation, restored or not, but adds the listing only when none exists
        // yet.
        handleDeeplink()
        // The check keeps a recreated view from registering this instance a second time before
        // onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun handleDeeplink() {
        // Only path deep links open the listing; other deep link kinds leave the current child in
        // place.
        if (deeplinkProvider.deeplink is LoginParams.PathDeepLink) {
            setupListingIfNeeded()
        }
    }

    fun setupHomepage() {
        replaceChildFragment(R.id.fragment_container, HomepageFragment.newInstance(), "HomepageFragment")
    }

    fun setupHomepageImmediate() {
        replaceChildFragmentImmediate(R.id.fragment_container, HomepageFragment.newInstance(), "HomepageFragment")
    }

    private fun logFragmentDetails(via: String) {
        IpvcEvents.fragmentDetails(via, hashCode(), requireActivity().isDestroyed, isRemoving, requireFragmentManager().isDestroyed)
            .log()
    }

    private fun setupListing() {
        logFragmentDetails("setupListing")
        replaceChildFragmentImmediate(
            R.id.fragment_container,
            FragmentDirectory.create(),
            "FragmentDirectory"
        )
    }

    override fun onFileStoreChanged() {
        val currentChild = getCurrentChild()
        currentChild.asMasterViewFragment().onFileStoreChanged()
        (currentChild as? FragmentDirectory)?.also {
            // The listing handles the change first, and is then swapped back to the homepage if
            // its path has become empty.
            if (it.currentPath.isEmpty()) {
                setupHomepageImmediate()
            }
        }
    }

    override fun onRefreshSelected() {
        getCurrentChild().asMasterViewFragment().onRefreshSelected()
    }

    override fun onSortOrderChanged() {
        getCurrentChild().asMasterViewFragment().onSortOrderChanged()
    }

    override fun onSelectAllSelected() {
        getCurrentChild().asMasterViewFragment().onSelectAllSelected()
    }

    override fun onSelectSelected() {
        getCurrentChild().asMasterViewFragment().onSelectSelected()
    }

    override fun onResumeFragment() {
        IpvcEvents.onResumeFragment().log()
        (getCurrentChild() as PauseResumeListener).onResumeFragment()
    }

    override fun onPauseFragment() {
        IpvcEvents.onPauseFragment().log()
        (getCurrentChild() as PauseResumeListener).onPauseFragment()
    }

    /**
     * With no child at all, false is returned.
     */
    override fun onBackPressed(): Boolean = getCurrentChild()?.let {
        IpvcEvents.onBackPressed().log()
        when (it) {
            is HomepageFragment -> it.onBackPressed()
            is FragmentDirectory -> {
                // Whenever a tablet activity stream fragment exists, its result is returned as it
                // is, even false. Only without one does the listing handle the press, and if the
                // listing does not consume it, the homepage replaces it and false is returned.
                getTabletActivityStreamFragment()?.onBackPressed() ?: if (it.onBackPressed()) true else {
                    setupHomepageImmediate()
                    false
                }
            }
            else -> false
        }
    } ?: false

    private fun getListingFragment(): FragmentDirectory? {
        // Searches all children, not only the first, so a listing is found even when it is not the
        // current child.
        return childFragmentManager.fragments.filterIsInstance<FragmentDirectory>().firstOrNull()
    }

    override fun toDeeplinkedFolderLoadContentFromDb(path: String?) {
        IpvcEvents.toDeeplinkedFolderLoadContentFromDb(path.orEmpty()).log()
        logFragmentDetails("toDeeplinkedFolderLoadContentFromDb")
        setupListingIfNeeded()
        getListingFragment()?.toDeeplinkedFolderLoadContentFromDb(path)
    }

    override fun onPathSelected(path: String?) {
        IpvcEvents.onPathSelected().log()
        setupListingIfNeeded()
        getListingFragment()?.toBookmarkedPath(path)
    }

    fun setupListingIfNeeded() {
        IpvcEvents.setupListingIfNeeded().log()
        // A listing already present is reused and receives the new path, rather than being
        // recreated.
        if (getListingFragment() == null) {
            setupListing()
        }
    }

    fun validateListingViewType() {
        getCurrentChild()?.also {
            when (it) {
                is FragmentDirectory -> it.validateListingViewType()
                is HomepageFragment -> it.validateListingViewType()
            }
        }
    }

    private fun getTabletActivityStreamFragment(): FragmentTabletActivityEventsList? {
        // Looks in the parent's fragment manager, so it finds a sibling of this fragment, not a
        // child.
        return parentFragmentManager.fragments.filterIsInstance<FragmentTabletActivityEventsList>()
            .getOrNull(0)
    }

    /**
     * Treats the first fragment in the child manager's list as the current one; it returns null
     * when there are no children.
     */
    fun getCurrentChild() = childFragmentManager.fragments.firstOrNull()

    /**
     * Unchecked cast: it throws when there is no child or the child is not a
     * MasterViewPagerListener.
     */
    private fun Fragment?.asMasterViewFragment() = this as MasterViewPagerListener

    /**
     * Null when detached from an activity or when the activity has no view with this id.
     */
    override fun getGlobalProgressBar(): FileSyncProgressView? = activity?.findViewById(R.id.file_sync_progress_view_old_upload)

    override fun getActionStarterView(view: (View?) -> Unit) {
        view(binding.filesFragmentRoot)
    }

    /**
     * Dropped without effect when the current child is not a SnackbarValidator.
     */
    override fun showSnackbar(message: String) {
        provideSnackbarView()?.showSnackbar(message)
    }

    override fun validateNetworkWithDefaultMessage(): Boolean {
        // Reports false when the current child cannot validate, just as a failed validation would.
        return provideSnackbarView()?.validateNetworkWithDefaultMessage() ?: false
    }

    private fun provideSnackbarView(): SnackbarValidator? = getCurrentChild() as? SnackbarValidator

    /**
     * Any other child, or no child at all, falls back to the base result.
     */
    override fun isListingEmpty() = when (getCurrentChild()) {
        is FragmentDirectory -> (getCurrentChild() as FragmentDirectory).isListingEmpty()
        is HomepageFragment -> (getCurrentChild() as HomepageFragment).isListingEmpty()
        else -> super.isListingEmpty()

    }

    @Subscribe
    fun onEvent(event: ActivityResultEvent) {
        // A shared link ends handling here, so a result carrying both extras shows only the share
        // message.
        val shareEvent = event.resultData.unwrapParcelableExtra("ShareEventKey", ShareEvent::class.java)
        if (shareEvent is ShareEvent.LinkSharedEvent) {
            showSnackbar(shareEvent.message)
            return
        }
        val moveCopyEvent = event.resultData.unwrapParcelableExtra("MoveCopyEventKey", MoveCopyEvent::class.java)
        if (moveCopyEvent is MoveCopyEvent.MoveCopyFinishedEvent) {
            showGoToSnackbar(moveCopyEvent.message, moveCopyEvent.path)
        }
    }

    private fun showGoToSnackbar(message: String, actionExtra: String) {
        // The action goes through onPathSelected, which adds the listing if needed and then opens
        // the moved or copied path.
        showMessageWithAction(binding.root, message, getString(R.string.go_to_folder)) {
            onPathSelected(actionExtra)
        }
    }
}
