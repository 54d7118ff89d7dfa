/*
 * Offers a download button backed by the activity-shared AutocadViewModel. A tap starts the
 * download through the view model only when NetworkStatus.isAvailable reports a connection.
 * Otherwise, it shows a snackbar with the need-network message and starts nothing.
 */
package com.welsafen.autocad.state

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.common.util.NetworkStatus
import app.databinding2.FragmentAutocadInstallBinding
import com.welsafen.autocad.AutocadViewModel
import com.welsafen.autocad.LayoutId
import com.welsafen.autocad.StringResourceIds
import com.welsafen.uicomponents.SnackbarUtils
import com.welsafen.uicomponents.viewbinding.viewBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AutocadInstallFragment : Fragment(LayoutId.fragment_autocad_install) {

// =================================================================================================
// Private properties
// =================================================================================================

	private val viewBinding by viewBinding(FragmentAutocadInstallBinding::bind)
	private val viewModel: AutocadViewModel by sharedViewModel()


// =================================================================================================
// Fragment lifecycle methods
// =================================================================================================

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		viewBinding.textDownload.setOnClickListener {
			val context = requireContext()
			// The check runs on each tap, so a connection that appears after the view was created
			// is picked up on the next tap.
			if (NetworkStatus.isAvailable(context)) {
				viewModel.downloadAsset()
			} else {
				// The snackbar is anchored to this fragment's root view.
				SnackbarUtils.showMessage(viewBinding.root, StringResourceIds.need_network_msg)
			}
		}
	}

}
