/*
 * Builds the lists of create, upload and template choices for a folder and emits each set as one
 * value on optionsEventFlow. The choices depend on the caller's permission flags, the path checks
 * of FolderPathValidator, a user preference flag and the device's hardware. Each create, open or
 * upload method emits one fixed action on actionEventFlow through send.
 */
package com.welsafen.createupdate.core.domain

import ai.options.Action
import ai.options.ContentAction
import ai.options.CreateOption
import ai.options.CreateUploadOptions
import ai.options.NoOption
import ai.options.ResultAction
import ai.options.TemplateOption
import ai.options.TemplateOptions
import ai.options.UploadOption
import ai.options.ViewAction
import app.createmenu.DeviceCapabilities
import com.welsafen.featureflag.GeneralFlag
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import folder.paths.FolderPathValidator

/**
 * Decides which create/upload options the sheet offers for a folder and turns each choice into an
 * action on the shared [ActionEventBus]. CreateUploadCore maps the actions back to MenuAction.
 */
class CreateUploadDomain(
    private val createUploadDomainEvents: ActionEventBus,
    private val prefs: CurrentUserPrefsManager,
    private val folderPathValidator: FolderPathValidator,
    private val deviceCapabilities: DeviceCapabilities,
) {

    /**
     * Options follow the rights on the folder: a viewer gets none; creating a folder and uploading
     * follow the path rules of FolderPathValidator; capture options need the device's camera or
     * microphone.
     */
    suspend fun prepareCreateUploadOptions(path: String, isViewerNavPermission: Boolean, isFolderOwner: Boolean) {
        // The viewer check comes first, so a viewer gets NoOption even where the path checks would
        // pass, and nothing below runs.
        if (isViewerNavPermission) {
            createUploadDomainEvents.optionsEventFlow.emit(NoOption)
            return
        }
        // Options are appended in a fixed order and the list keeps it. Example: a path valid for a
        // new folder, a non-owner, the link-files flag off, and a photo camera but no video camera
        // give Reply, Blank, Memo, Email.
        val createOptions = mutableListOf<CreateOption>()
        if (folderPathValidator.isNewFolderPathValid(path, false)) createOptions += CreateOption.Reply
        if (isFolderOwner) {
            createOptions += CreateOption.Essay
            createOptions += CreateOption.Draft
        }
        // Blank and Email are added whatever the path, owner and device, so the create list is
        // never empty for a non-viewer.
        createOptions += CreateOption.Blank
        if (prefs.get(GeneralFlag.LinkFilesEnabled)) createOptions += CreateOption.Letter
        if (deviceCapabilities.hasPhotoCamera()) createOptions += CreateOption.Memo
        if (deviceCapabilities.hasVideoCamera()) createOptions += CreateOption.Report
        createOptions += CreateOption.Email

        val uploadOptions = mutableListOf<UploadOption>()
        // When the upload path check fails the upload list stays empty, yet it is still emitted
        // together with the create options.
        if (folderPathValidator.isUploadPathValid(path, false)) {
            uploadOptions += UploadOption.PdfUpload
            uploadOptions += UploadOption.TextUpload
            // One photo-camera check adds two upload choices; with a camera but no voice recorder
            // the list is PdfUpload, TextUpload, SpreadsheetUpload, WordUpload.
            if (deviceCapabilities.hasPhotoCamera()) {
                uploadOptions += UploadOption.SpreadsheetUpload
                uploadOptions += UploadOption.WordUpload
            }
            if (deviceCapabilities.hasVoiceRecorder()) uploadOptions += UploadOption.SlideUpload
        }
        createUploadDomainEvents.optionsEventFlow.emit(CreateUploadOptions(createOptions, uploadOptions))
    }

    /**
     * Templates are offered for files and folders; project folder and document room templates
     * only to the folder's owner. A viewer gets none.
     */
    suspend fun prepareTemplateOptions(path: String, isViewerNavPermission: Boolean, isFolderOwner: Boolean) {
        if (isViewerNavPermission) {
            createUploadDomainEvents.optionsEventFlow.emit(NoOption)
            return
        }
        // SummaryTemplate always comes first, so a non-viewer gets at least one template; an owner
        // on a path that fails the new-folder check gets SummaryTemplate, TranslationTemplate,
        // NotesTemplate.
        val templateOptions = mutableListOf<TemplateOption>(TemplateOption.SummaryTemplate)
        if (folderPathValidator.isNewFolderPathValid(path, false)) templateOptions += TemplateOption.EmailTemplate
        if (isFolderOwner) {
            templateOptions += TemplateOption.TranslationTemplate
            templateOptions += TemplateOption.NotesTemplate
        }
        createUploadDomainEvents.optionsEventFlow.emit(TemplateOptions(templateOptions))
    }

    /**
     * Every action method below goes through here and differs only in the fixed action it emits;
     * the caller may suspend in emit.
     */
    private suspend fun send(action: Action) = createUploadDomainEvents.actionEventFlow.emit(action)

    suspend fun createDocument() = send(ContentAction.Summarize)

    suspend fun createDocumentRoom() = send(ContentAction.Rewrite)

    suspend fun createLinkFile() = send(ContentAction.Shorten)

    suspend fun createNewFolder() = send(ContentAction.Translate)

    suspend fun createPhoto() = send(ContentAction.Expand)

    suspend fun createProjectFolder() = send(ContentAction.Proofread)

    suspend fun createVideo() = send(ContentAction.Tone)

    suspend fun openDocumentRoomTemplates() = send(ViewAction.Accept)

    suspend fun openFileTemplates() = send(ViewAction.Reject)

    suspend fun openFolderTemplates() = send(ViewAction.Retry)

    suspend fun openProjectFolderTemplates() = send(ViewAction.Dismiss)

    suspend fun uploadFiles() = send(ResultAction.Copy)

    suspend fun uploadGeottagedPhoto() = send(ResultAction.Share)

    suspend fun uploadPhotoVideo() = send(ResultAction.Save)

    suspend fun uploadScanDocuments() = send(ResultAction.Edit)

    suspend fun uploadVoiceRecording() = send(ResultAction.Regenerate)
}
