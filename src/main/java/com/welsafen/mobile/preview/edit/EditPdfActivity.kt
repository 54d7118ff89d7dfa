package com.welsafen.mobile.preview.edit

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PointF
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import com.welsafen.analytics.events.DocumentEditorEvents
import com.welsafen.analytics.events.PdfViewerEvents
import com.welsafen.commons.ui.extra
import com.welsafen.commons.ui.gone
import com.welsafen.commons.ui.isTablet
import com.welsafen.commons.ui.onCreate
import com.welsafen.mobile.DialogNewItem
import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.R
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog
import com.welsafen.mobile.common.dialog.WelsafenDialog
import com.welsafen.mobile.fileprovider.WelsafenFileProvider
import com.welsafen.mobile.preview.PdfAnnotationSets
import com.welsafen.mobile.preview.edit.menu.EditPdfToolbarController
import com.welsafen.mobile.preview.edit.menu.PdfToolbarMenuProvider
import com.welsafen.mobile.preview.fragment.PdfViewFactory
import com.welsafen.mobile.preview.logging.EditTracker
import com.welsafen.mobile.upload.UploadViewController
import com.welsafen.mobile.utils.AppUtils
import com.welsafen.mobile.utils.BackgroundColorAnimator
import com.welsafen.uicomponents.SnackbarUtils
import com.google.android.material.appbar.MaterialToolbar
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.AnnotationProvider
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import activity.config.TabBarHidingMode
import activity.config.UserInterfaceViewMode
import com.pspdfkit.configuration.page.PageFitMode
import com.pspdfkit.configuration.page.PageLayoutMode
import com.pspdfkit.configuration.page.PageScrollDirection
import com.pspdfkit.configuration.page.PageScrollMode
import com.pspdfkit.configuration.sharing.ShareFeatures
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.document.editor.PdfDocumentEditor
import com.pspdfkit.document.editor.page.DialogNewPageFactory
import com.pspdfkit.document.editor.page.NewPageFactory
import com.pspdfkit.document.processor.NewPage
import com.pspdfkit.internal.views.document.DocumentView
import com.pspdfkit.listeners.OnVisibilityChangedListener
import com.pspdfkit.ui.PSPDFKitViews
import com.pspdfkit.ui.PdfActivity
import com.pspdfkit.ui.PdfActivityIntentBuilder
import com.pspdfkit.ui.PdfOutlineView
import com.pspdfkit.ui.PdfThumbnailGrid
import com.pspdfkit.ui.search.PdfSearchViewInline
import com.pspdfkit.ui.search.PdfSearchViewModular
import app.ui.editing.AnnotationSelectionController
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import com.pspdfkit.ui.special_mode.controller.FormEditingController
import com.pspdfkit.ui.special_mode.manager.AnnotationManager
import com.pspdfkit.ui.special_mode.manager.DocumentEditingManager
import com.pspdfkit.ui.special_mode.manager.FormManager
import com.pspdfkit.ui.toolbar.AnnotationCreationToolbar
import com.pspdfkit.ui.toolbar.AnnotationEditingToolbar
import com.pspdfkit.ui.toolbar.ContextualToolbar
import com.pspdfkit.ui.toolbar.ContextualToolbarMenuItem
import com.pspdfkit.ui.toolbar.DocumentEditingToolbar
import com.pspdfkit.ui.toolbar.ToolbarCoordinatorLayout
import io.reactivex.rxjava3.core.Scheduler
import app.jaldetro.state.DraftStore
import org.koin.android.ext.android.get
import org.koin.core.qualifier.named

class EditPdfActivity : PdfActivity(), WelsafenDialog.WelsafenDialogHost, EditView, PdfToolbarMenuProvider.EditMenuListener {

    /**
     * The key must match the extra put by buildIntent.
     */
    private val editPdfFile: EditPdfFile by extra("com.welsafen.mobile.preview.edit.EXTRA_EDIT_PDF_FILE")

    private val editMenuProvider: PdfToolbarMenuProvider by lazy {
        PdfToolbarMenuProvider(getContext(), this, this)
    }

