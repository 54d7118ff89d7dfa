/*
 * Routes file-row actions from the UI to activities, dialogs and an ActionsStarter. The companion
 * holds the open-with flow so it can be called without an implementer, and the interface's default
 * methods pull the activity, selection manager, snackbar container and tag from supplier lambdas
 * on each call and delegate to it. Most actions return early when validateNetworkWithMessage
 * returns false, and several first make the row the current selection before calling the starter.
 */
package com.welsafen.mobile.actions.handler

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.files.FileTypes
import app.logging.SelectionManager
import com.welsafen.mobile.model.FileRow as FileItem
import com.welsafen.analytics.UiElement
import com.welsafen.analytics.events.CommentsEvents
import com.welsafen.analytics.events.FileOpenEvents
import com.welsafen.analytics.events.ShareLinkEvents.shareLinkStart
import com.welsafen.commons.file.getFileExtension
import com.welsafen.mobile.CommentsActivity
import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.SendActivity
import com.welsafen.mobile.actionpanel.fileactions.ActionsStarter
import com.welsafen.mobile.api.model.GetFileCommand
import com.welsafen.mobile.api.services.PreviewService
import com.welsafen.mobile.comments.newhope.CommentsUIRequest
import com.welsafen.mobile.common.utils.FileRowUtils
import com.welsafen.mobile.integration.office.OfficeIntentFactory
import com.welsafen.mobile.model.FileRow
import com.welsafen.mobile.openfile.ThirdPartyAppsDisabledDialog
import com.welsafen.mobile.openfile.openwithchooser.OpenWithChooserBaseFragment
import com.welsafen.mobile.openfile.openwithchooser.OpenWithChooserFragment
import com.welsafen.mobile.send.SendRequest
import com.welsafen.mobile.utils.AppUtils
import com.welsafen.mobile.utils.NetworkUtils
import com.welsafen.uicomponents.SnackbarUtils

interface ActionsHandler {

    companion object Commons {

        /** Shows [OpenWithChooserFragment] for the given file. */
        fun onOpenWithClicked(
            activity: FragmentActivity,
            snackbarContainer: View,
            fileRow: FileItem,
            skip: Boolean,
            classSimpleName: String,
        ) {
            // skip returns before any check, dialog or event.
            if (skip) return
            if (!AppUtils.isThirdPartyAppAccessAllowed(activity)) {
                ThirdPartyAppsDisabledDialog.show(activity.supportFragmentManager, activity.resources)
                return
            }
            // Re-reads the row from the directory database by path; if none is found, nothing is
            // shown and no event is logged.
            val fileRowDb = WelsafenAppObj.get(activity).directoryDbHelper
                .getRowAtAbsolutePath(fileRow.path)
            // A database row with a non-empty local revision id passes without a network check;
            // otherwise the network must validate. Because of short-circuiting, the network check
            // runs only when no local revision exists.
            if (fileRowDb != null && hasLocalVersionOrNetwork(activity, snackbarContainer, fileRowDb)) {
                with(fileRowDb) {
                    // The logged preview flag is true if PreviewService finds the database row
                    // previewable, or the passed row is a PDF, an image or text by its mime type.
                    FileOpenEvents.openFileWith(
                        UiElement.IMAGE_PREVIEW.value,
                        getFileExtension(name),
                        PreviewService.isPreviewable(name, size, searchSize, mimeType) ||
                            fileRow.isPdf || fileRow.isImage || FileTypes.isText(FileTypes.getMimeType(fileRow.name)),
                    ).log()
                }
                // The chooser gets the database row, while the version lookup uses the passed row.
                OpenWithChooserFragment.newInstance(
                    fileRowDb,
                    OpenWithChooserBaseFragment.Config(OfficeIntentFactory.isAvailable(activity)),
                    GetFileCommand.GetFileCommandFactory.mostRecentVersionFromFileRow(fileRow, activity, false),
                    "previewItem",
                    classSimpleName,
                ).show(activity.supportFragmentManager, "824")
            }
        }

        private fun hasLocalVersionOrNetwork(
            activity: FragmentActivity,
            view: View,
            fileRow: FileRow,
        ): Boolean {
            return !fileRow.localRevEid.isNullOrEmpty() || validateNetworkWithMessage(activity, view)
        }
        private fun validateNetworkWithMessage(
            activity: FragmentActivity,
            view: View,
        ): Boolean {
            return NetworkUtils.validateNetworkWithDefaultMessage(activity, view)
        }
    }

