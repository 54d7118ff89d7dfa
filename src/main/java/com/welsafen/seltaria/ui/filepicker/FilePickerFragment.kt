/*
 * Shows an automatically chosen list of photos and lets the user send them back to the calling
 * activity. onViewCreated wires the observers and starts a load, and the `imageDataResult` state
 * then drives which views are visible and whether uploading is allowed. A `NoPermission` state
 * starts a permission request. That request's callback either reloads the photos or posts a
 * request to open settings. A separate activity picks the destination folder and returns its path.
 * Uploading goes through a check dialog, and only an emission of `uploadConfirmed` writes the
 * activity result and finishes.
 */
package com.welsafen.seltaria.ui.filepicker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.permissions2.hasPermissions
import app.text.joinToStringWithDot
import cloud.galtavel.FileRepository
import com.welsafen.analytics.events.SeltaRiaEvents
import com.welsafen.commons.livedata.post
import app.dimens.ClassProvider
import com.welsafen.seltaria.FeatureFlags
import com.welsafen.seltaria.R
import app.ui.binding3.FilePickerBinding as FragmentFilePickerBinding
import com.welsafen.seltaria.provider.ImageData
import com.welsafen.seltaria.ui.activity.SeltaRiaViewModel
import com.welsafen.seltaria.ui.filepicker.check.FilePickerUploadCheckDialog
import com.welsafen.uicomponents.viewbinding.viewBinding
import kotlinx.coroutines.Job
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

/**
 * Presents auto-selected list of photos and allows the user to send them.
 */
class FilePickerFragment : Fragment(R.layout.fragment_file_picker), ItemClickListener {

    private val binding by viewBinding(FragmentFilePickerBinding::bind)

    private val sharedViewModel: SeltaRiaViewModel by sharedViewModel()
    /**
     * Both view models come from the shared scope, and the radius from `sharedViewModel` is passed
     * only when this view model is first created.
     */
    private val viewModel: FilePickerViewModel by sharedViewModel {
        parametersOf(sharedViewModel.getRadius())
    }

    private val folderSwitcherClassProvider: ClassProvider by inject()

    private val adapter by lazy { FileListAdapter(this) }

