/*
 * Shows the upload-link screen and connects it to a view model shared with the host activity
 * through Koin's sharedViewModel. When the view is created it sets the toolbar and then collects
 * two flows against the view's lifecycle owner. Form changes update the folder name and the expiry
 * text, and link-creation results show or hide the progress indicator. Clicks log an analytics
 * event and then call a view model action.
 */
package com.welsafen.uploadlinks.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.welsafen.analytics.events.RequestFilesEvents
import com.welsafen.commons.coroutine.collectWithLifecycle
import com.welsafen.commons.file.getFilenameFromPath
import com.welsafen.commons.ui.toVisibility
import com.welsafen.uicomponents.viewbinding.viewBinding
import app.viewbinding.FragmentUploadLinksBinding
import com.welsafen.uploadlinks.ui.linkexpiry.ExpiryDateType
import com.welsafen.uploadlinks.usecase.UploadLinkResult
import app.datetime.DateFormatter
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import resources.DrawableResources
import resources.LayoutResources
import app.resources4.StringResources

internal class UploadLinksFragment : Fragment(LayoutResources.fragment_upload_links) {
    private val binding: FragmentUploadLinksBinding by viewBinding(FragmentUploadLinksBinding::bind)
    private val viewModel: UploadLinksViewModel by sharedViewModel()

    /**
     * For ON_DATE it formats the stored date; for the preset types it shows the type's title
     * string, because a preset's date is recomputed on every read.
     */
    private fun createLinkExpiryDescriptionText(
        expiryDateType: ExpiryDateType,
        expiryDate: LinkExpiry,
    ): String = if (expiryDateType == ExpiryDateType.ON_DATE) {
        DateFormatter.format(expiryDate.date)
    } else {
        getString(expiryDate.toExpiryDateType().title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)
            viewModel.changeToolbar(DrawableResources.close_icon, StringResources.upload_links_title)

            // Uses the view's lifecycle owner rather than the fragment's, because the handler
            // writes into binding views.
            viewModel.uiState().collectWithLifecycle(viewLifecycleOwner) { formAction ->
                when (formAction) {
                    is FormAction.FormChange -> {
                        with(formAction.uploadLinksForm) {
                            binding.textUploadLinksFolderName.text = getFilenameFromPath(path)
                            binding.textUploadLinksLinkExpiryOptionDescription.text = createLinkExpiryDescriptionText(
                                expiryDate.toExpiryDateType(),
                                expiryDate,
                            )
                        }
                    }

                    is FormAction.FormClose -> {
                        // No view update needed
                    }
                }
            }

            // The progress indicator is visible only while the result is Loading; any other result
            // hides it.
            viewModel.createUploadLinkState().collectWithLifecycle(viewLifecycleOwner) { result ->
                progressUploadLinks.visibility = (result is UploadLinkResult.Loading).toVisibility()
            }

            // Each handler logs its analytics event before calling the matching view model action.
            with(viewModel) {
                switchUploadLinksSeparateFolderOption.setOnClickListener {
                    // isChecked is read after the click has toggled the switch, so the view model
                    // receives the new state.
                    changeLinkOptions(switchUploadLinksSeparateFolderOption.isChecked)
                }
                buttonUploadLinksGetLink.setOnClickListener {
                    RequestFilesEvents.getLink()
                    createUploadLink()
                }
                containerUploadLinksLinkExpiryOption.setOnClickListener {
                    RequestFilesEvents.showLinkExpiresScreen()
                    openExpiryLink()
                }
                buttonUploadLinksEmailLink.setOnClickListener {
                    RequestFilesEvents.showEmailLinkScreen()
                    openEmailLink()
                }
            }
        }
    }

    companion object {
        /**
         * Matches the class's simple name.
         */
        const val TAG = "UploadLinksFragment"
    }
}
