/*
 * Draws the URL lookup state of the view model it shares with its host activity. Each state from
 * urlProcessingState toggles the views between a progress indicator, an invalid-URL message, and
 * the found URL with its explanation texts and an open button. A click on the button hands that
 * URL back to the shared view model.
 */
package com.welsafen.linkfiles.ui.open

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.resources2.LinkFileLayouts
import app.resources2.StringResourceIds
import com.welsafen.commons.coroutine.collectWithLifecycle
import com.welsafen.commons.ui.gone
import com.welsafen.commons.ui.hide
import com.welsafen.commons.ui.show
import app.linkfile.binding.FragmentOpenLinkFileBinding
import com.welsafen.uicomponents.viewbinding.viewBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class OpenLinkFileFragment : Fragment(LinkFileLayouts.fragment_open_link_file) {
    companion object {
        const val TAG = "OpenLinkFileFragment"
    }

    private val binding: FragmentOpenLinkFileBinding by viewBinding(FragmentOpenLinkFileBinding::bind)
    /**
     * The owner is the activity, so this resolves the same OpenLinkFileViewModel instance that the
     * activity created with its FileSelectionRequest parameter.
     */
    private val viewModel: OpenLinkFileViewModel by sharedViewModel(owner = { requireActivity() })
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.urlProcessingState().collectWithLifecycle(this) {
            when (it) {
                is UrlProcessingState.IdleState -> {
                    // The idle state toggles only the URL text and the progress indicator. The
                    // button and the rationale and redirection texts keep whatever visibility they
                    // had before.
                    binding.textOpenLinkFileUrl.gone()
                    binding.progressOpenLinkFile.show()
                }
                is UrlProcessingState.ErrorState -> {
                    // The error state shows a fixed invalid-URL message instead of a URL. It hides
                    // the button but leaves the rationale and redirection texts as they were.
                    binding.progressOpenLinkFile.gone()
                    binding.textOpenLinkFileUrl.show()
                    binding.buttonOpenLinkFile.hide()
                    binding.textOpenLinkFileUrl.text =
                        getString(StringResourceIds.link_files_open_invalid_url)
                }
                is UrlProcessingState.UrlFoundState -> {
                    binding.textOpenLinkFileUrl.show()
                    binding.progressOpenLinkFile.gone()
                    binding.textOpenLinkFileRationale.show()
                    binding.textOpenLinkFileRedirection.show()
                    binding.buttonOpenLinkFile.show()
                    binding.textOpenLinkFileUrl.text = it.url
                    // The listener is replaced on every UrlFoundState, so a click opens the URL of
                    // the latest found state. Inside the lambda, it still refers to the state
                    // because the view parameter is named _.
                    binding.buttonOpenLinkFile.setOnClickListener { _ ->
                        viewModel.openLink(it.url)
                    }
                }
            }
        }
    }
}