    /**
     * If every required permission is granted, the photos load again. If any is denied, a settings
     * request is posted on the shared view model instead.
     */
    private val startResult = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        // Handle permission requests results
        if (requireContext().hasPermissions(*viewModel.requiredPermissions)) {
            viewModel.getSmartFolderData(requireContext(), sharedViewModel.selectedTimeFrame.value)
        } else {
            sharedViewModel.requestSettingsEvent.post()
        }
    }

    /**
     * Only a `RESULT_OK` result with a non-empty `PATH` changes the folder. If the repository has
     * no row at that path, the cloud id passed on is an empty string.
     */
    private val navigationActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val path = it.data?.getStringExtra(PATH)
            if (!path.isNullOrEmpty()) {
                val row = get<FileRepository>().getRowAtAbsolutePath(path)
                sharedViewModel.setFolder(row?.cloudId ?: "", path)
            }
        }
    }

    /**
     * True only when permissions are granted but the stored state still says `NoPermission`,
     * meaning the state is stale, as after access is granted outside this screen. onResume uses
     * this check to reload.
     */
    private fun canLoadData(): Boolean {
        return viewModel.hasPermissions() && ImageDataState.NoPermission == viewModel.imageDataResult.value
    }

    /**
     * Uses the currently selected time frame. The returned `Job` is ignored by every caller here.
     */
    private fun loadData(): Job {
        return viewModel.getSmartFolderData(requireContext(), sharedViewModel.selectedTimeFrame.value)
    }

    private fun openNavigationActivityForResult() {
        navigationActivityLauncher.launch(folderSwitcherLauncher())
    }

    /**
     * The switcher's activity class is resolved at runtime through `ClassProvider`. The current
     * path goes under the same `PATH` key that the launcher callback reads back.
     */
    private fun folderSwitcherLauncher() = Intent(requireContext(), folderSwitcherClassProvider.provide()).apply {
        putExtra(PATH, sharedViewModel.getPath())
    }

    private fun requestPermissions() {
        Timber.d("Request permission")

        val permissions = viewModel.requiredPermissions

        startResult.launch(permissions)
    }

    /**
     * The result holds the adapter's current list, so photos the user removed are left out. The
     * path and the shared data are attached as well, and then the host activity is finished.
     */
    private fun startFileUpload() {
        requireActivity().apply {
            setResult(Activity.RESULT_OK, Intent().apply {
                putParcelableArrayListExtra("com.welsafen.seltaria.EXTRA_FILES", ArrayList(adapter.currentList))
                putExtra("com.welsafen.seltaria.EXTRA_PATH", sharedViewModel.getPath())
                putExtra("com.welsafen.seltaria.EXTRA_RESULT_DATA", sharedViewModel.getData())
            })
            finish()
        }
    }

    /**
     * Joins the second part of `placeInfo` with the time-frame summary. Both observers call this
     * method, so a change to either value refreshes the whole line.
     */
    fun updateSubtitle() {
        binding.layoutChoosenAreaContainer.textSubtitle.text = listOf(
                viewModel.placeInfo.value.second,
                sharedViewModel.selectedTimeFrame.value.getSummaryString(requireContext(), true)
            ).joinToStringWithDot()
    }

    /**
     * A tap removes the photo through the view model rather than editing the adapter directly.
     */
    override fun onItemClicked(imageData: ImageData) {
        viewModel.deletePhotoFromList(imageData)
    }

    override fun onResume() {
        super.onResume()
        if (canLoadData()) {
            loadData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            super.onViewCreated(view, savedInstanceState)

            SeltaRiaEvents.uploadShow().log()

            recyclerViewSmartFolderPhotos.apply {
                setHasFixedSize(false)
                adapter = this@FilePickerFragment.adapter
                layoutManager = LinearLayoutManager(requireContext())
            }

            // Only the first component of the `placeInfo` pair is unpacked here. `updateSubtitle`
            // reads the second one.
            viewModel.placeInfo.observe(viewLifecycleOwner) { (title) ->
                layoutChoosenAreaContainer.textTitle.text = title

                updateSubtitle()
            }

            sharedViewModel.selectedTimeFrame.observe(viewLifecycleOwner) {
                updateSubtitle()
            }

            noPermissionsContainer.provideAccessToFiles.setOnClickListener {
                requestPermissions()
            }

            sharedViewModel.folderName.observe(viewLifecycleOwner) {
                layoutUploadToFolder.chosenDirectory.text = it
            }

            sharedViewModel.showChangeLocation.observe(viewLifecycleOwner) {
                changeLocation.isVisible = it
            }

            layoutUploadToFolder.changeDirectory.apply {
                // The feature flag controls whether the change button is shown, while the click
                // listener is always attached.
                isVisible = FeatureFlags.SMART_FOLDER_FILE_PICKER_LOCATION_CHANGE
                setOnClickListener {
                    openNavigationActivityForResult()
                }
            }

            // If the navigation graph has no destination to pop back to, the activity's own back
            // handling runs instead.
            backButton.setOnClickListener {
                if (!findNavController().navigateUp()) {
                    activity?.onBackPressed()
                }
            }

            // Goes back to the previous destination if there is one, and otherwise opens the map.
            // The event is logged in both cases.
            changeLocation.setOnClickListener {
                if (!findNavController().navigateUp()) {
                    findNavController().navigate(R.id.mapFragment)
                }
                SeltaRiaEvents.uploadChangeArea().log()
            }

            // The dialog receives the list currently shown. The upload itself starts only when
            // `uploadConfirmed` emits.
            uploadFiles.setOnClickListener {
                FilePickerUploadCheckDialog.show(
                    childFragmentManager,
                    adapter.currentList
                )
            }

            // Each container is visible only for its matching state, and upload is enabled only
            // when the state is `Loaded`. A `NoPermission` emission requests permissions again
            // every time it arrives.
            viewModel.imageDataResult.observe(viewLifecycleOwner) {
                if (it is ImageDataState.Loaded) {
                    adapter.submitList(it.images)
                    textPhotosFromArea.text = getString(R.string.photos_from_area_count, it.images.size)
                } else if (it is ImageDataState.NoPermission) {
                    requestPermissions()
                } else {
                    textPhotosFromArea.setText(R.string.photos_from_area)
                }

                noPermissionsContainer.root.visibility = if (it is ImageDataState.NoPermission) VISIBLE else GONE
                noPhotosFoundViewContainer.visibility = if (it is ImageDataState.Empty) VISIBLE else GONE
                progress.visibility = if (it is ImageDataState.Loading) VISIBLE else GONE
                recyclerViewSmartFolderPhotos.visibility = if (it is ImageDataState.Loaded) VISIBLE else GONE
                uploadFiles.isEnabled = it is ImageDataState.Loaded
            }

            // The event is logged after `startFileUpload`, and it reads the list size from the
            // same adapter list that was sent.
            viewModel.uploadConfirmed.observe(viewLifecycleOwner) {
                startFileUpload()
                SeltaRiaEvents.upload(adapter.currentList.size).log()
            }

            // An initial load runs on every view creation. Later reloads happen only through the
            // permission callback or the `canLoadData` check in onResume.
            loadData()
        }
    }

    companion object {
        /**
         * Extra key used both to send the current path to the folder switcher and to read the
         * chosen path back.
         */
        const val PATH = "PATH"
    }
}