    internal val editMenuController: EditPdfToolbarController by lazy {
        EditPdfToolbarController(supportFragmentManager, editMenuProvider)
    }

    private val backgroundColors: Pair<Int, Int> by lazy(BackgroundColorsProvider)

    internal val presenter: EditPresenter by lazy {
        val editFileSource = CacheEditFileSource(editPdfFile)
        JaldeTroPresenter(
            editFileSource,
            this,
            this,
            get<DraftStore>(),
            get<Scheduler>(named("rx3_cache_scheduler")),
            get<Scheduler>(named("rx3_main_scheduler"))
        )
    }

    /**
     * Registered in init so the controller sees the whole lifecycle, including ON_CREATE.
     */
    init {
        lifecycle.addObserver(editMenuController)
    }

    private val onSearchVisibilityListener = object : OnVisibilityChangedListener {

        override fun onHide(view: View) = managePdfView(true, view)

        override fun onShow(view: View) = managePdfView(false, view)
    }

    private val onAnnotationUpdatedListener = object : AnnotationProvider.OnAnnotationUpdatedListener {
        // Every annotation change, including z-order changes, saves a copy at once.
        override fun onAnnotationCreated(annotation: Annotation) = saveCopy()

        override fun onAnnotationRemoved(annotation: Annotation) = saveCopy()

        override fun onAnnotationUpdated(annotation: Annotation) = saveCopy()

        override fun onAnnotationZOrderChanged(
            pageIndex: Int,
            oldOrder: List<Annotation>,
            newOrder: List<Annotation>
        ) = saveCopy()
    }

    private val onAnnotationSelectedListener = object : AnnotationManager.OnAnnotationSelectedListener {
        override fun onAnnotationSelected(annotation: Annotation, wasSelected: Boolean) =
            enterAnnotationEditingMode(
                annotation
            )

        // Always allows the selection to go ahead.
        override fun onPrepareAnnotationSelection(
            controller: AnnotationSelectionController,
            annotation: Annotation,
            wasSelected: Boolean
        ): Boolean = true
    }

    private val onAnnotationDeselectedListener =
        AnnotationManager.OnAnnotationDeselectedListener { _, wasDeselected ->
            enterAnnotationCreationMode(wasDeselected.not(), interactionMode = AnnotationTool.NONE)
        }

    private val onFormElementEditingModeChangeListener =
        object : FormManager.OnFormElementEditingModeChangeListener {
            override fun onChangeFormElementEditingMode(formElementEditingController: FormEditingController) = Unit

            override fun onEnterFormElementEditingMode(formElementEditingController: FormEditingController) = Unit

            override fun onExitFormElementEditingMode(formElementEditingController: FormEditingController) =
                enterAnnotationCreationMode()
        }

    /**
     * When a form widget is tapped in the outline, creation mode is entered first and the widget
     * is then selected.
     */
    private val onAnnotationTapListener = PdfOutlineView.OnAnnotationTapListener { _, annotation ->
        if (annotation.type == AnnotationType.WIDGET) {
            enterAnnotationCreationMode()
        }
        selectAnnotation(annotation)
    }

    private val onFormElementUpdatedListener = FormManager.OnFormElementUpdatedListener { saveCopy() }

    /**
     * Logs an import only when the page count has grown since the import item was tapped, then
     * clears the stored count so the import is logged once. If the count was 5 at the tap and is
     * now 8, the import is logged; if no count was stored, the previous count equals the new one
     * and nothing is logged.
     */
    private val onDocumentEditingPageSelectionChangeListener =
        DocumentEditingManager.OnDocumentEditingPageSelectionChangeListener {
            val newPageCount = documentEditor()?.pageCount ?: 0
            val previousPageCount = presenter.onImportPageCount ?: newPageCount
            if (newPageCount > previousPageCount) {
                DocumentEditorEvents.importPages().log()
            }
            presenter.onImportPageCount = null

            // A copy is saved only when the editor has something to undo.
            if (isDocumentEditingModified() == true) saveCopy()
        }

    private val onContextualToolbarLifecycleListener = ToolbarListener(this)

    private val pdfActionTracker = EditTracker()

