/*
 * Shows download progress for the file held in the AutocadViewModel. Once the view exists, it
 * fills the description with the file's name and then observes the view model's progress pair. The
 * pair's first value drives the progress bar and the percent text, and its second value shows or
 * hides the alert text.
 */
package com.welsafen.autocad.state

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.databinding2.FragmentAutocadDownloadBinding
import com.welsafen.autocad.AutocadViewModel
import com.welsafen.autocad.LayoutId
import com.welsafen.autocad.StringResourceIds
import com.welsafen.uicomponents.viewbinding.viewBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AutocadDownloadFragment : Fragment(LayoutId.fragment_autocad_download) {

// =================================================================================================
// Private properties
// =================================================================================================

	private val viewBinding by viewBinding(FragmentAutocadDownloadBinding::bind)
	/**
	 * sharedViewModel scopes the view model to the host activity, so this fragment reads the same
	 * file and progress as the fragment that started the download.
	 */
	private val viewModel: AutocadViewModel by sharedViewModel()


// =================================================================================================
// Fragment lifecycle methods
// =================================================================================================

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) = viewBinding.run {
		super.onViewCreated(view, savedInstanceState)

		textDescription.text = getString(StringResourceIds.autocad_downloading_for_file, viewModel.file.name)

		// Pair of download progress (percent) and whether the alert is shown
		viewModel.downloadProgress.observe(viewLifecycleOwner) { pair ->
			pair?.let {
				// A null percentage leaves the bar and the percent text as they were, while the
				// alert visibility below is still updated.
				it.first?.let { progressValue ->
					progressDownload.progress = progressValue
					textPercent.text = "$progressValue%"
				}
				textAlert.visibility = if (it.second) View.VISIBLE else View.GONE
			}
		}
	}
}
