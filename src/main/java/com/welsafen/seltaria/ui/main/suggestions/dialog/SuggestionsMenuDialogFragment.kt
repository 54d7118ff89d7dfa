/*
 * Bottom sheet of actions for one suggested upload folder: close, reject, open the project
 * details, or open the folder. show() packs the folder id, project id and reject flag into
 * arguments, and the extra delegates read them back. Reject opens RejectConfirmationDialog on this
 * sheet's parent fragment manager. The listener registered in onViewCreated acts only on a
 * confirmed reject: it tells the activity-scoped SuggestionsViewModel to reject the suggestion and
 * then closes the sheet. Each action logs an analytics event with folderIndex, the folder's
 * position in the view model's items.
 */
package com.welsafen.seltaria.ui.main.suggestions.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResultListener
import com.welsafen.analytics.events.SmartUploadEvents
import com.welsafen.commons.launchers.ProjectDetailsLauncher
import com.welsafen.commons.launchers.internalIntent
import com.welsafen.commons.ui.extra
import com.welsafen.seltaria.ui.main.suggestions.SuggestionsViewModel
import com.welsafen.uicomponents.viewbinding.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding3.SuggestionsDialogBinding as FragmentSuggestionsDialogBinding
import deeplink.Deeplinks
import domain.DomainProvider
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.dimens.LayoutResources

class SuggestionsMenuDialogFragment : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "SuggestionsMenuDialogFragment"

        private const val EXTRA_SHOW_REJECT = "$TAG.EXTRA_SHOW_REJECT"
        private const val EXTRA_PROJECT_ID = "$TAG.EXTRA_PROJECT_ID"
        private const val EXTRA_ID = "$TAG.EXTRA_ID"

        /**
         * showRejectOption defaults to true, so the reject button is shown unless a caller hides
         * it.
         */
        fun show(fragmentManager: FragmentManager, uploadFolderId: String, projectFolderId: String, showRejectOption: Boolean = true) {
            val dialog = SuggestionsMenuDialogFragment()

            dialog.arguments = bundleOf(
                    EXTRA_ID to uploadFolderId,
                    EXTRA_PROJECT_ID to projectFolderId,
                    EXTRA_SHOW_REJECT to showRejectOption
            )
            dialog.show(fragmentManager, TAG)
        }

        private fun onProjectDetailsClicked(fragment: SuggestionsMenuDialogFragment, view: View) {
            SmartUploadEvents.onProjectDetailsClicked(fragment.folderIndex, fragment.projectId)
            val launcher: ProjectDetailsLauncher = fragment.getKoinScope().get()
            fragment.startActivity(launcher
                    .getIntent(fragment.requireContext())
                    .putExtra("ProjectDetailsActivity.EXTRA_PROJECT_ROOT_FOLDER_ID", fragment.projectId)
            )
            fragment.dismiss()
        }

        private fun onGoToFolderClicked(fragment: SuggestionsMenuDialogFragment, view: View) {
            SmartUploadEvents.onGoToFolder(fragment.folderIndex, fragment.uploadId)
            val domain = fragment.getKoinScope().get<DomainProvider>().getCurrentDomain()
            fragment.startActivity(internalIntent(fragment.requireContext()) {
                action = Intent.ACTION_VIEW
                // The link is built from the current domain's address and the upload folder id,
                // then set as the intent data for ACTION_VIEW.
                val deeplink = Deeplinks.Factory.create().createDeeplinkForTracklessFile(domain.address, fragment.uploadId)
                data = Uri.parse(deeplink)
            })

            fragment.dismiss()
        }

        private fun onCloseClicked(fragment: SuggestionsMenuDialogFragment, view: View) {
            fragment.dismiss()
        }

        private fun onRejectClicked(fragment: SuggestionsMenuDialogFragment, view: View) {
            // The confirmation uses the same fragment manager this sheet's result listener is
            // registered on, so its result comes back here.
            RejectConfirmationDialog.show(fragment.parentFragmentManager)
        }
    }

    private val binding: FragmentSuggestionsDialogBinding by viewBinding(FragmentSuggestionsDialogBinding::bind)

    private val showReject: Boolean by extra(EXTRA_SHOW_REJECT)
    private val projectId: String by extra(EXTRA_PROJECT_ID)
    private val uploadId: String by extra(EXTRA_ID)

    /**
     * Lazy, so it is computed once, on first use, and does not follow later changes to the list;
     * it is -1 when no item has a folder id equal to uploadId.
     */
    private val folderIndex: Int by lazy {
        suggestionsViewModel.items.value.indexOfFirst { it.folder.id == uploadId }
    }

    /**
     * The owner is the activity, so this sheet shares the view model instance with other fragments
     * in that activity.
     */
    private val suggestionsViewModel: SuggestionsViewModel by sharedViewModel(owner = { requireActivity() })

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ) = inflater.inflate(LayoutResources.fragment_suggestions_dialog, container, false)

    override fun onStart() {
        super.onStart()
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            super.onViewCreated(view, savedInstanceState)

            // This androidx extension registers the listener on the parent fragment manager, the
            // one RejectConfirmationDialog is shown on.
            setFragmentResultListener(RejectConfirmationDialog.REQUEST_KEY) { _: String, bundle: Bundle ->
                val result = bundle.getBoolean(RejectConfirmationDialog.EXTRA_RESULT)

                // On cancel the result is false; nothing is done and the sheet stays open.
                if (result) {
                    // The event reads folderIndex before rejectSuggestion runs. If the index has
                    // not been computed yet, it is therefore taken from the list as it was before
                    // the call.
                    SmartUploadEvents.onReject(folderIndex, uploadId)
                    suggestionsViewModel.rejectSuggestion(uploadId)
                    dismiss()
                }
            }

            imageClose.setOnClickListener { onCloseClicked(this@SuggestionsMenuDialogFragment, it) }

            buttonReject.apply {
                // GONE also removes the button's space from the layout, whereas INVISIBLE would
                // keep it.
                visibility = if (showReject) View.VISIBLE else View.GONE
                setOnClickListener { onRejectClicked(this@SuggestionsMenuDialogFragment, it) }
            }

            buttonProjectDetails.setOnClickListener { onProjectDetailsClicked(this@SuggestionsMenuDialogFragment, it) }
            buttonGoToFolder.setOnClickListener { onGoToFolderClicked(this@SuggestionsMenuDialogFragment, it) }
        }
    }
}