    /**
     * Suppliers are invoked at each use, so every call gets whatever the implementer returns at
     * that moment.
     */
    val activity: () -> FragmentActivity
    val selectionCoordinator: () -> SelectionManager
    val snackbarContainer: () -> View
    val selectionTag: () -> String

    fun onOpenWithClicked(
        fileRow: FileItem,
        skip: Boolean,
        classSimpleName: String,
    ) {
        Commons.onOpenWithClicked(
            activity = activity(),
            snackbarContainer = snackbarContainer(),
            fileRow = fileRow,
            skip = skip,
            classSimpleName = classSimpleName,
        )
    }

    fun onDeleteClicked() {
    }

    fun onMoveCopyClicked(
        fileRow: FileRow,
        actionsStarter: ActionsStarter,
    ) {
        if (!validateNetworkWithMessage()) {
            return
        }
        // Marks the row as selected before starting move or copy; isFile is passed as the first
        // flag.
        selectionCoordinator().changeSelection(fileRow)
        actionsStarter.onMoveCopySelected(fileRow.isFile, false)
    }

    fun onPinToHomeScreenClicked(
        fileRow: FileRow,
        actionsStarter: ActionsStarter,
    ) {
        selectionCoordinator().changeSelection(fileRow)
        actionsStarter.onPinToHomeScreenSelected()
    }



    fun onRemoveFromOfflineClicked(
        fileRow: FileRow,
        actionsStarter: ActionsStarter,
    ) {
        actionsStarter.onRemoveFromOfflineSelected(fileRow)
    }

    fun onMarkForOfflineClicked(
        fileRow: FileRow,
        actionsStarter: ActionsStarter,
    ) {
        if (!validateNetworkWithMessage()) {
            return
        }
        // Wraps the single row in a list for the list-based starter method.
        actionsStarter.onMarkOfflineSelected(arrayListOf(fileRow))
    }

    fun onMoreClicked(fileRow: FileRow) {
        if (!validateNetworkWithMessage()) {
            return
        }
        selectionCoordinator().changeSelection(fileRow)
    }

    fun onShareClicked(fileRow: FileRow) {
        if (!validateNetworkWithMessage()) {
            return
        }
        // The share-start event is logged after the network check but before the permission check,
        // so it is logged even when sharing is refused.
        shareLinkStart(UiElement.BOTTOM_BAR.value).log()
        val request = SendRequest.fromSingleRow(fileRow)
        if (!FileRowUtils.canShareFile(request, activity())) {
            // Folders and files get different no-permission messages.
            val messageId = if (fileRow.isFolder) {
                com.welsafen.mobile.R.string.you_do_not_have_folder_send_permission
            } else {
                com.welsafen.mobile.R.string.you_do_not_have_send_permission
            }
            showSnackbar(messageId)
            return
        }
        SendActivity.start(activity(), request)
    }

    fun showComments(commentsUiRequest: CommentsUIRequest) {
        if (!validateNetworkWithMessage()) {
            return
        }
        CommentsActivity.start(activity(), commentsUiRequest)
        // The comments event is logged after the activity is started, with the current selection
        // tag.
        CommentsEvents.createShow(selectionTag()).log()
    }

    private fun showSnackbar(messageId: Int) {
        SnackbarUtils.showMessage(snackbarContainer(), messageId)
    }

    private fun validateNetworkWithMessage(): Boolean {
        return Commons.validateNetworkWithMessage(activity(), snackbarContainer())
    }
}
