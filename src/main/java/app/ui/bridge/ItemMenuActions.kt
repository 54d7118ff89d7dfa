/*
 * Routes clicks on a DetailsItem's menu to seven handler callbacks supplied through create, and
 * passes the clicked item through unchanged. No callback is optional, and create takes no callback
 * for delete, so onDeleteClicked takes no item.
 */
package app.ui.bridge

import annotations.ApiAnnotation
import app.details.DetailsItem
import exceptions.Thrower

class ItemMenuActions private constructor(
    private val onShare: (item: DetailsItem) -> Unit,
    private val onOpenWith: (item: DetailsItem, solve: Boolean, classSimpleName: String) -> Unit,
    private val onRemoveFromOffline: (item: DetailsItem) -> Unit,
    private val onMarkForOffline: (item: DetailsItem) -> Unit,
    private val onMore: (item: DetailsItem) -> Unit,
    private val onPinToHomeScreen: (item: DetailsItem) -> Unit,
    private val onMoveCopy: (item: DetailsItem) -> Unit
) : Thrower {

    fun onShareClicked(item: DetailsItem) {
        onShare(item)
    }

    /**
     * Passes solve and classSimpleName straight to the open-with callback; this class does not
     * read them.
     */
    fun onOpenWithClicked(item: DetailsItem, solve: Boolean, classSimpleName: String) {
        onOpenWith(item, solve, classSimpleName)
    }

    fun onRemoveFromOfflineClicked(item: DetailsItem) {
        onRemoveFromOffline(item)
    }

    fun onMarkForOfflineClicked(item: DetailsItem) {
        onMarkForOffline(item)
    }

    fun onMoreClicked(item: DetailsItem) {
        onMore(item)
    }

    fun onPinToHomeScreenClicked(item: DetailsItem) {
        onPinToHomeScreen(item)
    }

    fun onMoveCopyClicked(item: DetailsItem) {
        onMoveCopy(item)
    }

    fun onDeleteClicked() {
        // Intentionally does nothing.
    }

    companion object Factory {
        @JvmStatic
        @ApiAnnotation
        fun create(
            onShare: (item: DetailsItem) -> Unit,
            onOpenWith: (item: DetailsItem, solve: Boolean, classSimpleName: String) -> Unit,
            onRemoveFromOffline: (item: DetailsItem) -> Unit,
            onMarkForOffline: (item: DetailsItem) -> Unit,
            onMore: (item: DetailsItem) -> Unit,
            onPinToHomeScreen: (item: DetailsItem) -> Unit,
            onMoveCopy: (item: DetailsItem) -> Unit
        ): ItemMenuActions = ItemMenuActions(
            onShare,
            onOpenWith,
            onRemoveFromOffline,
            onMarkForOffline,
            onMore,
            onPinToHomeScreen,
            onMoveCopy
        )
    }
}
