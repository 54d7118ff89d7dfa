/*
 * Shows the unavailable-drawing screen with a download button. The button's visibility follows the
 * DOWNLOAD_FILE entry in the view model's menu state, and tapping it asks that view model to
 * download the file.
 */
package com.welsafen.autocad.state

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.welsafen.autocad.AutocadViewModel
import com.welsafen.autocad.LayoutId
import com.welsafen.uicomponents.viewbinding.viewBinding
import app.databinding2.FragmentAutocadUnavailableBinding
import com.welsafen.autocad.model.AutocadMenuItem
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AutocadUnavailableFragment :
    Fragment(LayoutId.fragment_autocad_unavailable) {

    private val viewBinding: FragmentAutocadUnavailableBinding by viewBinding(FragmentAutocadUnavailableBinding::bind)
    /**
     * sharedViewModel scopes this to the host activity, so menu state and downloads are shared
     * with its other fragments.
     */
    private val viewModel: AutocadViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the list has no DOWNLOAD_FILE item, the button keeps whatever visibility it already
        // had.
        viewModel.menuState.observe(viewLifecycleOwner) { menuState ->
            menuState.firstOrNull { it.menu == AutocadMenuItem.Menu.DOWNLOAD_FILE }?.let { item ->
                viewBinding.buttonDownload.isVisible = item.visible
            }
        }

        viewBinding.buttonDownload.setOnClickListener {
            viewModel.downloadFile()
        }
    }
}
