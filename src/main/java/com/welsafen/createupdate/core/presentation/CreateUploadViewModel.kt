/*
 * Backs a create/upload menu. On creation it subscribes to the domain's options events, then asks
 * the domain for either template options or main options, based on the intent data. Replies come
 * back through the event bus, not as return values. CreateUploadOptionsCollector turns those
 * replies into the state that state() exposes. Each action method launches a coroutine in
 * viewModelScope that forwards to the domain, so that work is cancelled when the view model is
 * cleared.
 */
package com.welsafen.createupdate.core.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.createmenu.AnalyticsEventType
import app.upload.mapping2.OptionsDisplayableMapper
import com.welsafen.analytics.events.CreateUploadEvents
import com.welsafen.createupdate.core.domain.ActionEventBus
import com.welsafen.createupdate.core.domain.CreateUploadDomain
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import upload.CreateUploadIntentData
import upload.IntentDisplayable

class CreateUploadViewModel(
    private val createUpdateIntentData: CreateUploadIntentData,
    private val createUploadDomainEvents: ActionEventBus,
    private val createUploadDomain: CreateUploadDomain,
    internal val createUploadStateDisplayableFactory: OptionsDisplayableMapper,
) : ViewModel() {

    /**
     * The view shows this default CreateUpdateOptions value until the first options event arrives.
     * The field is internal so that the collector can write to it.
     */
    internal val state = MutableStateFlow<IntentDisplayable>(IntentDisplayable.CreateUpdateOptions())

    init {
        // The listener is launched before any options request, so collection is under way when the
        // request runs.
        listenForModalStateChange()
        // The intent flag picks the first menu. True opens the templates list; false opens the
        // main create/upload options.
        if (createUpdateIntentData.openTemplatesMenu) {
            requestTemplateOptions()
        } else {
            requestMainOptions()
        }
    }

    private fun listenForModalStateChange() {
        // Collection lasts as long as viewModelScope, unless the event flow completes first.
        viewModelScope.launch {
            createUploadDomainEvents.optionsEvent()
                .collect(CreateUploadOptionsCollector(this@CreateUploadViewModel))
        }
    }

    /**
     * Like every action method here, this returns the launched Job, and it does not handle or
     * report the outcome of the domain call.
     */
    fun createDocument() = viewModelScope.launch {
        createUploadDomain.createDocument()
    }

    fun createDocumentRoom() = viewModelScope.launch {
        createUploadDomain.createDocumentRoom()
    }

    fun createLinkFile() = viewModelScope.launch {
        createUploadDomain.createLinkFile()
    }

    fun createNewFolder() = viewModelScope.launch {
        createUploadDomain.createNewFolder()
    }

    fun createPhoto() = viewModelScope.launch {
        createUploadDomain.createPhoto()
    }

    fun createProjectFolder() = viewModelScope.launch {
        createUploadDomain.createProjectFolder()
    }

    fun createVideo() = viewModelScope.launch {
        createUploadDomain.createVideo()
    }

    fun openDocumentRoomTemplates() = viewModelScope.launch {
        createUploadDomain.openDocumentRoomTemplates()
    }

    fun openFileTemplates() = viewModelScope.launch {
        createUploadDomain.openFileTemplates()
    }

    fun openFolderTemplates() = viewModelScope.launch {
        createUploadDomain.openFolderTemplates()
    }

    fun openProjectFolderTemplates() = viewModelScope.launch {
        createUploadDomain.openProjectFolderTemplates()
    }

    fun requestMainOptions() = viewModelScope.launch {
        // The path and the two permission flags come unchanged from the intent data, so the domain
        // decides which options to offer.
        createUploadDomain.prepareCreateUploadOptions(
            createUpdateIntentData.path,
            createUpdateIntentData.isViewerNavPermission,
            createUpdateIntentData.isFolderOwner
        )
    }

    fun requestTemplateOptions() = viewModelScope.launch {
        // The TEMPLATES analytics event is logged on every call, including the one made from init,
        // before the template options are prepared.
        CreateUploadEvents.createAction(AnalyticsEventType.TEMPLATES).log()
        createUploadDomain.prepareTemplateOptions(
            createUpdateIntentData.path,
            createUpdateIntentData.isViewerNavPermission,
            createUpdateIntentData.isFolderOwner
        )
    }

    /**
     * Gives the UI a read-only view of the same flow that the collector writes to.
     */
    fun state(): StateFlow<IntentDisplayable> = state

    fun uploadFiles() = viewModelScope.launch {
        createUploadDomain.uploadFiles()
    }

    fun uploadGeottagedPhoto() = viewModelScope.launch {
        createUploadDomain.uploadGeottagedPhoto()
    }

    fun uploadPhotoVideo() = viewModelScope.launch {
        createUploadDomain.uploadPhotoVideo()
    }

    fun uploadScanDocuments() = viewModelScope.launch {
        createUploadDomain.uploadScanDocuments()
    }

    fun uploadVoiceRecording() = viewModelScope.launch {
        createUploadDomain.uploadVoiceRecording()
    }
}
