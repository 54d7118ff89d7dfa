/*
 * Connects a bookmarks screen to the shared selection and action-panel code. Bookmarks are
 * converted to FileRows and fed into a private SelectionManager, which the action panel built here
 * also reads. A selection listener, registered only between the fragment view's start and stop,
 * toggles the main navigation bar and reports the mode and selected paths to itemsSelected.
 * Deleting from the panel goes through DeleteActionCallbacks, which logs the action and hands the
 * selected paths to itemsToDelete.
 */
package com.welsafen.mobile.bookmarks

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.bookmarks.model.Bookmark
import com.welsafen.analytics.UiElement
import com.welsafen.analytics.events.FileActionEvents
import com.welsafen.analytics.events.FileFolderActionEvents
import com.welsafen.mobile.actionpanel.ActionsViewComponent
import com.welsafen.mobile.actionpanel.selection.ActionButtonStrategy
import com.welsafen.mobile.actionpanel.selection.ActionPanelFactory
import com.welsafen.mobile.actionpanel.selection.NoOpSelectionListener
import com.welsafen.mobile.actionpanel.view.ActionsSheetDialog
import com.welsafen.mobile.common.ui.listing.ActionStarterViewProvider
import com.welsafen.mobile.main.MasterViewPager
import com.welsafen.mobile.model.FileRow
import app.logging.SelectionListener
import cloud.galtavel.FileRow2
import app.logging.SelectionManager

class LegacyBookmarkSelection(
    private val fragment: Fragment,
    actionsView: ActionStarterViewProvider,
    peekHeightCallback: PeekHeightListener,
    private val itemsSelected: (inSelectionMode: Boolean, paths: List<String>) -> Unit,
    private val itemsToDelete: (List<String>) -> Unit,
) {
    private val selectionCoordinator: SelectionManager = SelectionManager()
    /**
     * The callbacks factory captures this instance, so delete actions in the panel reach this
     * class's selection and its itemsToDelete callback.
     */
    val actionViewComponent: ActionsViewComponent = ActionPanelFactory.init(
        selectionCoordinator,
        ActionButtonStrategy.ActionMode.BOOKMARK,
        fragment,
        { DeleteActionCallbacks(this) },
        actionsView,
        null,
        null,
        peekHeightCallback
    )

    init {
        // Reading viewLifecycleOwner requires the fragment's view to exist, so this class must be
        // created after that view. The listener follows the view's start and stop, not the
        // fragment's.
        fragment.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                super.onCreate(owner)
                selectionCoordinator.registerListener(onItemsSelectionChangeListener)
            }

            override fun onStop(owner: LifecycleOwner) {
                super.onDestroy(owner)
                selectionCoordinator.unregisterListener(onItemsSelectionChangeListener)
            }
        })
    }

    fun changeSelection(bookmark: Bookmark) {
        selectionCoordinator.changeSelection(bookmark.toFileRow())
    }

    /**
     * Toggles the row the same way a tap does, then re-evaluates selection mode, passing the
     * long-click UI element value.
     */
    fun changeSelectionByLongClick(bookmark: Bookmark) {
        selectionCoordinator.changeSelection(bookmark.toFileRow())
        selectionCoordinator.invalidateSelectionMode(UiElement.LONG_CLICK.value)
    }

    fun onMoreClicked(bookmark: Bookmark) {
        val row = bookmark.toFileRow()
        FileActionEvents.createShow(row.mimeType).log()
        // The single-selected-for-modal flag is set before the row is selected, and the sheet is
        // shown only after both steps.
        selectionCoordinator.setSingleSelectedForModal(true)
        selectionCoordinator.changeSelection(row)
        ActionsSheetDialog.showNew(fragment.childFragmentManager)
    }

    fun resetSelection() {
        selectionCoordinator.resetCheckedStates()
    }

    fun resetSelectionByMovingOut() {
        // The close event is logged only when a selection is active, so leaving a tab with nothing
        // selected resets without logging.
        if (selectionCoordinator.isInSelectionMode || selectionCoordinator.isAnyItemSelected) {
            FileFolderActionEvents.closeFileFolderAction(
                UiElement.TAB_CHANGE.value,
                selectionCoordinator.getAs<FileRow2>()
            ).log()
        }
        resetSelection()
    }

    fun selectAll(bookmarks: List<Bookmark>) {
        selectionCoordinator.setInSelectionMode("selectAll")
        selectionCoordinator.select(bookmarks.map { it.toFileRow() })
    }

    /**
     * Each item is cast to FileRow, so any other kind of entry in the coordinator would throw
     * ClassCastException.
     */
    fun selectedItems() = selectionCoordinator.get().map { it as FileRow }

    fun selectedPaths() = selectionCoordinator.get().map { (it as FileRow).path }


    fun startSelection() {
        selectionCoordinator.setInSelectionMode("selectMode")
    }

    // Hides the navigation bar while in selection mode and reports the selected paths
    private val onItemsSelectionChangeListener = SelectionListener {
        (fragment.requireActivity() as? MasterViewPager)?.showNavigationBar(!selectionCoordinator.isInSelectionMode)
        itemsSelected(selectionCoordinator.isInSelectionMode, selectedPaths())
    }

    /**
     * Removes selected rows whose bookmarks are no longer in the given list.
     */
    fun unselectInvalid(bookmarks: List<Bookmark>) {
        selectionCoordinator.unselectAbsentItems(bookmarks.map { it.toFileRow() })
    }

    class DeleteActionCallbacks(private val owner: LegacyBookmarkSelection) :
        NoOpSelectionListener() {
        /**
         * Logs how the selection started along with the selected rows, then passes the selected
         * paths to itemsToDelete. This class does not delete anything itself.
         */
        override fun onDeleteSelected() {
            super.onDeleteSelected()
            FileFolderActionEvents.fileFolderAction(
                "bookmarks",
                owner.selectionCoordinator.selectionStartedWith,
                owner.selectedItems()
            ).log()
            owner.itemsToDelete(owner.selectedPaths())
        }
    }


}
