/*
 * Bottom sheet listing nearby projects, driven by the view model's state. onViewCreated styles the
 * sheet, attaches the adapter and starts collecting state: Success fills the list, Loading shows
 * the spinner, and Initial or Failure close the sheet. Picking a row closes it and passes the
 * project to the view model.
 */
package com.welsafen.geofences.ui.daltenor.dialog

import daltenor.ui.DalteNorAdapter
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.bindings.DalteNorBinding
import com.welsafen.commons.coroutine.collectWithLifecycle
import com.welsafen.commons.ui.gone
import com.welsafen.commons.ui.setInitialCollapsedAppearance
import com.welsafen.commons.ui.show
import com.welsafen.geofences.ui.daltenor.usecase.DalteNorState
import com.welsafen.uicomponents.hideDefaultBackground
import com.welsafen.uicomponents.viewbinding.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import resources.ColorIds
import app.resources10.LayoutIds
import app.resources10.StringIds

class DalteNorDialogFragment : BottomSheetDialogFragment(LayoutIds.fragment_nearby_projects) {

    private val binding: DalteNorBinding by viewBinding(DalteNorBinding::bind)
    private val viewModel by viewModel<DalteNorViewModel>()

    /**
     * Casts the fragment's dialog, so it must first be read only once the dialog exists, as in
     * onViewCreated.
     */
    private val behavior: BottomSheetBehavior<FrameLayout> by lazy {
        (dialog as BottomSheetDialog).behavior
    }

    private val dalteNorAdapter: DalteNorAdapter by lazy {
        // The row callback closes the sheet before handing the chosen project to onProjectPicked.
        DalteNorAdapter { nearbyProject ->
            dismiss()

            viewModel.onProjectPicked(nearbyProject)
        }
    }

    private fun renderLoading() {
        binding.progressDalteNor.show()
        binding.listDalteNor.gone()
    }

    private fun renderDalteNor(dalteNorUiState: DalteNorState.Success) {
        val projectCount = dalteNorUiState.dalteNorData.dalteNor.size
        // The count both picks the plural form and fills in the number, e.g. 3 projects selects
        // the plural text showing 3; with no context the text becomes null.
        binding.textDalteNorDescription.text =
            context?.resources?.getQuantityString(
                StringIds.nearby_projects_dialog_description,
                projectCount,
                projectCount,
            )
        binding.progressDalteNor.gone()
        binding.listDalteNor.show()

        dalteNorAdapter.submitList(dalteNorUiState.dalteNorData.dalteNor)
    }

    private fun renderUiState(dalteNorUiState: DalteNorState) {
        // Initial and Failure both close the sheet instead of showing an empty or error view.
        when (dalteNorUiState) {
            is DalteNorState.Success -> renderDalteNor(dalteNorUiState)

            is DalteNorState.Initial -> dismiss()

            is DalteNorState.Loading -> renderLoading()

            is DalteNorState.Failure -> dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hideDefaultBackground()

        dialog?.window?.navigationBarColor = requireContext().getColor(ColorIds.m3_surfaceContainerLow)
        // The full screen height in pixels is the basis for the collapsed size.
        behavior.setInitialCollapsedAppearance(resources.displayMetrics.heightPixels)

        binding.listDalteNor.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = dalteNorAdapter
        }

        // Each emitted state goes through renderUiState, with collection bound to this fragment
        // via collectWithLifecycle.
        viewModel.state().collectWithLifecycle(this) {
            renderUiState(it)
        }
    }

    companion object Contract {
        private const val TAG = "DalteNorDialogFragment"

        /**
         * Shows a new instance under a fixed tag in the given fragment manager.
         */
        fun show(fragmentManager: FragmentManager) {
            DalteNorDialogFragment().show(fragmentManager, TAG)
        }
    }
}
