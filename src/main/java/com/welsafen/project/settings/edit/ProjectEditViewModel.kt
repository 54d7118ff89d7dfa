/*
 * Drives the project edit screen: it checks the form data and any pending logo change against the
 * loaded project, saves through the injected edit use case, and reports results as one-shot events
 * plus a progress flag. Quit and save both check for changes first. Save turns progress on, waits
 * for the save results, and turns progress off before sending the finishing event.
 */
package com.welsafen.project.settings.edit

import android.app.Application
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.model.address.ProjectData
import com.welsafen.project.settings.ProjectState
import com.welsafen.project.settings.form.ProjectFormViewModel
import com.welsafen.project.settings.form.ProjectSection
import com.welsafen.project.settings.warning.MetadataWarningUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import org.koin.core.component.inject

/**
 * ViewModel implementation for editing project
 */
class ProjectEditViewModel(
    private val formType: ProjectSection, metadataWarningUseCase: MetadataWarningUseCase,
    app: Application
) :
    ProjectFormViewModel(app, metadataWarningUseCase) {

    enum class ProjectEditEvent {
        SHOW_DISCARD_DIALOG, FINISH_CANCEL, FINISH_SUCCESS, LOGO_IMAGE_UNSUPPORTED_ERROR,
        LOGO_IMAGE_NOT_FOUND_ERROR, SAVE_ERROR
    }

    /**
     * With no replay or buffer, an event sent while nothing is collecting is dropped.
     */
    private val _eventsFlow = MutableSharedFlow<ProjectEditEvent>()
    val eventsFlow: SharedFlow<ProjectEditEvent> = _eventsFlow

    private val _isProgress = MutableSharedFlow<Boolean>()
    val isProgress: SharedFlow<Boolean> = _isProgress

    private val editUseCase: EditProjectUseCase by inject()

    /**
     * True if any form field differs from the loaded project or a logo change is pending.
     */
    private fun hasDataChanged(dataFromFields: ProjectData) =
        (!prefilledModel.isContentTheSame(dataFromFields) || logoAction.value != LogoAction.Unchanged)

    /**
     * Unchanged actions are filtered out, so only a newly chosen logo overrides the stored URL.
     */
    override val logoUrl get() = merge(editUseCase.logoUrl,
        logoAction.filter { it !is LogoAction.Unchanged }.map {
            it.uri
        })

    override fun onNewLogoSelected(uri: Uri?) {
        viewModelScope.launch {
            // An UnsupportedOperationException becomes the unsupported-image event, and any other
            // failure becomes the not-found event.
            prepareLogo(uri).onFailure {
                if (it is UnsupportedOperationException) {
                    _eventsFlow.emit(ProjectEditEvent.LOGO_IMAGE_UNSUPPORTED_ERROR)
                } else {
                    _eventsFlow.emit(ProjectEditEvent.LOGO_IMAGE_NOT_FOUND_ERROR)
                }
            }
        }
    }

    fun onQuitClicked(dataFromFields: ProjectData) = viewModelScope.launch {
        _eventsFlow.emit(
            if (hasDataChanged(dataFromFields)) ProjectEditEvent.SHOW_DISCARD_DIALOG
            else ProjectEditEvent.FINISH_CANCEL
        )
    }

    fun onSaveClicked(dataFromFields: ProjectData) = viewModelScope.launch {
        _isProgress.emit(true)
        if (hasDataChanged(dataFromFields)) {
            // The whole flow is collected, and its first two values are read as logo success and
            // project success, so fewer than two values throws IndexOutOfBoundsException.
            val (logoSaved, projectSaved) = editUseCase.saveProject(
                logoAction.value,
                dataFromFields
            ).toList()
            logoSaved.also {
                // Resetting after the logo is stored means a retry after a failed project save
                // won't send the logo again.
                if (it) logoAction.value = LogoAction.Unchanged
            }
            if (projectSaved) {
                editUseCase.refreshProjectData()
                _isProgress.emit(false)
                _eventsFlow.emit(ProjectEditEvent.FINISH_SUCCESS)
            } else {
                _isProgress.emit(false)
                _eventsFlow.emit(ProjectEditEvent.SAVE_ERROR)
            }
        } else {
            _isProgress.emit(false)
            _eventsFlow.emit(ProjectEditEvent.FINISH_CANCEL)
        }
    }

    /**
     * The cast throws if the project isn't loaded yet, and it is re-read on every access.
     */
    override val prefilledModel
        get() = editUseCase.projectData.value.let { (it as ProjectState.ProjectLoaded).project }
}
