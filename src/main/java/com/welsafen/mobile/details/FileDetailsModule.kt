/*
 * Builds a Koin module that binds ItemMenuActions and UploadNetworkListener to the objects passed
 * into the constructor. Each menu callback takes an eid from its argument and resolves it to a
 * FileRow from the supplied list. It then forwards that row to ActionsHandler, also passing
 * ActionsStarter for the offline, pin and move/copy actions.
 */
package com.welsafen.mobile.details

import app.ui.bridge.ItemMenuActions
import app.ui.bridge.UploadNetworkListener
import com.welsafen.details.ui.DetailsFragment
import com.welsafen.mobile.actions.handler.ActionsHandler
import com.welsafen.mobile.actionpanel.fileactions.ActionsStarter
import com.welsafen.mobile.model.FileRow
import com.welsafen.mobile.sync.SyncListUpdateListener
import org.koin.dsl.module

class FileDetailsModule(
    private val fragment: DetailsFragment,
    private val actionsHandler: ActionsHandler,
    private val actionsStarter: ActionsStarter,
    private val provider: SyncListUpdateListener,
    private val fileRows: List<FileRow>
) {

    /**
     * Koin single definitions are created on first request and then reused for this module
     * instance.
     */
    val module = module {

        single<ItemMenuActions> {
            // Each callback destructures its first argument to get the eid, so an unknown eid
            // throws during lookup instead of reaching ActionsHandler.
            ItemMenuActions.Factory.create(
                onShare = { (eid) -> actionsHandler.onShareClicked(findFileRow(eid)) },
                onOpenWith = { (eid), useDefault, classSimpleName -> actionsHandler.onOpenWithClicked(findFileRow(eid), useDefault, classSimpleName) },
                onRemoveFromOffline = { (eid) -> actionsHandler.onRemoveFromOfflineClicked(findFileRow(eid), actionsStarter) },
                onMarkForOffline = { (eid) -> actionsHandler.onMarkForOfflineClicked(findFileRow(eid), actionsStarter) },
                onMore = { (eid) -> actionsHandler.onMoreClicked(findFileRow(eid)) },
                onPinToHomeScreen = { (eid) -> actionsHandler.onPinToHomeScreenClicked(findFileRow(eid), actionsStarter) },
                onMoveCopy = { (eid) -> actionsHandler.onMoveCopyClicked(findFileRow(eid), actionsStarter) }
            )
        }

        // Register and unregister are passed as lambdas, so SyncListUpdateListener is touched only
        // when UploadNetworkListener invokes them.
        single<UploadNetworkListener> { UploadNetworkListener.Factory.create(fragment.provideOnSyncListAvailableListener(), { provider.registerListener() }, { provider.unregisterListener() }) }
    }

    /**
     * orEmpty() turns a null eid into an empty id before the list lookup, which throws
     * RuntimeException when no row matches.
     */
    private fun findFileRow(eid: String?) = fileRows.findFileRow(eid.orEmpty())
}
