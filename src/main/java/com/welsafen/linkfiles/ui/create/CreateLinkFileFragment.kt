/*
 * Builds a form for a Link File URL and, outside edit mode, a name, validating each field as it is
 * typed. Every edit reports the combined validity to a view model shared with the hosting
 * activity, and URL edits also pass along the current URL text. The view model's state stream
 * drives the form in return: a URL entry state refills both fields and hides the progress bar, a
 * finished state shows it, and a validated state hides it. The host reads the form through the raw
 * or validated data methods, and the validated one returns null when a checked field fails.
 */
package com.welsafen.linkfiles.ui.create

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo.IME_ACTION_DONE
import androidx.fragment.app.Fragment
import com.welsafen.commons.coroutine.collectWithLifecycle
import com.welsafen.commons.ui.doAfterTextChange
import com.welsafen.commons.ui.gone
import com.welsafen.commons.ui.hideKeyboardOnDone
import com.welsafen.commons.ui.hideKeyboardOnFocusLost
import com.welsafen.commons.ui.show
import app.linkfile.binding.FragmentCreateLinkFileBinding
import com.welsafen.uicomponents.text.isTextValid
import com.welsafen.uicomponents.text.setTextValidator
import com.welsafen.uicomponents.viewbinding.viewBinding
import app.linkfile.LinkFileFormData
import app.linkfile.LinkFileState
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.resources2.LinkFileLayouts
import app.resources7.StringResources as LinkFileStrings

/**
 * Fragment for creating a Link File.
 */
class CreateLinkFileFragment : Fragment(LinkFileLayouts.fragment_create_link_file) {
    /** View model, shared with the hosting activity. */
    private val viewModel by sharedViewModel<CreateLinkFileViewModel>()
    /** Views. */
    private val binding by viewBinding(FragmentCreateLinkFileBinding::bind)

    /**
     * In edit mode the name field is hidden and has no validator, so only the URL counts toward
     * validity.
     */
    private fun isFormValid(): Boolean =
        if (viewModel.isEditMode()) binding.textUrl.isTextValid()
        else binding.textUrl.isTextValid() && binding.textUrlName.isTextValid()

    /** @return parameters to create a Link File */
    fun createRawLinkFileFormData(): LinkFileFormData = LinkFileFormData(binding.textUrl.text.toString(), binding.textUrlName.text.toString())

    /** @return parameters to create a Link File, or null when the form is invalid */
    fun createValidatedLinkFileFormData(): LinkFileFormData? {
        if (isFormValid()) {
            return LinkFileFormData(binding.textUrl.text.toString(), binding.textUrlName.text.toString())
        } else return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.hideKeyboardOnFocusLost()

        // The name validator and its listeners below are also set up only when not in edit mode.
        if (viewModel.isEditMode()) binding.layoutUrlName.gone()

        binding.textUrl.setTextValidator(
            requireNotEmpty = true,
            regex = URL_REGEX_STRING.toRegex(RegexOption.IGNORE_CASE),
            helperText = getString(LinkFileStrings.link_files_url_requirement),
            limit = URL_LINK_LIMIT,
            isUrl = true)
        // URL edits pass the URL text along with validity, while name edits report validity alone.
        binding.textUrl.doAfterTextChange {
            viewModel.onFormChange(isFormValid(), binding.textUrl.text.toString())
        }
        if (viewModel.isEditMode().not()) {
            binding.textUrlName.setTextValidator(
                requireNotEmpty = true,
                regex = URL_NAME_REGEX_STRING.toRegex(RegexOption.IGNORE_CASE),
                helperText = getString(LinkFileStrings.link_files_url_name_requirement),
                limit = URL_NAME_LIMIT)

            binding.textUrlName.doAfterTextChange {
                viewModel.onFormChange(isFormValid())
            }
            binding.textUrlName.hideKeyboardOnDone()
        }

        viewModel.state().collectWithLifecycle(this) { state ->
            when (state) {
                is LinkFileState.UrlEntry -> {
                    // Filling the fields from the state keeps the form in step with the view
                    // model's values.
                    binding.textUrl.setText(state.url)
                    binding.textUrlName.setText(state.urlName)
                    binding.textUrl.imeOptions = IME_ACTION_DONE
                    binding.progressCreateUrl.gone()
                }
                is LinkFileState.Finished -> binding.progressCreateUrl.show()
                is LinkFileState.Validated -> binding.progressCreateUrl.gone()
                else -> {}
            }
        }
    }

    companion object {
        const val TAG = "CreateLinkFileFragment"
        const val URL_LINK_LIMIT = 2000
        const val URL_NAME_LIMIT = 241
        /**
         * Accepts any text, empty included, that has none of the characters : * " \ / ? < > |, so
         * "My link" passes and "a/b" fails.
         */
        const val URL_NAME_REGEX_STRING = "^[^:*\"\\\\/?<>|]*$"
        const val URL_REGEX_STRING = "^(https?://(?:www\\.)?[a-zA-Z0-9-]+(?:\\.[a-zA-Z]{2,})+(?:/[^\\s]*)?)$"
        /** @return initialized instance of [CreateLinkFileFragment] */
        fun newInstance() = CreateLinkFileFragment()
    }
}
