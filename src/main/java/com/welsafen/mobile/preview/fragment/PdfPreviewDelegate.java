/*
 * Runs a PDF preview inside a host fragment: it creates the library's PdfFragment through a
 * factory, attaches a document listener, and wires a thumbnail grid, an inline search view and the
 * text-selection popup toolbar around it. The provider getters cast the host fragment, so that
 * fragment must implement both provider interfaces. The code expects this call order:
 * onViewCreated builds the search view and grid, applyToggler and setupAnnotationVisibility supply
 * callbacks, then createAndSetupPreviewFragment attaches the document. Several methods use grid,
 * searchView or toggler without null checks. When loading finishes, the inner listener stores the
 * document in the shared field that the menu logic reads, hooks up search and grid, restores the
 * saved grid state, and then reports through LoadListener.
 */
package com.welsafen.mobile.preview.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController;
import app.domain.PreviewErrorView;
import pdf.ui.TextSelectionToolbarListener;
import pdf.ui.ViewVisibilityListener;
import com.pspdfkit.ui.special_mode.manager.AnnotationManager;
import androidx.core.content.ContextCompat;
import app.support.EmptyDocumentListener;
import app.support.PdfFragmentFactory;
import com.pspdfkit.ui.toolbar.popup.PdfTextSelectionPopupToolbar;
import com.pspdfkit.ui.toolbar.popup.PopupToolbarMenuItem;

import com.welsafen.analytics.events.legacy.ErrorEventLogger;
import com.welsafen.analytics.events.legacy.FileTypeInfo;
import com.welsafen.analytics.events.legacy.GridPageState;
import com.welsafen.commons.file.FileNameUtilsKt;
import com.welsafen.featureflag.GeneralFlag;
import com.welsafen.mobile.R;
import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.mobile.preview.DocumentPageIndicator;
import com.welsafen.mobile.preview.ImagePagerViewController;
import com.welsafen.mobile.preview.PdfAnnotationSets;
import com.welsafen.mobile.preview.navigation.PermissionDialogsKt;
import com.welsafen.mobile.preview.navigation.PreviewNavigator;
import com.welsafen.mobile.utils.BaseFullScreenController;
import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.LinkAnnotation;
import com.pspdfkit.annotations.actions.Action;
import com.pspdfkit.annotations.actions.GoToRemoteAction;
import com.pspdfkit.document.DocumentSaveOptions;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.PdfThumbnailGrid;
import com.pspdfkit.ui.PopupToolbar;
import com.pspdfkit.ui.search.PdfSearchViewInline;
import com.pspdfkit.ui.search.SearchResultHighlighter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.koin.java.KoinJavaComponent;

/**
 * Acts as its own popup-toolbar click listener, and answers the two provider interfaces by
 * forwarding to the host fragment.
 */
public final class PdfPreviewDelegate implements PreviewViewHolder.DownloadingPreviewViewProvider, DocumentPageIndicator.DocumentPageIndicatorProvider, TextSelectionToolbarListener, PopupToolbar.OnPopupToolbarItemClickedListener {
    /**
     * Supplied through setupAnnotationVisibility and run when the annotation menu item is tapped.
     * Its returned Boolean is taken as the new visibility state.
     */
    private Function0<Boolean> annotationVisibilityChanged;
    private final String currentFilePath;
    /**
     * Set only in onDocumentLoaded, so it stays null until a document has loaded. Menu visibility
     * and the page indicator depend on it being non-null.
     */
    private PdfDocument document;
    private final Fragment fragment;
    private PdfThumbnailGrid grid;
    private PdfViewFactory pdfHelperFactory;
    private PdfTextSelectionPopupToolbar popupToolbar;
    private PdfSearchViewInline searchView;
    private BaseFullScreenController toggler;
    private final PdfFragmentFactory pspdfFragmentFactory = new PdfFragmentFactory();
    /**
     * Stays null until setupPreviewFragment runs. The public getters check for null, but the grid
     * and menu handlers assume it is set.
     */
    private PdfFragment pspdfFragment = null;
    private boolean showingAnnotations = true;
    /**
     * Grid visibility and page to reapply once the document loads. It comes from onViewCreated and
     * is snapshotted again just before the annotation visibility changes.
     */
    private GridPageState previewAttributes = null;
    private FileTypeInfo attributes = null;

