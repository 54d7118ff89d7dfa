/*
 * Shows a two-tab pager of upload suggestions and recent uploads, and turns confirmed suggestions
 * into uploads. Upload status from the smart-upload view model is passed on to the shared
 * suggestions view model. Each confirmed upload either opens a review screen through an
 * activity-result launcher or is scheduled in the background. The review path stores a callback
 * that the result handler runs only on RESULT_OK. Both paths end by marking the folder's upload as
 * started.
 */
package com.welsafen.mobile.homepage

import android.app.Activity.RESULT_OK
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import app.text.empty
import app.ui.binding3.SmartUploadBinding
import com.welsafen.analytics.events.SmartUploadEvents
import com.welsafen.analytics.events.UploadEvents
import com.welsafen.commons.livedata.observeNotNull
import com.welsafen.commons.ui.onCreate
import com.welsafen.mobile.R
import com.welsafen.mobile.upload.UploadCoordinator
import com.welsafen.mobile.upload.UploadCoordinatorFragment
import com.welsafen.mobile.upload.UploadUtils
import com.welsafen.mobile.upload.UploadViewController
import com.welsafen.mobile.utils.AppUtils
import com.welsafen.seltaria.ui.main.MainPagerAdapter
import com.welsafen.seltaria.ui.main.TabType
import com.welsafen.seltaria.ui.main.suggestions.SuggestionUploadEvent
import com.welsafen.seltaria.ui.main.suggestions.SuggestionsViewModel
import com.welsafen.uicomponents.viewbinding.viewBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SmartUploadFragment : WelsafenViewPagerFragment(R.layout.fragment_smartupload) {
    private val binding by viewBinding(SmartUploadBinding::bind)

    private val suggestionsViewModel: SuggestionsViewModel by sharedViewModel()

    private val viewModel: SmartUploadViewModel by sharedViewModel()

    /**
     * Tabs are built in the order SUGGESTIONS, RECENT, and pageChangeListener maps page position
     * back through TabType.valueByOrdinal, so it relies on this order matching the enum's declared
     * order.
     */
    private val adapter: MainPagerAdapter by lazy {
        MainPagerAdapter(this).apply {
            update(listOf(TabType.SUGGESTIONS, TabType.RECENT))
        }
    }

    /**
     * Replaced by each launchUploadActivity call, so the result handler runs whichever folder's
     * callback was set last.
     */
    private var onUploadStartedFromReview: () -> Unit = {}

    /**
     * The review outcome is logged for every result code, but the folder is marked as started only
     * when the review activity returns RESULT_OK.
     */
    private val uploadActivityLauncher by onCreate {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            SmartUploadEvents.onReviewResult(it.resultCode == RESULT_OK)
            if (it.resultCode == RESULT_OK) {
                onUploadStartedFromReview()
            }
        }
    }

    /**
     * Sends an analytics event each time the recent-uploads page is selected, including by
     * swiping.
     */
    private val pageChangeListener = object : OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (TabType.valueByOrdinal(position) == TabType.RECENT) {
                SmartUploadEvents.onRecentUploadsOpened()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            super.onViewCreated(view, savedInstanceState)
            // A limit of 2 covers both tabs, so neither page is dropped when the other is shown.
            viewPager.offscreenPageLimit = 2
            viewPager.adapter = adapter
            tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
            viewPager.registerOnPageChangeCallback(pageChangeListener)

            // Tab labels come from the adapter's title for each position, so tabs and pages stay
            // in the same order.
            TabLayoutMediator(tabLayout, viewPager) { tab: TabLayout.Tab, position: Int ->
                tab.text = adapter.getTitle(position)
            }.attach()
        }

        viewModel.uploadStatus
            .observeNotNull(viewLifecycleOwner) { suggestionsViewModel.updateUploadStatus(it) }

        // The whole list is handled on each emission, and every entry is copied into a
        // SuggestionUploadEvent and started on its own.
        suggestionsViewModel.uploadConfirmed
            .observe(viewLifecycleOwner) { uploads ->
                uploads.forEach { upload ->
                    launchUpload(
                        SuggestionUploadEvent(
                            upload.folderId,
                            upload.uploadPath,
                            upload.files,
                            upload.withReview
                        )
                    )
                }
            }
    }

    private fun launchUpload(uploadEvent: SuggestionUploadEvent) {
        // Reviewed uploads go through the review activity; all others are queued at once without
        // user interaction.
        if (uploadEvent.withReview) {
            launchUploadActivity(uploadEvent.folderId, uploadEvent.uploadPath, uploadEvent.files)
        } else {
            scheduleUpload(uploadEvent.folderId, uploadEvent.uploadPath, uploadEvent.files)
        }
    }

    /**
     * The files list must be non-empty, because first() throws on an empty list.
     */
    private fun launchUploadActivity(folderId: String, uploadPath: String, files: List<Uri>) {
        val clipData =
            ClipData.newUri(requireActivity().contentResolver, String.empty(), files.first())
        // The remaining URIs are appended, so three files give one ClipData with three items.
        files.drop(1).map { ClipData.Item(it) }.forEach { clipData.addItem(it) }

        val intent = Intent(activity, UploadViewController::class.java)
            .apply {
                action = "com.welsafen.mobile.UPLOAD_FROM_SMART_FOLDER"
                putExtra("com.welsafen.mobile.key.authenticated", AppUtils.getAuthKeyHash(activity))
                putExtra("com.welsafen.mobile.fileUploadPath", uploadPath)
                putExtra("VIA", "existing")
                this.clipData = clipData
            }

        // Set before launching, so the result handler has the right folder when the review
        // returns.
        onUploadStartedFromReview = {
            suggestionsViewModel.markUploadStarted(folderId)
        }

        uploadActivityLauncher.launch(intent)
    }

    private fun scheduleUpload(folderId: String, uploadPath: String, files: List<Uri>) {
        // File extraction runs on the IO dispatcher to keep content resolution off the main
        // thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val filesToUpload = UploadUtils.extractFilesForUpload(requireContext(), files)
            val uploadCommand =
                UploadCoordinator.UploadCommand(true, true, filesToUpload, false, false, uploadPath, true)

            // Scheduling switches to Main because it looks up or adds a fragment through the
            // fragment manager.
            withContext(Dispatchers.Main) {
                UploadCoordinatorFragment.findAddIfNeeded(parentFragmentManager)
                    .scheduleUploadsFromSmartFolder(uploadCommand)
            }
            // Runs back on IO after scheduling has returned, so the folder is marked only after
            // the command is queued.
            suggestionsViewModel.markUploadStarted(folderId)

            val newUpload = viewModel.isNewUploadEnabled()

            UploadEvents.existingFile(newUpload).log()
        }
    }

}
