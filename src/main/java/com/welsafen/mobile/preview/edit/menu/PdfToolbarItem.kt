/*
 * Lists the entries of the PDF edit menu with their menu id, title, icons, placement and a check
 * of whether the entry applies to a given PdfUi. The menu provider adds only entries whose check
 * passes, draws inactive icons by default and swaps in the active icon for the current mode.
 * Selected menu ids are mapped back to entries through the companion lookup.
 */
package com.welsafen.mobile.preview.edit.menu

import android.view.MenuItem
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.welsafen.mobile.R
import com.welsafen.mobile.preview.edit.isAnnotationToolEnabled
import com.welsafen.mobile.preview.edit.isDocumentEditorEnabled
import com.pspdfkit.ui.PdfUi

/**
 * Running as an extension on PdfUi lets entries point straight at helpers such as
 * PdfUi::isAnnotationToolEnabled.
 */
private typealias PdfAvailabilityChecker = PdfUi.() -> Boolean

/**
 * Icons default to null, which SAVE and SAVE_AS use, so the provider never sets an icon on them;
 * isAvailable defaults to true, so OUTLINE, SAVE and SAVE_AS are always added.
 */
enum class PdfToolbarItem(
    @IdRes val id: Int,
    @StringRes val title: Int,
    @DrawableRes val activeIcon: Int? = null,
    @DrawableRes val inactiveIcon: Int? = null,
    val showAsAction: Int,
    val isAvailable: PdfAvailabilityChecker = { true },
) {
    // ANNOTATIONS and EDITOR are added only if their feature is enabled when the menu is created.
    ANNOTATIONS(
        id = R.id.annotations,
        title = R.string.pspdf__annotations,
        activeIcon = R.drawable.pspdf__ic_annotations_active,
        inactiveIcon = R.drawable.pspdf__ic_annotations,
        showAsAction = MenuItem.SHOW_AS_ACTION_ALWAYS,
        isAvailable = PdfUi::isAnnotationToolEnabled,
    ),

    EDITOR(
        id = R.id.editor,
        title = R.string.pspdf__activity_menu_pagegrid,
        activeIcon = R.drawable.pspdf__ic_editor_active,
        inactiveIcon = R.drawable.pspdf__ic_editor,
        showAsAction = MenuItem.SHOW_AS_ACTION_ALWAYS,
        isAvailable = PdfUi::isDocumentEditorEnabled,
    ),
    OUTLINE(
        id = R.id.outline,
        title = R.string.pspdf__activity_menu_outline,
        activeIcon = R.drawable.pspdf__ic_outline_active,
        inactiveIcon = R.drawable.pspdf__ic_outline,
        showAsAction = MenuItem.SHOW_AS_ACTION_ALWAYS,
    ),

    SAVE(
        id = R.id.save,
        title = R.string.save_pdf,
        showAsAction = MenuItem.SHOW_AS_ACTION_NEVER,
    ),

    SAVE_AS(
        id = R.id.save_as,
        title = R.string.save_as_pdf,
        showAsAction = MenuItem.SHOW_AS_ACTION_NEVER,
    ),
    ;

    companion object {
        // Finds the item whose menu id matches, or null if there is none.
        operator fun invoke(id: Int) = values().find { it.id == id }
    }
}