    /**
     * The toolbar exists only after onPrepareTextSelectionPopupToolbar, and its controller may
     * already be unbound, so both are checked. The selection is cleared before the controller is
     * unbound.
     */
    private void dismissPopupToolbar() {
        PdfTextSelectionPopupToolbar textSelectionPopupToolbar = this.popupToolbar;
        if (textSelectionPopupToolbar != null && textSelectionPopupToolbar.getController() != null) {
            this.popupToolbar.getController().setTextSelection(null);
            this.popupToolbar.unbindController();
        }
    }

    private void invalidateOptionsMenu() {
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    /**
     * Drops the link, highlight and speak items and keeps all others in their original order, in a
     * new list. An empty input gives an empty list.
     */
    private List<PopupToolbarMenuItem> removeUnnecessaryMenuItems(List<PopupToolbarMenuItem> list) {
        ArrayList keptItems = new ArrayList();
        for (PopupToolbarMenuItem textSelectionMenuItem : list) {
            if (textSelectionMenuItem.getId() != R.id.pspdf__text_selection_toolbar_item_link && textSelectionMenuItem.getId() != R.id.pspdf__text_selection_toolbar_item_highlight && textSelectionMenuItem.getId() != R.id.pspdf__text_selection_toolbar_item_speak) {
                keptItems.add(textSelectionMenuItem);
            }
        }
        return keptItems;
    }

    /**
     * The icon shows the current state: ic_show_annotations while annotations are visible,
     * ic_hide_annotations otherwise.
     */
    private void setAnnotationTogglerIcon(MenuItem menuItem, boolean showing) {
        if (showing) {
            menuItem.setIcon(R.drawable.ic_show_annotations);
        } else {
            menuItem.setIcon(R.drawable.ic_hide_annotations);
        }
    }

    /**
     * The color is resolved with the grid's context, so the grid must already exist. The activity
     * must contain an image_pager view.
     */
    private void setBgColor(Activity activity, int colorRes) {
        activity.findViewById(R.id.image_pager).setBackgroundColor(ContextCompat.getColor(this.grid.getContext(), colorRes));
    }

    /**
     * Showing hides any open search, moves the grid to the given page, and only then displays it.
     * requireNonNull throws if no document has loaded yet. Hiding lets a PdfAnnotationListener
     * activity react with the page before the grid is hidden.
     */
    private void setGridVisibility(boolean visible, int page) {
        FragmentActivity requireActivity = this.fragment.requireActivity();
        if (visible) {
            this.searchView.hide();
            PdfThumbnailGrid pdfThumbnailGrid = this.grid;
            PdfDocument document = this.pspdfFragment.getDocument();
            Objects.requireNonNull(document);
            pdfThumbnailGrid.onPageChanged(document, page);
            this.grid.show();
            setBgColor(requireActivity, R.color.colorBackground);
            return;
        }
        if (requireActivity instanceof PdfAnnotationListener) {
            ((PdfAnnotationListener) requireActivity).hideGridView(page, this.pspdfFragment);
        }
        this.grid.hide();
    }

    /**
     * A thumbnail tap can only come while the grid is shown, so toggleGrid hides it at the tapped
     * page before full-screen mode is entered. Each show or hide invalidates the options menu so
     * that onPrepareOptionsMenu can swap the grid icon and the search visibility.
     */
    private void setupGridView(PdfThumbnailGrid pdfThumbnailGrid) {
        pdfThumbnailGrid.setOnPageClickListener((clickedGrid, page) -> {
            toggleGrid(page);
            toggler.setFullScreen(true);
        });
        pdfThumbnailGrid.addOnVisibilityChangedListener(new ViewVisibilityListener() {
            @Override
            public void onHide(View view) {
                invalidateOptionsMenu();
            }

            @Override
            public void onShow(View view) {
                invalidateOptionsMenu();
            }
        });
        // A fresh grid reports INVISIBLE rather than VISIBLE, so a state saved before the grid is
        // first shown is restored as hidden.
        pdfThumbnailGrid.setVisibility(View.INVISIBLE);
        pdfThumbnailGrid.setBackgroundColor(ContextCompat.getColor(pdfThumbnailGrid.getContext(), R.color.background_color_grey));
        getDownloadingPreviewView().additionalContentContainer.addView(pdfThumbnailGrid);
    }

    /**
     * Flips the current state. If the grid is displayed it is hidden at the given page, otherwise
     * it is shown there.
     */
    private void toggleGrid(int page) {
        setGridVisibility(!this.grid.isDisplayed(), page);
    }

    public PdfPreviewDelegate(Fragment fragment, FileTypeInfo fileTypeInfo, String currentFilePath) {
        this.fragment = fragment;
        this.attributes = fileTypeInfo;
        this.currentFilePath = currentFilePath;
    }

    public PdfFragment createAndSetupPreviewFragment(File file, String password, boolean allowAllAnnotations, LoadListener loadListener) {
        PdfFragment pdfFragment = createPreviewFragment(file, password, allowAllAnnotations);
        setupPreviewFragment(pdfFragment, loadListener);
        return pdfFragment;
    }

    public PdfFragment createPreviewFragment(File file, String password, boolean allowAllAnnotations) {
        return this.pspdfFragmentFactory.newInstance(file, password, allowAllAnnotations);
    }

    /**
     * Does nothing until a PdfFragment has been attached.
     */
    public void applyPage(int page) {
        PdfFragment pdfFragment = this.pspdfFragment;
        if (pdfFragment != null) {
            pdfFragment.setPageIndex(page);
        }
    }

    public void applyToggler(BaseFullScreenController baseFullScreenController) {
        this.toggler = baseFullScreenController;
    }

    /**
     * Returns page 0 before a PdfFragment is attached.
     */
    public int getCurrentPage() {
        if (this.pspdfFragment == null) {
            return 0;
        }
        return this.pspdfFragment.getPageIndex();
    }

    @Override
    public DocumentPageIndicator getDocumentPageIndicator() {
        // Throws ClassCastException if the host fragment does not implement the provider
        // interface.
        return ((DocumentPageIndicator.DocumentPageIndicatorProvider) this.fragment).getDocumentPageIndicator();
    }

    @Override
    public PreviewViewHolder getDownloadingPreviewView() {
        return ((PreviewViewHolder.DownloadingPreviewViewProvider) this.fragment).getDownloadingPreviewView();
    }

    /**
     * Returns null both when no fragment is attached and when the password field is empty. For
     * example, an empty entry "" becomes null.
     */
    public String getPassword() {
        String password;
        if (this.pspdfFragment != null) {
            password = this.pspdfFragment.getPasswordView().getPassword();
        } else {
            password = "";
        }
        if (password.isEmpty()) {
            return null;
        }
        return password;
    }

    /**
     * Before the document loads, this returns GONE and page 0, which onDocumentLoaded treats as a
     * hidden grid.
     */
    public GridPageState getPreviewAttributes() {
        if (this.pspdfFragment != null && this.pspdfFragment.getDocument() != null) {
            int pageIndex = this.pspdfFragment.getPageIndex();
            return new GridPageState(this.grid.getVisibility(), pageIndex);
        }
        return new GridPageState(View.GONE, 0);
    }

    public boolean isDocumentSuccessfullyLoaded() {
        return this.pspdfFragment != null && this.pspdfFragment.getDocument() != null;
    }

    /**
     * applyToggler must have been called first, because toggler is not null-checked.
     */
    public boolean isInFullScreenMode() {
        return this.toggler.isInFullScreenMode();
    }

    /**
     * Closes the grid first and the search view second, one per press. False means nothing was
     * open and the host should handle the back press.
     */
    public boolean onBackPressed() {
        if (this.grid.isDisplayed()) {
            this.grid.hide();
            return true;
        } else if (this.searchView.isDisplayed()) {
            this.searchView.hide();
            return true;
        } else {
            return false;
        }
    }

    public void onCreate() {
        this.fragment.setHasOptionsMenu(true);
    }

    @Override
    public boolean onItemClicked(PopupToolbarMenuItem textSelectionMenuItem) {
        // The selected text is read before dismissPopupToolbar clears the selection, so moving
        // that call earlier would make getTextSelection() null.
        if (textSelectionMenuItem.getId() == R.id.pspdf__text_selection_toolbar_item_search) {
            this.searchView.show();
            this.searchView.setInputFieldText(this.popupToolbar.getController().getTextSelection().text, false);
            dismissPopupToolbar();
            this.toggler.setFullScreen(false);
            return true;
        }
        return false;
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Any open selection toolbar is closed before handling a menu action.
        dismissPopupToolbar();
        switch (menuItem.getItemId()) {
            case R.id.menu_preview_annotation:
                // Records the grid state and page before the visibility callback runs.
                this.previewAttributes = getPreviewAttributes();
                // Throws if setupAnnotationVisibility has not supplied the callback. The returned
                // value becomes both the stored flag and the icon.
                boolean showing = this.annotationVisibilityChanged.invoke().booleanValue();
                this.showingAnnotations = showing;
                setAnnotationTogglerIcon(menuItem, showing);
                return true;
            case R.id.menu_preview_pdf_grid:
            case R.id.menu_preview_pdf_grid_view:
                // Both grid menu ids toggle the grid at the page currently shown in the fragment.
                toggleGrid(this.pspdfFragment.getPageIndex());
                return true;
            case R.id.menu_preview_search:
                this.searchView.show();
                return true;
            default:
                return false;
        }
    }

    /**
     * Search is visible only when a document is loaded, the grid is hidden and search is not
     * already open. For example, with a loaded document and the grid displayed, search is hidden
     * and the grid items show the list icon.
     */
    public void onPrepareOptionsMenu(Menu menu, boolean annotationsShown) {
        int gridDisplayed;
        PdfThumbnailGrid pdfThumbnailGrid = this.grid;
        boolean annotationItemVisible = false;
        if (pdfThumbnailGrid != null && pdfThumbnailGrid.isDisplayed()) {
            gridDisplayed = 1;
        } else {
            gridDisplayed = 0;
        }
        MenuItem findItem = menu.findItem(R.id.menu_preview_search);
        if (findItem != null) {
            findItem.setVisible((this.document == null || gridDisplayed != 0 || this.searchView.isDisplayed()) ? false : true);
        }
        MenuItem findItem2 = menu.findItem(R.id.menu_preview_pdf_grid_view);
        // This icon variable is shared by both grid items, so once it switches to the list icon it
        // stays that way for the second item.
        int gridIcon = R.drawable.ic_grid_view;
        if (findItem2 != null) {
            findItem2.setVisible(this.document != null);
            if (gridDisplayed != 0) {
                gridIcon = R.drawable.ic_list_icon;
            }
            findItem2.setIcon(gridIcon);
        }
        MenuItem findItem3 = menu.findItem(R.id.menu_preview_pdf_grid);
        if (findItem3 != null) {
            findItem3.setVisible(this.document != null);
            if (gridDisplayed != 0) {
                gridIcon = R.drawable.ic_list_icon;
            }
            findItem3.setIcon(gridIcon);
        }
        MenuItem findItem4 = menu.findItem(R.id.menu_preview_search);
        if (findItem4 != null) {
            findItem4.setVisible((this.document == null || gridDisplayed != 0 || this.searchView.isDisplayed()) ? false : true);
        }
        // The feature flag is read again each time the menu is prepared.
        boolean annotationSwitchEnabled = ServiceLocator.getLegacyCurrentUserPrefsManager().get(GeneralFlag.PDFAnnotationVisibilitySwitchEnabled.INSTANCE).booleanValue();
        MenuItem findItem5 = menu.findItem(R.id.menu_preview_annotation);
        if (findItem5 != null) {
            // The annotation item needs a loaded document, a PDF file type and the feature flag.
            // Its icon follows the annotationsShown argument rather than the stored field.
            if (this.document != null && this.attributes.isPdf() && annotationSwitchEnabled) {
                annotationItemVisible = true;
            }
            findItem5.setVisible(annotationItemVisible);
            setAnnotationTogglerIcon(findItem5, annotationsShown);
        }
    }

    @Override
    public void onPrepareTextSelectionPopupToolbar(PdfTextSelectionPopupToolbar popupToolbar) {
        // Keeps this toolbar so onItemClicked and dismissPopupToolbar can reach its controller. It
        // also registers this object so search taps come back here.
        List<PopupToolbarMenuItem> menuItems = popupToolbar.getMenuItems();
        this.popupToolbar = popupToolbar;
        popupToolbar.setOnPopupToolbarItemClickedListener(this);
        this.popupToolbar.setMenuItems(removeUnnecessaryMenuItems(menuItems));
    }

    /**
     * Must run before a document loads, because onDocumentLoaded uses searchView, grid and the
     * stored factory.
     */
    public void onViewCreated(View view, GridPageState gridPageState, PdfViewFactory pdfViewFactory) {
        this.previewAttributes = gridPageState;
        Context context = view.getContext();
        this.searchView = pdfViewFactory.search(context);
        PdfThumbnailGrid grid = pdfViewFactory.grid(context);
        this.grid = grid;
        setupGridView(grid);
        this.pdfHelperFactory = pdfViewFactory;
    }

    public void setupAnnotationVisibility(boolean showingAnnotations, Function0<Boolean> annotationVisibilityChanged) {
        this.showingAnnotations = showingAnnotations;
        this.annotationVisibilityChanged = annotationVisibilityChanged;
    }

    /**
     * Each call adds one new document listener to the fragment.
     */
    public void setupPreviewFragment(PdfFragment pdfFragment, LoadListener loadListener) {
        this.pspdfFragment = pdfFragment;
        pdfFragment.addDocumentListener(new PdfDocumentListener(loadListener));
        this.pspdfFragment.setOnPreparePopupToolbarListener(this);
    }

    /**
     * Responds to load, failure, page changes, page taps and annotation creation mode, all for the
     * outer delegate.
     */
    public final class PdfDocumentListener extends EmptyDocumentListener implements AnnotationManager.OnAnnotationCreationModeChangeListener {
        private final LoadListener callback;
        /**
         * Down time of the last tap that toggled full-screen mode. It starts at 0.
         */
        private long motionEventTimestamp = 0;

        public PdfDocumentListener(LoadListener loadListener) {
            this.callback = loadListener;
        }

        /**
         * Removes any earlier visibility listeners before adding the action-bar one. It also
         * registers a highlighter as a drawable provider so that search results are drawn on the
         * pages.
         */
        private void configureSearch(PdfSearchViewInline pdfSearchViewInline, PdfFragment pdfFragment, Activity activity, PdfViewFactory pdfViewFactory) {
            pdfSearchViewInline.clearOnVisibilityChangedListeners();
            pdfSearchViewInline.addOnVisibilityChangedListener(pdfViewFactory.searchOnVisibilityChangedListener(activity, pdfSearchViewInline));
            SearchResultHighlighter searchHighlighter = new SearchResultHighlighter(pdfSearchViewInline.getContext());
            pdfFragment.addDrawableProvider(searchHighlighter);
            pdfSearchViewInline.setSearchViewListener(pdfViewFactory.searchResultListener(searchHighlighter, pdfFragment));
        }

        /**
         * Resolves the linked file against the parent directory of the current file's path. The
         * navigator gets showPermissionForPath to call if access is needed. Returns false when
         * there is no path or the fragment is detached.
         */
        private boolean resolveLinkAction(GoToRemoteAction goToRemoteAction) {
            String pdfPath = goToRemoteAction.getPdfPath();
            if (pdfPath != null && PdfPreviewDelegate.this.fragment.getActivity() != null) {
                String parentPath = FileNameUtilsKt.getParentPath(PdfPreviewDelegate.this.currentFilePath);
                providePreviewNavigator().navigate(PdfPreviewDelegate.this.fragment.getActivity(), parentPath, pdfPath, this::showPermissionForPath);
                return true;
            }
            return false;
        }

        private void setPageIndicator(int page, int pageCount) {
            PdfPreviewDelegate.this.getDocumentPageIndicator().setDocumentPage(page, pageCount);
        }

        /**
         * Posts to the UI thread and skips the update when the activity is gone or finishing.
         */
        private void showDocumentPageToast(final int page, final int pageCount) {
            Activity activity = PdfPreviewDelegate.this.fragment.getActivity();
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(() -> setPageIndicator(page, pageCount));
            }
        }

        /**
         * Only an ImagePagerViewController activity gets its PDF menu toggled. The menu is then
         * re-prepared with the stored annotation state.
         */
        private void togglePdfMenu() {
            FragmentActivity activity = PdfPreviewDelegate.this.pspdfFragment.getActivity();
            if (activity instanceof ImagePagerViewController) {
                ImagePagerViewController imagePagerViewController = (ImagePagerViewController) activity;
                imagePagerViewController.togglePdfMenu();
                PdfPreviewDelegate.this.onPrepareOptionsMenu(imagePagerViewController.getMenu(), PdfPreviewDelegate.this.showingAnnotations);
            }
        }

        /**
         * Updates the indicator only once an indicator, a fragment and a document are all present.
         */
        private void trySettingDocumentPageIndicator() {
            if (PdfPreviewDelegate.this.getDocumentPageIndicator() != null && PdfPreviewDelegate.this.pspdfFragment != null && PdfPreviewDelegate.this.document != null) {
                showDocumentPageToast(PdfPreviewDelegate.this.pspdfFragment.getPageIndex(), PdfPreviewDelegate.this.document.getPageCount());
            }
        }

        /**
         * Returns Unit because it is passed to the navigator as a Kotlin function.
         */
        private Unit showPermissionForPath(String path) {
            PermissionDialogsKt.showPermissionDialog(PdfPreviewDelegate.this.fragment, path);
            return Unit.INSTANCE;
        }

        @Override
        public void onChangeAnnotationCreationMode(AnnotationCreationController annotationCreationController) {
        }

        /**
         * Entering annotation creation is forwarded to the activity and switches to full-screen
         * mode. Exiting does the reverse.
         */
        @Override
        public void onEnterAnnotationCreationMode(AnnotationCreationController annotationCreationController) {
            ((PdfAnnotationListener) PdfPreviewDelegate.this.fragment.getActivity()).onEnterAnnotationCreationMode(annotationCreationController);
            PdfPreviewDelegate.this.toggler.setFullScreen(true);
        }

        @Override
        public void onExitAnnotationCreationMode(AnnotationCreationController annotationCreationController) {
            ((PdfAnnotationListener) PdfPreviewDelegate.this.fragment.getActivity()).onExitAnnotationCreationMode(annotationCreationController);
            PdfPreviewDelegate.this.toggler.setFullScreen(false);
        }

        @Override
        public boolean onDocumentSave(PdfDocument pdfDocument, DocumentSaveOptions documentSaveOptions) {
            return false;
        }

        @Override
        public void onDocumentLoadFailed(Throwable throwable) {
            // Logs the failure with the file type before showing the error view in the preview
            // holder.
            new ErrorEventLogger().logFilePreviewThrowableError(throwable, PdfPreviewDelegate.this.attributes);
            PreviewErrorView.showError(PdfPreviewDelegate.this.fragment.getActivity(), PdfPreviewDelegate.this.getDownloadingPreviewView());
        }

        @Override
        public void onDocumentLoaded(PdfDocument pdfDocument) {
            super.onDocumentLoaded(pdfDocument);
            Activity activity = PdfPreviewDelegate.this.fragment.getActivity();
            // A detached fragment skips all setup, including callback.loaded().
            if (activity == null) {
                return;
            }
            if (activity instanceof PdfAnnotationListener) {
                ((PdfAnnotationListener) activity).shouldMoveContent(pdfDocument.getPageCount() > 1);
            }
            // Stored before trySettingDocumentPageIndicator, which needs the document.
            PdfPreviewDelegate.this.document = pdfDocument;
            trySettingDocumentPageIndicator();
            // Search and grid both take the document together with the fragment's configuration.
            PdfPreviewDelegate.this.searchView.setDocument(pdfDocument, PdfPreviewDelegate.this.pspdfFragment.getConfiguration());
            configureSearch(PdfPreviewDelegate.this.searchView, PdfPreviewDelegate.this.pspdfFragment, activity, PdfPreviewDelegate.this.pdfHelperFactory);
            PdfPreviewDelegate.this.grid.setDocument(pdfDocument, PdfPreviewDelegate.this.pspdfFragment.getConfiguration());
            if (activity.getCurrentFocus() != null) {
                activity.getCurrentFocus().clearFocus();
            }
            // Annotation creation events are listened to only after a successful load.
            PdfPreviewDelegate.this.pspdfFragment.addOnAnnotationCreationModeChangeListener(this);
            togglePdfMenu();
            // Only a saved VISIBLE state shows the grid. INVISIBLE or GONE goes through the hide
            // path at the saved page.
            if (PdfPreviewDelegate.this.previewAttributes != null) {
                PdfPreviewDelegate pdfPreviewDelegate = PdfPreviewDelegate.this;
                boolean gridVisible = true;
                if (pdfPreviewDelegate.previewAttributes.getGridVisibility() != View.VISIBLE) {
                    gridVisible = false;
                }
                pdfPreviewDelegate.setGridVisibility(gridVisible, PdfPreviewDelegate.this.previewAttributes.getPage());
            }
            PdfPreviewDelegate.this.pspdfFragment.setOverlaidAnnotationTypes(PdfAnnotationSets.provideAllowedAnnotations());
            // The load callback runs last, after the view setup is complete.
            this.callback.loaded();
        }

        @Override
        public void onPageChanged(PdfDocument pdfDocument, int page) {
            showDocumentPageToast(page, pdfDocument.getPageCount());
        }

        @Override
        public boolean onPageClick(PdfDocument pdfDocument, int page, MotionEvent motionEvent, PointF pointF, Annotation annotation) {
            // Only link annotations with a GoToRemoteAction are handled here. Notes and other
            // links return false so the library handles them. Taps anywhere else toggle
            // full-screen mode.
            if (annotation != null && (AnnotationType.LINK == annotation.getType() || AnnotationType.NOTE == annotation.getType())) {
                Action action = null;
                if (AnnotationType.LINK == annotation.getType()) {
                    action = ((LinkAnnotation) annotation).getAction();
                }
                if (action instanceof GoToRemoteAction) {
                    return resolveLinkAction((GoToRemoteAction) action);
                }
                return false;
            } else {
                // Handle each touch only once, even if the click is reported again
                long downTime = motionEvent.getDownTime();
                // The same down time means the same touch is being reported again, so it is left
                // unhandled.
                if (this.motionEventTimestamp == downTime) {
                    return false;
                }
                this.motionEventTimestamp = downTime;
                if (PdfPreviewDelegate.this.toggler != null) {
                    PdfPreviewDelegate.this.toggler.toggle();
                }
                // Returns true to consume the tap even when no toggler is set.
                return true;
            }
        }

        /**
         * The navigator is looked up in Koin on every call.
         */
        private PreviewNavigator providePreviewNavigator() {
            return (PreviewNavigator) KoinJavaComponent.get(PreviewNavigator.class);
        }
    }
}
