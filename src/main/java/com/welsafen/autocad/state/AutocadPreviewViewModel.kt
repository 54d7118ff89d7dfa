/*
 * Downloads the drawing as soon as the view model is created and reports progress as render
 * states: a successful download is posted once as a file event, and a failure or missing source
 * becomes an error state carrying a message resource. Toolbox state holds visibility and the
 * selected tool. Every render state change resets visibility so the toolbox shows only while Idle,
 * and surface taps toggle it between changes. Tool clicks and the first zoom also log analytics
 * events.
 */
package com.welsafen.autocad.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welsafen.analytics.events.BimPreviewEvents
import com.welsafen.autocad.StringResourceIds
import com.welsafen.commons.integrations.BlankDownloadUrlException
import com.welsafen.commons.integrations.DownloadFileIntegration
import com.welsafen.commons.integrations.FileDownloadManager
import com.welsafen.commons.livedata.EventLiveData
import com.welsafen.commons.livedata.KotlinLiveData
import com.welsafen.commons.livedata.post
import com.welsafen.odaviewer.RenderState
import com.welsafen.autocad.model.AutocadFile
import com.welsafen.autocad.model.ToolboxState
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.File

internal class AutocadPreviewViewModel(val file: AutocadFile) :
    ViewModel(),
    KoinComponent {

    private val fileDownloader: DownloadFileIntegration by inject()
    private val fileDownloadManager: FileDownloadManager by inject()

    private var zoomed = false

    val fileReadyEvent = EventLiveData<File>()

    val renderingState = EventLiveData<RenderState>()

    private val _toolboxState = KotlinLiveData<ToolboxState>(ToolboxState.default())

    val toolboxState: LiveData<ToolboxState>
        get() = _toolboxState

    init {
        fetch()
    }

    /**
     * Processing is posted before the suspending download so the UI shows progress at once. A
     * failure caused by BlankDownloadUrlException maps to file_not_found and any other failure to
     * no_network_connection. Because onSuccess returns the same Result, the elvis branch runs only
     * when fetchFile found no source, which also maps to file_not_found.
     */
    private fun fetch() = viewModelScope.launch {
        onRenderStateChanged(RenderState.Processing)

        val result = fetchFile()

        result?.onSuccess { file ->
            fileReadyEvent.post(file)
        }?.onFailure { throwable ->
            onRenderStateChanged(
                RenderState.Error(
                    if (throwable is BlankDownloadUrlException) StringResourceIds.file_not_found else StringResourceIds.no_network_connection
                )
            )
        } ?: onRenderStateChanged(RenderState.Error(StringResourceIds.file_not_found))
    }

    // Downloads the file row when present, otherwise the preview file; null when neither exists.
    private suspend fun fetchFile(): Result<File>? =
        file.fileRow?.let { fileDownloader.download(it) }
            ?: file.previewAutocadFile?.let { fileDownloadManager.download(it) }

    fun onOrbitClick() {
        BimPreviewEvents.rotate().log()
        _toolboxState.value =
            _toolboxState.value.copy(selectedTool = ToolboxState.ToolType.ORBIT)
    }

    fun onPanClick() {
        BimPreviewEvents.pan().log()
        _toolboxState.value =
            _toolboxState.value.copy(selectedTool = ToolboxState.ToolType.PAN)
    }

    /**
     * This overwrites any visibility set by onSurfaceClick, so a later state change can hide a
     * toolbox the user opened.
     */
    fun onRenderStateChanged(state: RenderState) {
        _toolboxState.value = _toolboxState.value.copy(
            visible = state is RenderState.Idle
        )
        renderingState.post(state)
    }

    fun onSurfaceClick() {
        val visible = _toolboxState.value.visible
        _toolboxState.value = _toolboxState.value.copy(visible = visible.not())
    }

    /**
     * The flag lives as long as this view model, so only the first zoom is logged.
     */
    fun onZoom() {
        if (!zoomed) {
            zoomed = true
            BimPreviewEvents.zoom().log()
        }
    }
}
