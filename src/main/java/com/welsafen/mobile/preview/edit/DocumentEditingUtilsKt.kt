/*
 * Extension helpers on PdfUi that report whether annotation tools, the page-grid document editor
 * and the outline view are enabled or showing, and that switch between those modes. Each read goes
 * through a nullable fragment or view and falls back to false, null or an empty set when that
 * object is absent. The enter functions check these reads first, then leave any currently active
 * mode, then open the requested one.
 */
package com.welsafen.mobile.preview.edit

import com.pspdfkit.annotations.Annotation
import com.pspdfkit.ui.PdfUi
import com.pspdfkit.document.editor.PdfDocumentEditor
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import com.pspdfkit.ui.special_mode.controller.DocumentEditingController
import com.pspdfkit.ui.special_mode.manager.DocumentEditingManager

internal fun PdfUi.documentEditor(): PdfDocumentEditor? =
    pspdfKitViews.thumbnailGridView?.documentEditor

internal fun PdfUi.isDocumentEditorEnabled(): Boolean =
    pspdfKitViews.thumbnailGridView?.isDocumentEditorEnabled ?: false

internal fun PdfUi.isDocumentEditorActive(): Boolean =
    pspdfKitViews.thumbnailGridView?.isDisplayed ?: false

internal fun PdfUi.isAnnotationToolEnabled(): Boolean =
    pdfFragment?.configuration?.isAnnotationEditingEnabled ?: false

/**
 * Counts as active when either a tool or a tool variant is set; only both being null means
 * inactive.
 */
internal fun PdfUi.isAnnotationToolActive(): Boolean =
    pdfFragment?.activeAnnotationTool != null ||
        pdfFragment?.activeAnnotationToolVariant != null

/**
 * isNullOrEmpty is true on a null list, so a missing fragment reads as no selection.
 */
internal fun PdfUi.isAnnotationEditToolActive(): Boolean =
    !pdfFragment?.selectedAnnotations.isNullOrEmpty()

internal fun PdfUi.isFormEditToolActive(): Boolean =
    pdfFragment?.selectedFormElement != null

internal fun PdfUi.isOutlineViewActive(): Boolean =
    pspdfKitViews.outlineView?.isDisplayed ?: false

internal fun PdfUi.documentEditorHandler(): DocumentEditingController? =
    pspdfKitViews.thumbnailGridView?.documentEditorSavingToolbarHandler

/**
 * Gives an empty set, never null, when the grid view or its handler is missing.
 */
internal fun PdfUi.selectedPages(): Set<Int> = documentEditorHandler()?.selectedPages ?: emptySet()

internal fun PdfUi.documentEditingManager(): DocumentEditingManager? =
    documentEditorHandler()?.documentEditingManager

internal fun PdfUi.selectAnnotation(annotation: Annotation) {
    // A negative page index is dropped here, so nothing is navigated or selected.
    annotation.pageIndex
        .takeIf { it >= 0 }
        ?.let {
            pdfFragment?.apply {
                // The page is switched first, without animation, so the annotation's page is
                // current when it is selected; both steps sit between beginNavigation and
                // endNavigation.
                beginNavigation()
                setPageIndex(it, false)
                setSelectedAnnotation(annotation)
                endNavigation()
            }
        }
}

internal fun PdfUi.enterAnnotationEditingMode(annotation: Annotation) {
    if (this.isAnnotationToolEnabled()) {
        pdfFragment?.enterAnnotationEditingMode(annotation)
    }
}

internal fun PdfUi.enterAnnotationCreationMode(
    vararg additionalConditions: Boolean,
    annotationTool: AnnotationTool? = null,
) {
    // Creation mode opens only if editing is enabled and no tool is already active; every extra
    // condition must also be true, so (true, false) returns early while an empty vararg passes.
    val isAnnotationModeReachable = !this.isAnnotationToolActive() && this.isAnnotationToolEnabled()
    if (!isAnnotationModeReachable || additionalConditions.any { !it }) return
    // Any other active mode is left before the new one is entered.
    pdfFragment?.exitCurrentlyActiveMode()
    annotationTool
        ?.let { pdfFragment?.enterAnnotationCreationMode(it) }
        ?: pdfFragment?.enterAnnotationCreationMode()
}

internal fun PdfUi.enterDocumentEditingMode(vararg additionalConditions: Boolean) {
    // Unlike annotation creation, this does not check whether the editor is already showing.
    val isEditorModeReachable = this.isDocumentEditorEnabled()
    if (!isEditorModeReachable || additionalConditions.any { !it }) return
    pdfFragment?.exitCurrentlyActiveMode()
    pspdfKitViews.thumbnailGridView?.enterDocumentEditingMode()
}

/**
 * Gives null when there is no thumbnail grid view.
 */
internal fun PdfUi.exitDocumentEditingMode(): Unit? =
    pspdfKitViews.thumbnailGridView
        ?.exitDocumentEditingMode()
