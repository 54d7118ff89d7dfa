package com.welsafen.mobile.actionpanel.view

import android.content.Context
import app.logging.SelectionManager
import com.welsafen.mobile.R
import com.welsafen.mobile.actionpanel.selection.ActionButtonStrategy
import com.welsafen.mobile.actionpanel.selection.EmptySelection
import com.welsafen.mobile.actionpanel.selection.FileActionsStrategy
import com.welsafen.mobile.actionpanel.selection.FileSelection
import com.welsafen.mobile.actionpanel.selection.FilesSelectionMode
import com.welsafen.mobile.actionpanel.selection.FolderSelection
import com.welsafen.mobile.common.NetworkStatusChecker
import com.welsafen.mobile.common.model.LegacyUserProvider
import com.welsafen.mobile.model.FileRow
import com.welsafen.mobile.offline.SelectedDirsTracker
import com.welsafen.mobile.permissions.UserRole

/**
 * Builds the actions list for the current selection: the strategy of the screen's mode that fits
 * the selected rows (one file, files, folders, or both), pruned by network, role and settings, and
 * wired to the listener that carries the picked action out.
 */
class DefaultActionsViewModelProvider(
    private val strategy: ActionButtonStrategy.ActionMode,
    private val userProvider: LegacyUserProvider,
    private val networkStatusChecker: NetworkStatusChecker,
    private val application: Context,
    private val apiServiceDispatcher: OnActionSelectedListenerProvider,
    private val selection: SelectionManager,
    private val selectionTag: SelectedDirsTracker?
) : ActionsViewModelProvider {

    /**
     * The overflow sheet of one row offers "select more"; its header names the row.
     */
    override fun provideForModalDialog(): ActionsViewModel =
        build(showSelectMore = selection.isSingleSelectedForModal, showSelectionHint = false)

    /**
     * The multi-selection sheet; while nothing is selected yet it shows the selection hint.
     */
    override fun provideForBottomSheet(): ActionsViewModel =
        build(showSelectMore = false, showSelectionHint = !selection.isAnyItemSelected)

    private fun build(showSelectMore: Boolean, showSelectionHint: Boolean): ActionsViewModel {
        val rows: List<FileRow> = selection.getAs<FileRow>()
        val buttons = strategyFor(rows)
        buttons.setItems(rows)
        buttons.setOnActionSelectedListener(apiServiceDispatcher.find())
        if (rows.isNotEmpty()) {
            val role = UserRole.fromString(userProvider.get().getUserType("admin"))
            buttons.validateFleActionsAccess(!networkStatusChecker.isNetworkDown, role, application, selectionTag)
        }
        return ActionsViewModel(
            ActionsViewModel.TopItem.NOTHING,
            title(rows),
            showSelectMore,
            buttons,
            0,
            true,
            false,
            showSelectionHint
        )
    }

    private fun strategyFor(rows: List<FileRow>): ActionButtonStrategy {
        val folders = rows.count { it.isFolder }
        val picked = when {
            rows.isEmpty() -> null
            rows.size == 1 && folders == 0 -> FileActionsStrategy.get(strategy, rows[0])
            folders == 0 -> FileSelection.get(strategy)
            folders == rows.size -> FolderSelection.get(strategy)
            else -> FilesSelectionMode.get(strategy)
        }
        return picked ?: EmptySelection.get(strategy)
    }

    private fun title(rows: List<FileRow>): String = when (rows.size) {
        0 -> ""
        1 -> rows[0].name.orEmpty()
        else -> application.resources.getQuantityString(R.plurals.items_selected, rows.size, rows.size)
    }
}
