/*
 * Shows a drawing preview on a GL surface, with a loading and error overlay and a pan/orbit
 * toolbox. Surface clicks, zooms and render-state changes reported by the base render class go to
 * the preview view model, and surface clicks also go to the shared view model. The fragment then
 * redraws the overlay from the view model's rendering state and the toolbox from its toolbox
 * state. The preview view model is built from the shared model's file, so that file must be set
 * before this view model is first read.
 */
package com.welsafen.autocad.state

import android.opengl.GLSurfaceView
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.welsafen.autocad.AutocadViewModel
import com.welsafen.autocad.LayoutId
import com.welsafen.autocad.StringResourceIds
import app.databinding2.FragmentAutocadPreviewBinding
import com.welsafen.commons.livedata.observeNotNull
import com.welsafen.commons.ui.gone
import com.welsafen.commons.ui.show
import com.welsafen.odaviewer.RenderFragment
import com.welsafen.odaviewer.RenderState
import com.welsafen.uicomponents.viewbinding.viewBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.welsafen.autocad.model.ToolboxState

class AutocadPreviewFragment : RenderFragment(LayoutId.fragment_autocad_preview) {

    private val autocadViewModel: AutocadViewModel by sharedViewModel()

    /**
     * Created lazily, so autocadViewModel.file is read once, at first access, and later changes to
     * it do not reach this view model.
     */
    private val viewModel: AutocadPreviewViewModel by viewModel { parametersOf(autocadViewModel.file) }

    private val viewBinding: FragmentAutocadPreviewBinding by viewBinding(FragmentAutocadPreviewBinding::bind)

    /**
     * The preview view model is notified before the shared one.
     */
    override val surfaceClickListener: () -> Unit = {
        viewModel.onSurfaceClick()
        autocadViewModel.onSurfaceClick()
    }
    override val onZoomListener: () -> Unit = { viewModel.onZoom() }

    override val glSurfaceView: GLSurfaceView
        get() = viewBinding.glSurface

    override fun onRenderingState(state: RenderState) {
        viewModel.onRenderStateChanged(state)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again on recreation.
        viewModel.renderingState.observe(viewLifecycleOwner, ::renderState)
        viewModel.fileReadyEvent.observe(viewLifecycleOwner, ::renderFile)
        viewBinding.apply {
            viewModel.toolboxState.observeNotNull(viewLifecycleOwner) { toolboxState ->
                buttonPan.isActive = toolboxState.selectedTool == ToolboxState.ToolType.PAN
                buttonOrbit.isActive = toolboxState.selectedTool == ToolboxState.ToolType.ORBIT

                // The selected tool's navigation action runs only while renderedFirstTime is
                // false; after that, tool changes only update the button highlights.
                if (!renderedFirstTime) {
                    runNavigationAction(action = toolboxState.selectedTool.navigationAction)
                }
                // Show the toolbox before fading in, hide it after fading out
                layoutToolbox.animate()
                    .alpha(if (toolboxState.visible) 1f else 0f)
                    .withStartAction { if (toolboxState.visible) layoutToolbox.show() }
                    .withEndAction { if (!toolboxState.visible) layoutToolbox.gone() }
                    .start()
            }
            // Clicks only notify the view model; the highlight changes when the new toolboxState
            // comes back through the observer above.
            buttonPan.setOnClickListener { viewModel.onPanClick() }
            buttonOrbit.setOnClickListener { viewModel.onOrbitClick() }
        }
    }

    fun renderState(state: RenderState) {
        viewBinding.apply {
            progressView.isVisible = state.isProgress
            textLoading.isVisible = state.isProgress
            // The extra text shows for every state except Idle, while the spinner and loading text
            // depend only on isProgress.
            textAdditionalState.isVisible = state !is RenderState.Idle
            textError.isVisible = state is RenderState.Error
            textLoading.text = if (state.isProgress) getString(StringResourceIds.autocad_loading)
            else getString(StringResourceIds.empty)

            // The when covers each state; an Error with a null messageRes shows the empty string.
            textAdditionalState.text = when (state) {
                RenderState.Processing -> getString(StringResourceIds.autocad_downloading)
                RenderState.Loading -> getString(StringResourceIds.autocad_opening_file)
                RenderState.Ready -> getString(StringResourceIds.autocad_drawing)
                RenderState.Idle -> getString(StringResourceIds.empty)
                is RenderState.Error -> state.messageRes?.let { messageRes ->
                    getString(messageRes)
                } ?: getString(StringResourceIds.empty)
            }
        }
    }

}
