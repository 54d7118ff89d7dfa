/*
 * Turns events from an ActionEventBus into MenuAction values for a bottom-sheet menu, and builds
 * the dialog that shows that menu. observe maps each event to one menu action: ContentAction cases
 * become CREATE_ entries, ViewAction cases become OPEN_ template entries, and ResultAction cases
 * become UPLOAD_ entries. open passes its arguments straight to the dialog factory.
 */
package com.welsafen.createupdate.core

import com.welsafen.createupdate.core.domain.ActionEventBus
import com.welsafen.createupdate.core.presentation.CreateUploadDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.createmenu.BottomSheetProvider
import app.createmenu.MenuAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ai.options.ContentAction
import ai.options.ResultAction
import ai.options.ViewAction

/**
 * Holds no state besides the bus, which must be the same instance the DI module hands to the
 * domain and view model.
 */
class CreateUploadCore(
    private val createUploadDomainEvents: ActionEventBus,
) : BottomSheetProvider {

    override fun observe(): Flow<MenuAction> {
        // Each collected event is mapped on its own. An unmatched type throws
        // CreateUploadException inside map, which ends the flow for that collector, so any new
        // action type needs a branch here.
        return createUploadDomainEvents.actionEvent().map { action ->
            when (action) {
                is ContentAction.Rewrite -> MenuAction.CREATE_DOCUMENT_ROOM
                is ContentAction.Translate -> MenuAction.CREATE_FOLDER
                is ContentAction.Expand -> MenuAction.CREATE_PHOTO
                is ContentAction.Tone -> MenuAction.CREATE_VIDEO
                is ContentAction.Proofread -> MenuAction.CREATE_PROJECT_FOLDER
                is ContentAction.Shorten -> MenuAction.CREATE_LINK_FILE
                is ContentAction.Summarize -> MenuAction.CREATE_DOCUMENT
                is ViewAction.Dismiss -> MenuAction.OPEN_PROJECT_FOLDER_TEMPLATES
                is ViewAction.Retry -> MenuAction.OPEN_FOLDER_TEMPLATES
                is ViewAction.Reject -> MenuAction.OPEN_FILE_TEMPLATES
                is ViewAction.Accept -> MenuAction.OPEN_DOCUMENT_ROOM_TEMPLATES
                is ResultAction.Share -> MenuAction.UPLOAD_GEOTAGGED_PHOTO
                is ResultAction.Save -> MenuAction.UPLOAD_PHOTO_VIDEO
                is ResultAction.Edit -> MenuAction.UPLOAD_SCAN_DOCUMENTS
                is ResultAction.Regenerate -> MenuAction.UPLOAD_VOICE_RECORDING
                is ResultAction.Copy -> MenuAction.UPLOAD_FILES
                // Any action without a menu counterpart is rejected
                else -> throw CreateUploadException()
            }
        }
    }

    /**
     * Builds a new fragment on every call and does not show it; the flags reach the dialog
     * unchanged.
     */
    override fun open(
        path: String,
        isOfflineFolder: Boolean,
        showCreate: Boolean,
        showUpload: Boolean,
    ): BottomSheetDialogFragment {
        return CreateUploadDialogFragment.create(
            path,
            isOfflineFolder,
            showCreate,
            showUpload,
        )
    }

    /**
     * Has no message or cause, so only its type signals an unmapped event.
     */
    class CreateUploadException : Exception()
}
