// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.listeners.OnVisibilityChangedListener;
import com.pspdfkit.document.editor.PdfDocumentEditor;
import com.pspdfkit.document.editor.PdfDocumentEditorFactory;
import com.pspdfkit.document.editor.page.NewPageFactory;
import com.pspdfkit.document.processor.NewPage;
import com.pspdfkit.ui.special_mode.controller.DocumentEditingController;
import com.pspdfkit.ui.special_mode.manager.DocumentEditingManager;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * This stub lays out and draws no page thumbnails, unlike PSPDFKit, whose grid renders a thumbnail
 * for each page; page taps reach the listener only through performPageClick.
 */
public class PdfThumbnailGrid extends FrameLayout implements DocumentEditingManager {
    private final List<OnDocumentEditingPageSelectionChangeListener> selectionListeners = new CopyOnWriteArrayList<>();
    private final Set<Integer> selectedPages = new HashSet<>();
    private final List<OnVisibilityChangedListener> visibilityListeners = new CopyOnWriteArrayList<>();
    private OnPageClickListener pageClickListener;
    private int currentPage;

    public interface OnPageClickListener {
        void onPageClick(PdfThumbnailGrid grid, int pageIndex);
    }
    private NewPageFactory newPageFactory;
    private PdfDocument document;
    private PdfDocumentEditor documentEditor;
    private boolean documentEditorEnabled = true;

    public PdfThumbnailGrid(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public PdfThumbnailGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public boolean isDisplayed() {
        return getVisibility() == VISIBLE;
    }

    public void show() {
        if (isDisplayed()) return;
        setVisibility(VISIBLE);
        for (OnVisibilityChangedListener l : visibilityListeners) l.onShow(this);
    }

    public void hide() {
        if (!isDisplayed()) return;
        setVisibility(GONE);
        for (OnVisibilityChangedListener l : visibilityListeners) l.onHide(this);
    }

    public void addOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        visibilityListeners.add(listener);
    }

    public void removeOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        visibilityListeners.remove(listener);
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        pageClickListener = listener;
    }

    /** A tap on the thumbnail of a page. */
    public void performPageClick(int pageIndex) {
        if (pageClickListener != null) pageClickListener.onPageClick(this, pageIndex);
    }

    /** The page the viewer shows; its thumbnail is the highlighted one. */
    public void onPageChanged(PdfDocument document, int pageIndex) {
        // Only the index is stored here; no thumbnail is highlighted or scrolled into view, as
        // PSPDFKit's grid does for the current page.
        currentPage = pageIndex;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setDocument(PdfDocument document, PdfConfiguration configuration) {
        setDocument(document);
    }

    /** The activity hands over the loaded document. */
    public void setDocument(PdfDocument document) {
        this.document = document;
        documentEditor = null;
    }

    public void setNewPageFactory(NewPageFactory factory) {
        newPageFactory = factory;
    }

    public NewPageFactory getNewPageFactory() {
        return newPageFactory;
    }

    public boolean isDocumentEditorEnabled() {
        return documentEditorEnabled && document != null;
    }

    public void setDocumentEditorEnabled(boolean enabled) {
        documentEditorEnabled = enabled;
    }

    /** The editor of the document, made on the first call after the document is loaded. */
    public PdfDocumentEditor getDocumentEditor() {
        if (documentEditor == null && document != null) documentEditor = PdfDocumentEditorFactory.createForDocument(document);
        return documentEditor;
    }

    public void enterDocumentEditingMode() {
        show();
    }

    public void exitDocumentEditingMode() {
        hide();
    }

    /** Called after the editor saved: the document's pages may have changed. */
    public void onDocumentSaved() {
        invalidate();
    }

    @Override
    public void addOnDocumentEditingPageSelectionChangeListener(OnDocumentEditingPageSelectionChangeListener listener) {
        selectionListeners.add(listener);
    }

    @Override
    public void removeOnDocumentEditingPageSelectionChangeListener(OnDocumentEditingPageSelectionChangeListener listener) {
        selectionListeners.remove(listener);
    }

    private void selectPages(Set<Integer> pages) {
        selectedPages.clear();
        selectedPages.addAll(pages);
        for (OnDocumentEditingPageSelectionChangeListener l : selectionListeners) l.onDocumentEditingPageSelectionChanged(Collections.unmodifiableSet(selectedPages));
    }

    /** The page editing of the grid while it is in document editing mode, else null. */
    public DocumentEditingController getDocumentEditorSavingToolbarHandler() {
        PdfDocumentEditor editor = getDocumentEditor();
        if (!isDisplayed() || editor == null) return null;
        return new DocumentEditingController() {
            @Override
            public Set<Integer> getSelectedPages() {
                return new HashSet<>(selectedPages);
            }

            @Override
            public void setSelectedPages(Set<Integer> pages) {
                selectPages(pages);
            }

            @Override
            public void duplicateSelectedPages() {
                editor.duplicatePages(selectedPages);
                selectPages(Collections.emptySet());
            }

            @Override
            public void removeSelectedPages() {
                editor.removePages(selectedPages);
                selectPages(Collections.emptySet());
            }

            @Override
            public void rotateSelectedPages() {
                editor.rotatePages(selectedPages, 90);
                selectPages(selectedPages);
            }

            @Override
            public void onNewPageReady(NewPage newPage) {
                editor.addPage(selectedPages.isEmpty() ? editor.getPageCount() : Collections.max(selectedPages) + 1, newPage);
                selectPages(Collections.emptySet());
            }

            @Override
            public DocumentEditingManager getDocumentEditingManager() {
                return PdfThumbnailGrid.this;
            }
        };
    }
}
