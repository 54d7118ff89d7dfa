/*
 * Presenter contract for PDF editing that pairs an EditModel with a BaseView, holds the import,
 * editing and modified state, and offers save, save-as, copy, cleanup and page export.
 */
package com.welsafen.mobile.preview.edit

import app.mvp.BaseView
import app.mvp.EditModel
import app.mvp.ModelViewPair

interface EditPresenter : ModelViewPair<EditModel, BaseView> {
    override val model: EditModel
    override val view: BaseView
    var onImportPageCount : Int?
    var inDocumentEditingMode : Boolean

    var isDocumentModified : Boolean

    fun saveDocumentEditorChanges(modified: Boolean)

    fun setup()
    fun save()
    fun saveAs(name: String)

    fun saveCopy()
    fun removeCopy()

    fun clean()

    fun exportPages(pages: Set<Int>)
}
