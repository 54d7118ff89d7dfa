/*
 * Specialises the generic upload-check dialog for suggestion uploads. The upload list is put into
 * the fragment arguments by show, read back lazily, and passed as a parameter to a dialog-scoped
 * view model, which supplies the size, start and permission streams the base dialog observes. The
 * confirm and missing-permission outcomes go to the view model shared with the host activity.
 */
package com.welsafen.seltaria.ui.main.suggestions.check

import androidx.fragment.app.FragmentManager
import com.welsafen.commons.livedata.EventLiveData
import com.welsafen.commons.livedata.KotlinLiveData
import com.welsafen.commons.ui.extra
import com.welsafen.seltaria.ui.check.UploadCheckDialog
import com.welsafen.seltaria.ui.main.suggestions.SuggestionEvent
import com.welsafen.seltaria.ui.main.suggestions.SuggestionUploadEvent
import com.welsafen.seltaria.ui.main.suggestions.SuggestionsViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import bundle.ext.bundleOf

internal class SuggestionsUploadCheckDialog : UploadCheckDialog() {

    //is set directly to bundle from provided param in show method function;
    private val uploads by extra<List<SuggestionUploadEvent>>(EXTRA_UPLOADS)

    /**
     * The parameter is read only when the view model is first created, so the arguments must
     * already hold the list by then.
     */
    private val viewModel by viewModel<SuggestionsUploadCheckViewModel> {
        parametersOf(uploads)
    }

    private val suggestionsViewModel by sharedViewModel<SuggestionsViewModel>()

    override fun sizeData(): KotlinLiveData<Pair<Int, Long>?> =
        viewModel.sizeData

    override fun startUpload(): EventLiveData<Unit> =
        viewModel.startUpload

    override fun noPermission(): EventLiveData<SuggestionEvent> =
        viewModel.noPermission

    override fun onUploadConfirmed() {
        // Forwards the list read from the arguments, so the shared view model receives the same
        // uploads that were checked.
        suggestionsViewModel.onUploadConfirmed(uploads)
    }

    override fun onNoPermissionToUpload(permission: SuggestionEvent) {
        suggestionsViewModel.onNoPermissionToUpload(permission)
    }

    companion object {
        const val TAG = "SuggestionsUploadCheckDialog"
        /**
         * Both show and the extra delegate use this key, so they must stay in step.
         */
        private const val EXTRA_UPLOADS = "SuggestionsUploadCheckDialog.EXTRA_UPLOADS"
        fun show(fragmentManager: FragmentManager, files: List<SuggestionUploadEvent>) {
            SuggestionsUploadCheckDialog()
                .apply {
                    arguments = bundleOf(
                        EXTRA_UPLOADS to files
                    )
                }.show(fragmentManager, TAG)
        }

    }
}
