/*
 * Builds the toolbar menu from PdfToolbarItem entries and keeps at most one entry showing its
 * active icon to reflect the current mode of the PdfUi. onCreateMenu adds the available entries
 * with inactive icons, stores the menu and highlights the active mode. changeActiveItem and item
 * selection both reset every icon to inactive before highlighting one entry. Selections are
 * forwarded to an EditMenuListener.
 */
package com.welsafen.mobile.preview.edit.menu

import android.content.Context
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import com.welsafen.mobile.preview.edit.isAnnotationEditToolActive
import com.welsafen.mobile.preview.edit.isAnnotationToolActive
import com.welsafen.mobile.preview.edit.isDocumentEditorActive
import com.welsafen.mobile.preview.edit.isOutlineViewActive
import com.pspdfkit.ui.PdfUi

class PdfToolbarMenuProvider(
    private val context: Context,
    private val pdfUi: PdfUi,
    private val callback: EditMenuListener,
) : MenuProvider {
    /**
     * Set only in onCreateMenu; changeActiveItem or a selection before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var menu: Menu

    private fun addItem(
        menu: Menu,
        toolbarItem: PdfToolbarItem,
    ) {
        // All items use Menu.NONE for group and order, so they appear in the order added, which is
        // enum declaration order.
        with(menu.add(Menu.NONE, toolbarItem.id, Menu.NONE, toolbarItem.title)) {
            toolbarItem.inactiveIcon?.let(::setIcon)
            setShowAsAction(toolbarItem.showAsAction)
        }
    }

    /**
     * Annotation tools or a selected annotation win over the editor, which wins over the outline;
     * with the editor shown and an annotation selected, ANNOTATIONS is returned. Null when none is
     * active.
     */
    private fun getActiveItem(): PdfToolbarItem? =
        PdfToolbarItem.ANNOTATIONS.takeIf {
            pdfUi.isAnnotationToolActive() || pdfUi.isAnnotationEditToolActive()
        } ?: PdfToolbarItem.EDITOR.takeIf {
            pdfUi.isDocumentEditorActive()
        } ?: PdfToolbarItem.OUTLINE.takeIf {
            pdfUi.isOutlineViewActive()
        }

    private fun clearStates() {
        // Items whose id matches no entry, or whose entry has no icon, keep their current icon.
        for (index in 0 until menu.size()) {
            val item = menu.getItem(index)
            item.getToolbarItem()?.inactiveIcon?.let(item::setIcon)
        }
    }

    private fun updateToActiveState(toolbarItem: PdfToolbarItem) {
        // findItem gives null for an entry left out as unavailable, and then nothing changes.
        menu.findItem(toolbarItem.id)?.let { item ->
            toolbarItem.activeIcon?.let(item::setIcon)
        }
    }

    private fun MenuItem.getToolbarItem(): PdfToolbarItem? = PdfToolbarItem(itemId)

    fun changeActiveItem(activeItem: PdfToolbarItem) {
        clearStates()
        updateToActiveState(activeItem)
    }

    override fun onCreateMenu(
        menu: Menu,
        menuInflater: MenuInflater,
    ) {
        PdfToolbarItem
            .values()
            .filter { item -> item.isAvailable(pdfUi) }
            .forEach { addItem(menu, it) }
        // The menu is stored before highlighting because updateToActiveState reads it.
        this.menu = menu
        getActiveItem()?.let(::updateToActiveState)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        clearStates()

        // An id that matches no entry skips the callback, but icons are still cleared.
        menuItem.getToolbarItem()?.apply {
            activeIcon?.let(menuItem::setIcon)
            when (this) {
                PdfToolbarItem.OUTLINE -> {
                    callback.onOutlineClick()
                }
                PdfToolbarItem.EDITOR -> {
                    callback.onEditorClick()
                }
                PdfToolbarItem.ANNOTATIONS -> {
                    callback.onAnnotationClick()
                }
                PdfToolbarItem.SAVE -> {
                    callback.onSaveClick()
                }
                PdfToolbarItem.SAVE_AS -> {
                    callback.onSaveAsClick()
                }
            }
        }

        // Every selection, including unknown ids, is reported as handled.
        return true
    }

    /**
     * One callback per PdfToolbarItem entry, called from onMenuItemSelected.
     */
    interface EditMenuListener {
        fun onOutlineClick()

        fun onEditorClick()

        fun onAnnotationClick()

        fun onSaveClick()

        fun onSaveAsClick()
    }
}
