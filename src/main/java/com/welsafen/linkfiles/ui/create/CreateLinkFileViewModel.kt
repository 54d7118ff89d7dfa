/*
 * Drives a screen that creates a link file or edits an existing one. In edit mode, init reads the
 * existing file through processLinkFileUseCase and keeps its URL in initialUrl. onFormChange and
 * onQuit compare the form against that URL. createLinkFile writes the file. Each outcome is
 * emitted as a LinkFileState on one shared flow, which the UI reads through state().
 */
package com.welsafen.linkfiles.ui.create

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.linkfile.LinkFileFormData
import app.linkfile.LinkFileState
import app.resources2.FileSelectionRequest
import app.resources2.LinkFile
import app.resources2.LinkFileCreator
import app.resources2.Named
import app.resources2.StringResourceIds
import com.welsafen.analytics.events.LinkFileEvents
import com.welsafen.commons.file.getFileNameNoExtension
import com.welsafen.linkfiles.ui.open.ProcessLinkFileUseCase
import com.welsafen.linkfiles.ui.open.UrlProcessingState
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class CreateLinkFileViewModel(
    private val fileListing: FileListing,
    private val fileCreator: LinkFileCreator,
    private val processLinkFileUseCase: ProcessLinkFileUseCase,
) : ViewModel() {

    /**
     * Holds the URL loaded in edit mode and stays empty when creating. onFormChange and
     * checkFormDiffersFromInitial compare form input against it.
     */
    private val initialUrl = MutableStateFlow("")

    /**
     * Has no replay, so a state emitted while nothing collects is lost rather than delivered
     * later.
     */
    private val state = MutableSharedFlow<LinkFileState>()

    init {
        if (fileListing.editMode) {
            LinkFileEvents.editLink()
            viewModelScope.launch {
                // Edit mode requires linkFileRow to be non-null; otherwise the !! throws here.
                processLinkFileUseCase.process(fileListing.linkFileRow!!).collect { result ->
                    when (result) {
                        is UrlProcessingState.UrlFoundState -> {
                            // Set before UrlEntry is emitted, so the form can be prefilled and
                            // later edits are compared against the loaded URL.
                            initialUrl.emit(result.url)
                            state.emit(
                                LinkFileState.UrlEntry(
                                    url = result.url,
                                    urlName =
                                        fileListing.linkFileRow.fileRowContract.name.getFileNameNoExtension()
                                ),
                            )
                        }
                        is UrlProcessingState.ErrorState -> {
                            LinkFileEvents.errorLinkFile(result.message)
                            state.emit(LinkFileState.Cancelled)
                        }
                        is UrlProcessingState.IdleState -> {
                            // An idle result from the use case ends the screen with Finished
                            // instead of leaving it waiting.
                            state.emit(LinkFileState.Finished)
                        }
                    }
                }
            }
        } else {
            LinkFileEvents.createLinkFile()
        }
    }

    private fun checkFormDiffersFromInitial(linkFileFormData: LinkFileFormData) {
        viewModelScope.launch {
            // In edit mode, quitting with the URL unchanged emits Started and a changed URL emits
            // Skipped. For example, editing the URL from initialUrl to anything else yields
            // Skipped.
            if (fileListing.editMode && linkFileFormData.url != initialUrl.value) {
                state.emit(LinkFileState.Skipped)
            } else {
                state.emit(LinkFileState.Started)
            }
        }
    }

    private fun checkFormIsEmpty(linkFileFormData: LinkFileFormData) {
        viewModelScope.launch {
            // When creating, only a form with both fields empty emits Started; any typed text
            // gives Skipped.
            if (linkFileFormData.url.isEmpty() && linkFileFormData.urlName.isEmpty()) {
                state.emit(LinkFileState.Started)
            } else {
                state.emit(LinkFileState.Skipped)
            }
        }
    }

    /**
     * Compares the full name, extension included, against the listed rows; a null list never
     * counts as a duplicate.
     */
    private fun isFileDuplicate(name: String): Boolean =
        fileListing.fileRows?.any { it.name == name } ?: false

    fun createLinkFile(linkFileFormData: LinkFileFormData) {
        viewModelScope.launch {
            // For example, urlName "docs" becomes "docs.url", and the content is the section
            // header followed by a URL= line.
            val name = "${linkFileFormData.urlName}.$URL_MIME_TYPE"
            val content = "$LINK_TYPE\nURL=${linkFileFormData.url}"
            if (isFileDuplicate(name)) {
                state.emit(
                    LinkFileState.Failed(
                        StringResourceIds.link_files_file_creation_duplicate
                    )
                )
            } else {
                try {
                    // The returned value is passed into LinkFile unchanged.
                    val result = fileCreator.createNewLinkFile(fileListing.path, name, content)
                    if (isEditMode()) {
                        LinkFileEvents.linkFileEdited()
                    } else {
                        LinkFileEvents.linkFileCreated()
                    }

                    state.emit(LinkFileState.FileReady(LinkFile(content, name, result)))
                } catch (e: IOException) {
                    LinkFileEvents.errorLinkFile(LINK_FILE_CREATION_ERROR)
                    state.emit(
                        LinkFileState.Failed(
                            StringResourceIds.link_files_file_creation_failure
                        )
                    )
                }
            }
        }
    }

    fun isEditMode(): Boolean {
        return fileListing.editMode
    }

    fun onDiscard() {
        LinkFileEvents.discardCreateLinkFile()
    }

    fun onDiscardCanceled() {
        viewModelScope.launch {
            LinkFileEvents.cancelCreateLinkFile()
            // Emits Idle so the UI returns to its normal state after the discard prompt.
            state.emit(LinkFileState.Idle)
        }
    }

    fun onFormChange(valid: Boolean, url: String? = null): Job = viewModelScope.launch {
        if (fileListing.editMode) {
            // In edit mode the form only counts as valid once the URL differs from the loaded one.
            // A null url always differs, so then only valid decides.
            state.emit(LinkFileState.Validated(valid && url != initialUrl.value))
        } else {
            state.emit(LinkFileState.Validated(valid))
        }
    }

    fun onQuit(linkFileFormData: LinkFileFormData) {
        if (fileListing.editMode) {
            checkFormDiffersFromInitial(linkFileFormData)
        } else {
            checkFormIsEmpty(linkFileFormData)
        }
    }

    fun state(): SharedFlow<LinkFileState> = state

    /**
     * Carries the target directory, the sibling rows used for the duplicate check, and, in edit
     * mode, the row of the file being edited.
     */
    data class FileListing(
        val path: String,
        val fileRows: List<Named>?,
        val editMode: Boolean,
        val linkFileRow: FileSelectionRequest?,
    )

    companion object {
        private const val LINK_FILE_CREATION_ERROR = "Unexpected error while creating file"
        private const val LINK_TYPE = "[InternetShortcut]"
        private const val URL_MIME_TYPE = "url"
    }
}
