/*
 * Shows a listing for picking a directory and forwards the user's choice to a view model shared
 * with the host activity. The select button's enabled state follows that view model's flow. Cancel
 * ends the activity with a cancelled result.
 */
package com.welsafen.selector.simple

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.welsafen.commons.coroutine.collectWithLifecycle
import com.welsafen.commons.coroutine.lazySuspend
import com.welsafen.listing.adapter.NodeListingAdapter
import com.welsafen.listing.adapter.NodeThumbnailFactory
import app.ui.binding2.SelectDirectoryFragmentBinding
import com.welsafen.uicomponents.viewbinding.viewBinding
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.resources11.LayoutIds
import app.list.ViewMode

class SelectDirectoryFragment : Fragment(LayoutIds.fragment_select_directory_m3) {

    private val binding by viewBinding(SelectDirectoryFragmentBinding::bind)
    /**
     * Scoped to the activity, so this fragment and its host activity share one instance.
     */
    private val viewModel by activityViewModel<SelectDirectoryViewModel>()

    // The thumbnail factory is created by a suspending call, so the adapter is built lazily inside a coroutine
    private val adapter by lazySuspend {
        NodeListingAdapter(
            nodeThumbnailFactory = NodeThumbnailFactory.create(
                prefsManager = getKoinScope().get(),
                userManager = getKoinScope().get()
            ),
            nodeNameProvider = getKoinScope().get(),
            picasso = getKoinScope().get(),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // adapter() suspends until the thumbnail factory exists, so the listing is set up only
        // once that coroutine resumes.
        lifecycleScope.launch {
            binding.listingView.apply {
                setup(adapter = adapter(), viewModel = viewModel)
                setViewType(ViewMode.COMFORT_LIST)
                setDisableFiles(true)
            }
        }
        // Collection is tied to this fragment's lifecycle, so the button tracks the flow's latest
        // value.
        viewModel.selectFolderEnabled.collectWithLifecycle(this) {
            binding.buttonSelect.isEnabled = it
        }
        binding.buttonCancel.setOnClickListener { onCancelClick() }
        binding.buttonSelect.setOnClickListener { onSelectClick() }
    }

    /**
     * The view model handles selection, and unlike cancel, this fragment does not finish the
     * activity itself.
     */
    fun onSelectClick() {
        viewModel.onSelectClicked()
    }

    fun onCancelClick() {
        requireActivity().apply {
            // The result is set before finish() so the caller receives RESULT_CANCELED.
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    companion object {
        const val TAG = "SelectDirectoryFragment.TAG"
        fun newInstance() = SelectDirectoryFragment()
    }
}
