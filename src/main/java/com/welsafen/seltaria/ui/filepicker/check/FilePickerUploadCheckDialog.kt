/*
 * Supplies the file-picker-specific data to the shared upload check dialog. `show` passes the
 * chosen images in the fragment arguments, and a view model built from those images reports their
 * size or signals that the upload can start. Confirmation goes to the activity-scoped picker view
 * model. The permission path is inert.
 */
package com.welsafen.seltaria.ui.filepicker.check

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.welsafen.commons.livedata.EventLiveData
import com.welsafen.commons.livedata.KotlinLiveData
import com.welsafen.commons.ui.extra
import com.welsafen.seltaria.provider.ImageData
import com.welsafen.seltaria.ui.check.UploadCheckDialog
import com.welsafen.seltaria.ui.filepicker.FilePickerViewModel
import com.welsafen.seltaria.ui.main.suggestions.SuggestionEvent
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class FilePickerUploadCheckDialog : UploadCheckDialog() {

    companion object Factory {

        const val TAG = "FilePickerUploadCheckDialog"

        private const val EXTRA_EXTRA_IMAGES = "FilePickerUploadCheckDialog.EXTRA_IMAGES"

        fun show(
            fragmentManager: FragmentManager,
            images: List<ImageData>
        ) {
            val dialog = FilePickerUploadCheckDialog()
            dialog.arguments = bundleOf(
                EXTRA_EXTRA_IMAGES to images
            )
            dialog.show(fragmentManager, TAG)
        }
    }

    /**
     * Read lazily from the arguments set in `show`, so it is only valid once the dialog has been
     * shown that way.
     */
    private val images: List<ImageData> by extra(EXTRA_EXTRA_IMAGES)

    /**
     * The images become the view model's constructor parameter, so this must not be touched before
     * the arguments are set.
     */
    private val viewModel: FilePickerUploadCheckViewModel by viewModel { parametersOf(images) }

    /**
     * Activity scope lets the confirmation reach the picker screen's shared view model rather than
     * a dialog-local one.
     */
    private val filePickerViewModel: FilePickerViewModel by activityViewModel()

    override fun sizeData(): KotlinLiveData<Pair<Int, Long>?> {
        return viewModel.sizeData
    }

    override fun startUpload(): EventLiveData<Unit> {
        return viewModel.startUpload
    }

    override fun onUploadConfirmed() {
        filePickerViewModel.onUploadConfirmed()
    }

    override fun noPermission(): EventLiveData<SuggestionEvent> {
        // Each call returns a fresh event source with nothing posted to it, so this dialog never
        // raises a permission prompt.
        return EventLiveData()
    }

    override fun onNoPermissionToUpload(permission: SuggestionEvent) {
        // Do nothing
    }
}
