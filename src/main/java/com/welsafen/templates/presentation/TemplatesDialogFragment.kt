/*
 * Shows a bottom sheet listing the templates of one TemplateType, which create stores in the
 * fragment arguments and the Koin-provided TemplatesViewModel receives as its parameter. Once the
 * view exists, it collects the view model's state flow and switches between loading, list and
 * empty layouts. Picking a template or tapping the top container reports to the view model and
 * then dismisses. Every dismissal, those two included, then also reports onDismissed.
 */
package com.welsafen.templates.presentation

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.welsafen.commons.ui.extra
import com.welsafen.commons.ui.gone
import com.welsafen.commons.ui.setInitialCollapsedAppearance
import com.welsafen.commons.ui.show
import com.welsafen.templates.R
import app.templates.TemplatesFragmentBinding as FragmentTemplatesBinding
import com.welsafen.uicomponents.hideDefaultBackground
import com.welsafen.uicomponents.viewbinding.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.templates.list.TemplatesAdapter
import templates.TemplateType
import templates2.TemplatesState

internal class TemplatesDialogFragment : BottomSheetDialogFragment() {

    /**
     * Read under the same key that create writes; the view model gets it as its construction
     * parameter.
     */
    private val templatesIntentData: TemplateType by extra(KEY_TEMPLATES_INTENT)

    private val binding: FragmentTemplatesBinding by viewBinding(FragmentTemplatesBinding::bind)

    private val viewModel by viewModel<TemplatesViewModel> {
        parametersOf(templatesIntentData)
    }

    /**
     * The cast relies on BottomSheetDialogFragment building a BottomSheetDialog; this is first
     * read in onViewCreated, once the dialog exists.
     */
    private val behavior by lazy {
        (dialog as BottomSheetDialog).behavior
    }

    /**
     * The click reports the pick first; dismiss then leads to onDismiss, so the view model sees
     * onTemplatePicked before onDismissed.
     */
    private val templatesAdapter by lazy {
        TemplatesAdapter {
            viewModel.onTemplatePicked(it)
            dismiss()
        }
    }

    /**
     * Runs on every way the sheet closes, including swipe or back, not only the explicit dismiss
     * calls.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        viewModel.onDismissed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_templates, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hideDefaultBackground()
        dialog?.window?.navigationBarColor =
            requireContext().getColor(R.color.m3_surfaceContainerLow)
        // Passes the screen height in pixels to set the sheet's collapsed appearance.
        behavior.setInitialCollapsedAppearance(resources.displayMetrics.heightPixels)

        binding.listTemplates.layoutManager = LinearLayoutManager(requireContext())
        binding.listTemplates.adapter = templatesAdapter

        // The job is cancelled with the view's scope, and flowWithLifecycle stops collecting while
        // the fragment is below STARTED and collects again when it returns.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state()
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { renderUiState(it) }
        }
    }

    private fun renderUiState(templatesUiState: TemplatesState) {
        // Each renderer sets all three content views' visibility, so nothing from the previous
        // state stays shown.
        when (templatesUiState) {
            is TemplatesState.LoadingTemplates -> renderLoading(templatesUiState)
            is TemplatesState.LoadedTemplates -> renderTemplates(templatesUiState)
            is TemplatesState.EmptyTemplates -> renderEmptyTemplates(templatesUiState)
        }
    }

    private fun renderLoading(templatesUiState: TemplatesState.LoadingTemplates) {
        with(binding) {
            progressTemplates.show()
            listTemplates.gone()
            textTemplatesEmptyListLabel.gone()

            textTemplatesLabel.text = getString(templatesUiState.title)

            // Set again on every render, replacing the previous listener; onReturned is reported
            // before the dismissal.
            containerTemplatesTop.setOnClickListener {
                viewModel.onReturned()
                dismiss()
            }
        }
    }

    private fun renderTemplates(templatesUiState: TemplatesState.LoadedTemplates) {
        with(binding) {
            progressTemplates.gone()
            listTemplates.show()
            textTemplatesEmptyListLabel.gone()

            textTemplatesLabel.text = getString(templatesUiState.title)

            containerTemplatesTop.setOnClickListener {
                viewModel.onReturned()
                dismiss()
            }
        }

        // Only the loaded state changes the adapter's items; the loading and empty states just
        // hide the list.
        templatesAdapter.submitList(templatesUiState.templates)
    }

    private fun renderEmptyTemplates(templatesUiState: TemplatesState.EmptyTemplates) {
        with(binding) {
            progressTemplates.gone()
            listTemplates.gone()
            textTemplatesEmptyListLabel.show()

            // The empty label and title are string resource ids carried by the state.
            textTemplatesEmptyListLabel.text = getString(templatesUiState.emptyLabel)
            textTemplatesLabel.text = getString(templatesUiState.title)

            containerTemplatesTop.setOnClickListener {
                viewModel.onReturned()
                dismiss()
            }
        }
    }

    companion object Factory {
        const val KEY_TEMPLATES_INTENT = "KEY_TEMPLATES_INTENT"

        /**
         * The type is stored as a Serializable in the arguments, so it is still there when the
         * system recreates the fragment from its saved state.
         */
        fun create(templateType: TemplateType): TemplatesDialogFragment {
            return TemplatesDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_TEMPLATES_INTENT, templateType)
                }
            }
        }
    }

}