    /**
     * The result launcher is registered during creation, because registerForActivityResult has to
     * run before the activity is started.
     */
    private val uploadActivityLauncher: ActivityResultLauncher<Intent> by onCreate {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                DocumentEditorEvents.exportPages().log()
                // Re-applies the current page selection after a successful export upload.
                documentEditorHandler()?.apply { setSelectedPages(selectedPages) } // re-applies the current selection
            }
        }
    }

    private val thumbnailGrid: RelativeLayout
        get() = findViewById(R.id.pspdf__activity_thumbnail_grid)

    private val fragmentContainer: FrameLayout
        get() = findViewById(R.id.pspdf__activity_fragment_container)

    private val toolbar: MaterialToolbar
        get() = findViewById(R.id.toolbar)

    private val toolbarCoordinator: ToolbarCoordinatorLayout
        get() = findViewById(R.id.pspdf__toolbar_coordinator)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs after super.onCreate. The presenter is first created on the next line.
        WelsafenAppObj.get(this).applicationComponent.inject(this)
        presenter.setup()
        pdfActionTracker.onCreate(savedInstanceState)
        pdfFragment?.let { fragment ->
            getPSPDFKitViews().outlineView?.setBookmarkAdapter(
                PdfBookmarkListener(fragment) {
                    enterAnnotationCreationMode()
                }
            )
        }
        // Each new-page request opens the dialog factory, and the result goes to NewPageListener.
        getPSPDFKitViews().thumbnailGridView?.setNewPageFactory {
            DialogNewPageFactory(supportFragmentManager).onCreateNewPage(NewPageListener(this))
        }
        toolbarCoordinator.apply {
            setMainToolbarEnabled(false)
            // Reacts only to a real move of an already placed toolbar. When the old position is
            // null, onDisplayContextualToolbar has already laid it out.
            setOnContextualToolbarPositionListener { contextualToolbar, oldPosition, newPosition ->
                newPosition.takeIf { oldPosition != null && oldPosition != newPosition }
                    ?.let { updateLayout(contextualToolbar, it) }
            }
        }
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * The presenter is cleaned after the activity has been destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.clean()
    }

    override fun onDocumentLoaded(document: PdfDocument) {
        super.onDocumentLoaded(document)
        pdfFragment?.setOverlaidAnnotationTypes(PdfAnnotationSets.provideAllowedAnnotations())
        pdfFragment?.also(pdfActionTracker::track)
        // Removes the listeners before adding them again. Without this, each further
        // onDocumentLoaded would register duplicates, and every change would trigger saveCopy more
        // than once.
        clean()
        setup()
        // Reapplies the outline or document-editor state that was active before the document
        // loaded.
        loadOneOfMode(isOutlineViewActive(), isDocumentEditorActive())
    }

    override fun onPageClick(
        document: PdfDocument,
        pageIndex: Int,
        event: MotionEvent?,
        pagePosition: PointF?,
        clickedAnnotation: Annotation?
    ): Boolean {
        getPSPDFKitViews().outlineView?.hide()
        // A click on an annotation opens it for editing, and any other click returns to creation
        // mode. Returning true consumes the click.
        clickedAnnotation?.also { enterAnnotationEditingMode(it) } ?: enterAnnotationCreationMode()
        return true
    }

    override fun onDocumentClick(): Boolean {
        getPSPDFKitViews().outlineView?.hide()
        enterAnnotationCreationMode()
        return true
    }

    /**
     * The background is animated only when no annotation tool is active. Showing the UI goes from
     * the first colour to the second, and hiding goes back.
     */
    override fun onUserInterfaceVisibilityChanged(visible: Boolean) {
        if (isAnnotationToolActive().not()) {
            if (visible) {
                smoothBackgroundTransition(backgroundColors.first, backgroundColors.second)
            } else {
                smoothBackgroundTransition(backgroundColors.second, backgroundColors.first)
            }
        }
        super.onUserInterfaceVisibilityChanged(visible)
    }

    override fun onAnnotationClick() {
        // Pending document-editor changes are saved before leaving for annotations.
        presenter.saveDocumentEditorChanges(isModified())
        getPSPDFKitViews().outlineView?.hide()
        // Closes whichever PSPDFKit view is open. The toggle is skipped when none is open.
        getPSPDFKitViews().takeUnless { it.activeViewType == PSPDFKitViews.Type.VIEW_NONE }
            ?.toggleView(PSPDFKitViews.Type.VIEW_NONE)
        // Posted so creation mode is entered after the view switch above has been applied.
        getPSPDFKitViews().thumbnailBarView?.post { enterAnnotationCreationMode() }
    }

    override fun onEditorClick() {
        if (isDocumentEditorActive().not()) DocumentEditorEvents.show().log()

        getPSPDFKitViews().showView(PSPDFKitViews.Type.VIEW_THUMBNAIL_GRID)
        getPSPDFKitViews().outlineView?.hide()
        // Posted so editing mode starts after the thumbnail grid has been shown.
        getPSPDFKitViews().thumbnailGridView?.post { enterDocumentEditingMode() }
    }

    override fun onOutlineClick() {
        // The deselection listener is detached while the outline is shown or hidden, so a
        // deselection caused by the switch does not also run its creation-mode call. It is
        // re-attached at the end.
        pdfFragment?.apply { removeOnAnnotationDeselectedListener(onAnnotationDeselectedListener) }
        presenter.saveDocumentEditorChanges(isModified())
        if (isOutlineViewActive()) {
            getPSPDFKitViews().outlineView?.hide()
            enterAnnotationCreationMode()
        } else getPSPDFKitViews().showView(PSPDFKitViews.Type.VIEW_OUTLINE)
        pdfFragment?.apply { addOnAnnotationDeselectedListener(onAnnotationDeselectedListener) }
    }

    /**
     * Returns an emptied list so the base activity adds none of its own toolbar items.
     */
    override fun onGenerateMenuItemIds(menuItems: MutableList<Int>): MutableList<Int> {
        menuItems.clear()
        return menuItems
    }

    /**
     * Consumes every options item without calling super. Navigation goes through the toolbar
     * listener set in onCreate.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = true

    override fun onSaveClick() = save()

    override fun onSaveAsClick() = showSaveAs()

    /**
     * Dialog 1 is the save prompt, where left discards and finishes. Dialog 2 is save-as, where
     * left only dismisses. Any other id throws.
     */
    override fun onLeftBtnClicked(dialog: WelsafenBottomButtonsDialog) {
        when (dialog.dialogId) {
            1 -> {
                PdfViewerEvents.saveDiscard().log()
                finishEdition()
            }
            2 -> dialog.dismiss()
            else -> throw RuntimeException("Dialog id ${dialog.dialogId} is not supported")
        }
    }

    override fun onRightBtnClicked(dialog: WelsafenBottomButtonsDialog) {
        when (dialog.dialogId) {
            1 -> save()
            // newName casts the dialog to DialogNewItem, so dialog 2 must be of that type or this
            // throws ClassCastException.
            2 -> saveAs(dialog.newName)
            else -> throw RuntimeException("Dialog id ${dialog.dialogId} is not supported")
        }
    }

    override fun onCancelled(dialog: WelsafenDialog) = Unit

    override fun setup() {
        setupView()
        getPSPDFKitViews().addOnVisibilityChangedListener(onSearchVisibilityListener)
        pdfFragment?.apply {
            addOnAnnotationUpdatedListener(onAnnotationUpdatedListener)
            addOnAnnotationSelectedListener(onAnnotationSelectedListener)
            addOnAnnotationDeselectedListener(onAnnotationDeselectedListener)
            addOnFormElementEditingModeChangeListener(onFormElementEditingModeChangeListener)
            addOnFormElementUpdatedListener(onFormElementUpdatedListener)
        }
        setOnContextualToolbarLifecycleListener(onContextualToolbarLifecycleListener)
        getPSPDFKitViews().outlineView?.apply {
            setDocumentInfoViewEnabled(false)
            setOnAnnotationTapListener(onAnnotationTapListener)
        }
    }

    override fun clean() {
        getPSPDFKitViews().removeOnVisibilityChangedListener(onSearchVisibilityListener)
        pdfFragment?.apply {
            removeOnAnnotationUpdatedListener(onAnnotationUpdatedListener)
            removeOnFormElementUpdatedListener(onFormElementUpdatedListener)
            removeOnAnnotationSelectedListener(onAnnotationSelectedListener)
            removeOnAnnotationDeselectedListener(onAnnotationDeselectedListener)
            removeOnFormElementEditingModeChangeListener(onFormElementEditingModeChangeListener)
        }
    }

    override fun finishEdition() {
        sendTrackEvents()
        setResult(Activity.RESULT_OK, getResultData())
        finish()
    }

    override fun cancelEdition() {
        sendTrackEvents()
        setResult(Activity.RESULT_CANCELED, getResultData())
        finish()
    }

    override fun getContext(): Context = this

    override fun providePdfDocument(): PdfDocument? = document

    override fun providePdfDocumentEditor(): PdfDocumentEditor? = documentEditor()

    override fun provideThumbnailGridView(): PdfThumbnailGrid? = getPSPDFKitViews().thumbnailGridView

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        pdfActionTracker.onSaveInstanceState(outState)
    }

    private fun managePdfView(isCancelSearch: Boolean, view: View) {
        // Only search views are handled; other views are ignored.
        if (view.isSearch.not()) {
            return
        }
        if (isCancelSearch.not()) {
            PdfViewFactory.search(view)
        }

        // On phones the up arrow is shown only while search is hidden.
        if (isTablet.not()) {
            supportActionBar?.setDisplayHomeAsUpEnabled(isCancelSearch)
        }
    }

    private fun loadOneOfMode(outlineActive: Boolean, documentEditorActive: Boolean) {
        enterDocumentEditingMode(outlineActive.not(), documentEditorActive.not(), isAnnotationToolActive().not())
        enterAnnotationCreationMode(outlineActive.not(), documentEditorActive.not())
    }

    override fun onBackPressed() {
        // Asks whether to save when there are undoable edits, when the presenter reports changes,
        // or when the file came from a backup. Otherwise it leaves with RESULT_CANCELED.
        if (isModified() || presenter.isDocumentModified || editPdfFile.fromBackup) showSave() else cancelEdition()
    }

    override fun uploadFile(name: String, filePath: String) {
        val callUploadViewController = Intent(this, UploadViewController::class.java).apply {

            action = "com.welsafen.mobile.upload"
            // The upload screen receives the auth key hash together with the file name and path.
            putExtra("com.welsafen.mobile.key.authenticated", AppUtils.getAuthKeyHash(getContext()))
            putExtra("fileName", name)
            putExtra("filePath", filePath)
            putExtra("VIA", "existing")
        }
        uploadActivityLauncher.launch(callUploadViewController)
    }

    @SuppressLint("DiscouragedApi")
    internal fun overrideDocumentEditingMenu(documentEditingToolbar: DocumentEditingToolbar) {
        // The close and done items are hidden on the document editing toolbar.
        documentEditingToolbar.closeButton.gone()
        doneButton(documentEditingToolbar)?.gone()
        documentEditingToolbar.setOnMenuItemClickListener { contextualToolbar, item ->
            onDocumentEditingMenuItemClick(documentEditingToolbar, contextualToolbar, item)
        }
    }

    /**
     * Looks the item up by resource name at runtime. This returns null if no item has that id, and
     * the caller's ?. then skips hiding it.
     */
    private fun doneButton(documentEditingToolbar: DocumentEditingToolbar) =
        documentEditingToolbar.menuItems.find {
            it.id == documentEditingToolbar.resources.getIdentifier(
                "pspdf__document_editing_toolbar_item_done", "id", packageName
            )
        }

    private fun getResultData(): Intent {
        val resultData = Intent()
        // Returns the current page index, or 0 when there is no fragment.
        resultData.putExtra("com.welsafen.mobile.preview.edit.EXTRA_PDF_PAGE", pdfFragment?.pageIndex ?: 0)
        return resultData
    }

    private fun onDocumentEditingMenuItemClick(
        documentEditingToolbar: DocumentEditingToolbar,
        contextualToolbar: ContextualToolbar<*>,
        item: ContextualToolbarMenuItem
    ): Boolean {
        var result = false
        // Clears any count left from an earlier import tap, so a later edit is not mistaken for an
        // import.
        presenter.onImportPageCount = null
        when (item.id) {
            R.id.pspdf__document_editing_toolbar_item_duplicate_pages -> {
                DocumentEditorEvents.duplicatePages().log()
                documentEditorHandler()?.duplicateSelectedPages()
                enableUndoButton(documentEditingToolbar)
                saveCopy()
                result = true
            }
            R.id.pspdf__document_editing_toolbar_item_remove_pages -> {
                // Refuses to delete every page: if the selection covers the whole document, only a
                // message is shown. Both branches return true, so the toolbar's default removal
                // never runs on top of this one.
                if (documentEditor()?.pageCount != selectedPages().size) {
                    DocumentEditorEvents.deletePages().log()
                    documentEditorHandler()?.removeSelectedPages()
                    enableUndoButton(documentEditingToolbar)
                    saveCopy()
                    result = true
                } else {
                    SnackbarUtils.showMessage(this, getString(R.string.pspdfkit_cant_delete_pages))
                    result = true
                }
            }
            R.id.pspdf__document_editing_toolbar_item_rotate_pages -> {
                DocumentEditorEvents.rotatePages().log()
                documentEditorHandler()?.rotateSelectedPages()
                enableUndoButton(documentEditingToolbar)
                saveCopy()
                result = true
            }
            R.id.pspdf__document_editing_toolbar_item_export_pages -> {
                presenter.exportPages(selectedPages())
                result = true
            }
            R.id.pspdf__document_editing_toolbar_item_import_document -> {
                // Records the page count before the import so the selection listener can tell
                // whether pages were added. The result stays false, so the toolbar's own import
                // handling still runs.
                documentEditor()?.also { presenter.onImportPageCount = it.pageCount }
            }
            // Undo and redo are only logged here. The result stays false, so the toolbar still
            // performs the action itself.
            R.id.pspdf__document_editing_toolbar_item_redo -> {
                DocumentEditorEvents.redoChanges().log()
            }
            R.id.pspdf__document_editing_toolbar_item_undo -> {
                DocumentEditorEvents.undoChanges().log()
            }
        }
        return result
    }

    private fun enableUndoButton(documentEditingToolbar: DocumentEditingToolbar) {
        val actualUndoContextButton =
            documentEditingToolbar.menuItems.find {
                it.id == documentEditingToolbar.resources.getIdentifier(
                    "pspdf__document_editing_toolbar_item_undo", "id", packageName
                )
            }
        // The undo item is enabled only once there is something to undo. It is never disabled
        // here.
        if (isDocumentEditingModified() == true) {
            actualUndoContextButton?.isEnabled = true
        }
    }

    /**
     * Returns true or null, never false, so callers compare with == true.
     */
    private fun isDocumentEditingModified(): Boolean? =
        if (providePdfDocumentEditor()?.canUndo() == true) true else null

    private fun isModified() = isDocumentEditingModified() == true || pdfFragment?.undoManager?.canUndo() == true

    private fun provideDocumentView() = findViewById<View>(R.id.pspdf__document_view) as DocumentView

    private fun save() = presenter.save()

    private fun saveAs(newName: String) = presenter.saveAs(newName)

    private fun saveCopy() = presenter.saveCopy()

    private fun sendTrackEvents() {
        if (pdfActionTracker.formEdited()) PdfViewerEvents.fillFormEdit().log()
        if (pdfActionTracker.annotationEdited()) PdfViewerEvents.annotationsEdit().log()
    }

    private fun setupView() {
        getPSPDFKitViews().documentTitleOverlayView?.apply {
            setBackgroundColor(getColor(R.color.colorSurface))
            setTextColor(getColor(R.color.textColorPrimary))
        }
        userInterfaceViewMode = UserInterfaceViewMode.USER_INTERFACE_VIEW_MODE_VISIBLE
    }

    private fun showSave() = showSaveDialog().also { PdfViewerEvents.saveStart().log() }

    private fun showSaveAs() = showSaveAsDialog(editPdfFile.cloudFileName).also { PdfViewerEvents.saveAsStart().log() }

    private fun smoothBackgroundTransition(colorStart: Int, colorEnd: Int) {
        BackgroundColorAnimator.smoothBackgroundColorTransition(getContext(), provideDocumentView(), colorStart, colorEnd)
    }

    internal fun updateLayout(
        contextualToolbar: ContextualToolbar<*>,
        pageContextualToolbarPosition: ToolbarCoordinatorLayout.LayoutParams.Position
    ) {
        when (contextualToolbar) {
            is DocumentEditingToolbar -> updateLayoutParams(thumbnailGrid, pageContextualToolbarPosition)
            else -> updateLayoutParams(fragmentContainer, pageContextualToolbarPosition)
        }
        // The fragment is told its container changed size after the margins are updated.
        pdfFragment?.notifyLayoutChanged()
    }

    private fun updateLayoutParams(
        viewGroup: ViewGroup,
        pageContextualToolbarPosition: ToolbarCoordinatorLayout.LayoutParams.Position
    ) {
        // Pushes the content down by the action bar height while the contextual toolbar sits at
        // the top, so the toolbar does not cover it. Any other position sets a zero margin.
        viewGroup.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = when (pageContextualToolbarPosition) {
                ToolbarCoordinatorLayout.LayoutParams.Position.TOP -> viewGroup.resources.getDimension(
                    R.dimen.actionBarHeight
                ).toInt()
                else -> 0
            }
        }
    }

    private val View.isSearch: Boolean
        get() = this is PdfSearchViewInline || this is PdfSearchViewModular

    private val WelsafenBottomButtonsDialog.newName: String
        get() = (this as DialogNewItem).inputText

    private object BackgroundColorsProvider : () -> Pair<Int, Int> {
        /**
         * These are colour resource ids, not resolved colour values.
         */
        override fun invoke(): Pair<Int, Int> = R.color.colorPrimaryDark to R.color.colorBackground
    }

    /**
     * Forwards a page created in the new-page dialog to the document editor and logs it. A
     * cancelled dialog does nothing.
     */
    class NewPageListener(private val activity: EditPdfActivity) : NewPageFactory.OnNewPageReadyListener {

        override fun onCancelled() = Unit

        override fun onNewPageReady(newPage: NewPage) {
            DocumentEditorEvents.addPages().log()
            activity.documentEditorHandler()?.onNewPageReady(newPage)
        }
    }

    class ToolbarListener(private val activity: EditPdfActivity) :
        ToolbarCoordinatorLayout.OnContextualToolbarLifecycleListener {

        /**
         * The page-selection listener is attached only while the document editing toolbar is
         * shown, and detached in onRemoveContextualToolbar. The stored import count is reset on
         * both ends.
         */
        override fun onDisplayContextualToolbar(contextualToolbar: ContextualToolbar<*>) {
            activity.updateLayout(contextualToolbar, contextualToolbar.position)
            activity.editMenuController.refreshState(contextualToolbar)
            if (contextualToolbar is DocumentEditingToolbar) {
                activity.presenter.onImportPageCount = null
                activity.presenter.inDocumentEditingMode = true
                activity.documentEditingManager()?.addOnDocumentEditingPageSelectionChangeListener(
                    activity.onDocumentEditingPageSelectionChangeListener
                )
                SnackbarUtils.showMessage(
                    activity,
                    activity.getString(R.string.document_scanner_arrange_onboarding)
                )
            }
        }

        override fun onPrepareContextualToolbar(contextualToolbar: ContextualToolbar<*>) {
            when (contextualToolbar) {
                is DocumentEditingToolbar -> activity.overrideDocumentEditingMenu(contextualToolbar)
                is AnnotationCreationToolbar -> contextualToolbar.closeButton.gone()
                is AnnotationEditingToolbar -> contextualToolbar.apply {
                    // Closing the annotation editing toolbar goes back to creation mode.
                    closeButton.setOnClickListener { activity.enterAnnotationCreationMode() }
                }
            }
        }

        override fun onRemoveContextualToolbar(contextualToolbar: ContextualToolbar<*>) {
            if (contextualToolbar is DocumentEditingToolbar) {
                activity.presenter.onImportPageCount = null
                activity.presenter.inDocumentEditingMode = false
                activity.documentEditingManager()?.removeOnDocumentEditingPageSelectionChangeListener(
                    activity.onDocumentEditingPageSelectionChangeListener
                )
            }
        }
    }

    companion object Util {

        @JvmStatic
        fun start(
            fragment: Fragment,
            editPdfFile: EditPdfFile,
            page: Int,
            annotationEnabled: Boolean,
            formEnabled: Boolean
        ) = start(fragment, editPdfFile, page, null, annotationEnabled, formEnabled)

        @JvmStatic
        fun start(
            fragment: Fragment,
            editPdfFile: EditPdfFile,
            page: Int,
            password: String?,
            annotationEnabled: Boolean,
            formEnabled: Boolean
        ) = fragment.context?.let { context ->
            val intent = buildIntent(
                context,
                editPdfFile,
                page,
                password,
                annotationEnabled,
                formEnabled
            )
            // Nothing is started, and null is returned, when the fragment has no context.
            fragment.startActivityForResult(intent, REQUEST_CODE)
        }

        private fun buildIntent(
            context: Context,
            editPdfFile: EditPdfFile,
            page: Int,
            password: String?,
            annotationEnabled: Boolean,
            formEnabled: Boolean
        ): Intent =
            PdfActivityIntentBuilder.fromUri(
                context,
                WelsafenFileProvider.provide(context, editPdfFile.operationalFile)
            )
                .passwords(password)
                .configuration(
                    buildConfiguration(
                        context,
                        editPdfFile.cloudFileName,
                        page,
                        annotationEnabled,
                        formEnabled
                    )
                )
                .activityClass(EditPdfActivity::class.java)
                .build()
                .apply { putExtra("com.welsafen.mobile.preview.edit.EXTRA_EDIT_PDF_FILE", editPdfFile) }

        private fun buildConfiguration(
            context: Context,
            fileName: String,
            page: Int,
            annotationEnabled: Boolean,
            formEnabled: Boolean
        ): PdfActivityConfiguration =
            PdfActivityConfiguration.Builder(context).apply {
                layout(R.layout.activity_edit_pdf)
                scrollDirection(PageScrollDirection.HORIZONTAL)
                scrollDirection(PageScrollDirection.VERTICAL)
                scrollMode(PageScrollMode.PER_PAGE)
                layoutMode(PageLayoutMode.SINGLE)
                fitMode(PageFitMode.FIT_TO_WIDTH)
                showPageNumberOverlay()
                showThumbnailGrid()
                title(fileName)
                page(page)
                // Keeps the last viewed page from being restored, so the page argument takes
                // effect.
                restoreLastViewedPage(false)
                // Autosave is off; the document is written only through the save and saveCopy
                // calls in this activity.
                autosaveEnabled(false)
                setMultithreadedRenderingEnabled(true)
                setTabBarHidingMode(TabBarHidingMode.HIDE)
                hideDocumentTitleOverlay()
                hideSettingsMenu()
                disableSearch()
                // Sharing, printing, search, settings and the document info view are all turned
                // off for editing.
                setEnabledShareFeatures(ShareFeatures.none())
                disableDocumentInfoView()
                disablePrinting()
                enableContentEditing()
                toggleAnnotationEditing(annotationEnabled)
                toggleFormEditing(formEnabled)
                toggleDocumentEditing(annotationEnabled)
            }.build()

        private fun PdfActivityConfiguration.Builder.toggleAnnotationEditing(enabled: Boolean) {
            if (enabled) enableAnnotationEditing() else disableAnnotationEditing()
        }

        private fun PdfActivityConfiguration.Builder.toggleFormEditing(enabled: Boolean) {
            if (enabled) enableFormEditing() else disableFormEditing()
        }

        private fun PdfActivityConfiguration.Builder.toggleDocumentEditing(enabled: Boolean) {
            if (enabled) enableDocumentEditor() else disableDocumentEditor()
        }

        /**
         * The request code the caller gets back with the page index extra.
         */
        const val REQUEST_CODE = 1
    }
}
