// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.ui;

import android.content.Context;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationProvider;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.document.PdfDocumentLoader;
import com.pspdfkit.forms.FormElement;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.listeners.DocumentListener;
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;
import com.pspdfkit.ui.special_mode.manager.AnnotationManager;
import com.pspdfkit.ui.special_mode.manager.FormManager;
import com.pspdfkit.ui.drawable.PdfDrawableProvider;
import com.pspdfkit.ui.toolbar.popup.OnPreparePopupToolbarListener;
import com.pspdfkit.undo.UndoManager;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Opens the document (PdfDocumentLoader) off the main thread and tells its listeners; it draws no
// pages. It keeps the page, the selection, the active tool and the listeners.
public class PdfFragment extends Fragment implements AnnotationManager, FormManager {
    private static final String ARG_URI = "PdfFragment.uri";
    private static final String ARG_CONFIGURATION = "PdfFragment.configuration";
    private static final String ARG_PASSWORD = "PdfFragment.password";
    private final List<PdfDrawableProvider> drawableProviders = new CopyOnWriteArrayList<>();
    private final PdfPasswordView passwordView = new PdfPasswordView();
    private OnPreparePopupToolbarListener preparePopupToolbarListener;
    private final List<DocumentListener> documentListeners = new CopyOnWriteArrayList<>();
    private final List<OnAnnotationSelectedListener> annotationSelectedListeners = new CopyOnWriteArrayList<>();
    private final List<OnAnnotationDeselectedListener> annotationDeselectedListeners = new CopyOnWriteArrayList<>();
    private final List<AnnotationProvider.OnAnnotationUpdatedListener> annotationUpdatedListeners = new CopyOnWriteArrayList<>();
    private final List<OnFormElementSelectedListener> formElementSelectedListeners = new CopyOnWriteArrayList<>();
    private final List<OnFormElementClickedListener> formElementClickedListeners = new CopyOnWriteArrayList<>();
    private final List<OnFormElementUpdatedListener> formElementUpdatedListeners = new CopyOnWriteArrayList<>();
    private final List<OnAnnotationCreationModeChangeListener> creationModeListeners = new CopyOnWriteArrayList<>();
    private final AnnotationCreationController creationController = () -> getActiveAnnotationTool();
    private final List<OnFormElementDeselectedListener> formElementDeselectedListeners = new CopyOnWriteArrayList<>();
    private final List<OnFormElementEditingModeChangeListener> formEditingModeListeners = new CopyOnWriteArrayList<>();
    private final List<Annotation> selectedAnnotations = new ArrayList<>();
    private final AnnotationProvider.OnAnnotationUpdatedListener forwarder = new AnnotationProvider.OnAnnotationUpdatedListener() {
        @Override
        public void onAnnotationCreated(Annotation annotation) {
            for (AnnotationProvider.OnAnnotationUpdatedListener l : annotationUpdatedListeners) l.onAnnotationCreated(annotation);
        }

        @Override
        public void onAnnotationUpdated(Annotation annotation) {
            for (AnnotationProvider.OnAnnotationUpdatedListener l : annotationUpdatedListeners) l.onAnnotationUpdated(annotation);
        }

        @Override
        public void onAnnotationRemoved(Annotation annotation) {
            for (AnnotationProvider.OnAnnotationUpdatedListener l : annotationUpdatedListeners) l.onAnnotationRemoved(annotation);
        }

        @Override
        public void onAnnotationZOrderChanged(int pageIndex, List<Annotation> oldOrder, List<Annotation> newOrder) {
            for (AnnotationProvider.OnAnnotationUpdatedListener l : annotationUpdatedListeners) l.onAnnotationZOrderChanged(pageIndex, oldOrder, newOrder);
        }
    };
    private PdfDocument document;
    private int pageIndex;
    private FormElement selectedFormElement;
    private AnnotationTool activeAnnotationTool;
    private AnnotationToolVariant activeAnnotationToolVariant;
    private EnumSet<AnnotationType> overlaidAnnotationTypes = EnumSet.noneOf(AnnotationType.class);

    public static PdfFragment newInstance(Uri documentUri, PdfConfiguration configuration) {
        PdfFragment fragment = new PdfFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_URI, documentUri);
        args.putParcelable(ARG_CONFIGURATION, configuration);
        fragment.setArguments(args);
        return fragment;
    }

    public static PdfFragment newInstance(Uri documentUri, String password, PdfConfiguration configuration) {
        PdfFragment fragment = newInstance(documentUri, configuration);
        fragment.getArguments().putString(ARG_PASSWORD, password);
        return fragment;
    }

    /** The password entry; it holds the password the fragment was created with. */
    public PdfPasswordView getPasswordView() {
        passwordView.setPassword(getArguments() != null ? getArguments().getString(ARG_PASSWORD) : null);
        return passwordView;
    }

    /**
     * The listener is stored but never called in this stub. The library calls it before it shows a
     * popup toolbar.
     */
    public void setOnPreparePopupToolbarListener(OnPreparePopupToolbarListener listener) {
        preparePopupToolbarListener = listener;
    }

    /**
     * Providers are kept but never drawn in this stub. The library draws their drawables over the
     * pages.
     */
    public void addDrawableProvider(PdfDrawableProvider provider) {
        drawableProviders.add(provider);
    }

    public void removeDrawableProvider(PdfDrawableProvider provider) {
        drawableProviders.remove(provider);
    }

    /** Shows the page of rect; the stand-in draws no pages, so only the page changes. */
    public void scrollTo(RectF rect, int pageIndex, long duration, boolean zoom) {
        setPageIndex(pageIndex);
    }

    public PdfConfiguration getConfiguration() {
        PdfConfiguration configuration = getArguments() != null ? getArguments().getParcelable(ARG_CONFIGURATION) : null;
        return configuration != null ? configuration : new PdfConfiguration.Builder().build();
    }

    public PdfDocument getDocument() {
        return document;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DocumentView view = new DocumentView(inflater.getContext());
        // No page is drawn: a tap on the document is a tap on the selected form element.
        view.setOnClickListener(v -> {
            if (selectedFormElement != null) clickFormElement(selectedFormElement);
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (document != null) return;
        Uri uri = getArguments() != null ? getArguments().getParcelable(ARG_URI) : null;
        Context context = requireContext().getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                // The document is opened from the uri alone. This stub does not pass ARG_PASSWORD
                // to the loader, whereas the library's fragment opens the document with the
                // password it was created with.
                PdfDocument loaded = PdfDocumentLoader.openDocument(context, uri);
                main.post(() -> onLoaded(loaded));
            } catch (Exception e) {
                main.post(() -> {
                    for (DocumentListener l : documentListeners) l.onDocumentLoadFailed(e);
                });
            }
        }, "PdfFragment-load").start();
    }

    private void onLoaded(PdfDocument loaded) {
        document = loaded;
        loaded.getAnnotationProvider().addOnAnnotationUpdatedListener(forwarder);
        for (DocumentListener l : documentListeners) l.onDocumentLoaded(loaded);
    }

    public void addDocumentListener(DocumentListener listener) {
        documentListeners.add(listener);
    }

    public void removeDocumentListener(DocumentListener listener) {
        documentListeners.remove(listener);
    }

    public void addOnAnnotationUpdatedListener(AnnotationProvider.OnAnnotationUpdatedListener listener) {
        annotationUpdatedListeners.add(listener);
    }

    public void removeOnAnnotationUpdatedListener(AnnotationProvider.OnAnnotationUpdatedListener listener) {
        annotationUpdatedListeners.remove(listener);
    }

    @Override
    public void addOnAnnotationSelectedListener(OnAnnotationSelectedListener listener) {
        annotationSelectedListeners.add(listener);
    }

    @Override
    public void removeOnAnnotationSelectedListener(OnAnnotationSelectedListener listener) {
        annotationSelectedListeners.remove(listener);
    }

    @Override
    public void addOnAnnotationDeselectedListener(OnAnnotationDeselectedListener listener) {
        annotationDeselectedListeners.add(listener);
    }

    @Override
    public void removeOnAnnotationDeselectedListener(OnAnnotationDeselectedListener listener) {
        annotationDeselectedListeners.remove(listener);
    }

    @Override
    public void addOnFormElementSelectedListener(OnFormElementSelectedListener listener) {
        formElementSelectedListeners.add(listener);
    }

    @Override
    public void removeOnFormElementSelectedListener(OnFormElementSelectedListener listener) {
        formElementSelectedListeners.remove(listener);
    }

    @Override
    public void addOnFormElementClickedListener(OnFormElementClickedListener listener) {
        formElementClickedListeners.add(listener);
    }

    @Override
    public void removeOnFormElementClickedListener(OnFormElementClickedListener listener) {
        formElementClickedListeners.remove(listener);
    }

    @Override
    public void addOnFormElementDeselectedListener(OnFormElementDeselectedListener listener) {
        formElementDeselectedListeners.add(listener);
    }

    @Override
    public void removeOnFormElementDeselectedListener(OnFormElementDeselectedListener listener) {
        formElementDeselectedListeners.remove(listener);
    }

    @Override
    public void addOnFormElementUpdatedListener(OnFormElementUpdatedListener listener) {
        formElementUpdatedListeners.add(listener);
    }

    @Override
    public void removeOnFormElementUpdatedListener(OnFormElementUpdatedListener listener) {
        formElementUpdatedListeners.remove(listener);
    }

    @Override
    public void addOnFormElementEditingModeChangeListener(OnFormElementEditingModeChangeListener listener) {
        formEditingModeListeners.add(listener);
    }

    @Override
    public void removeOnFormElementEditingModeChangeListener(OnFormElementEditingModeChangeListener listener) {
        formEditingModeListeners.remove(listener);
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        setPageIndex(pageIndex, false);
    }

    /**
     * animated is ignored in this stub. The library animates the scroll to the page when it is
     * true.
     */
    public void setPageIndex(int pageIndex, boolean animated) {
        this.pageIndex = pageIndex;
        if (document != null) for (DocumentListener l : documentListeners) l.onPageChanged(document, pageIndex);
    }

    public void beginNavigation() {
    }

    public void endNavigation() {
    }

    public List<Annotation> getSelectedAnnotations() {
        return new ArrayList<>(selectedAnnotations);
    }

    public void setSelectedAnnotation(Annotation annotation) {
        for (Annotation old : getSelectedAnnotations()) {
            selectedAnnotations.remove(old);
            for (OnAnnotationDeselectedListener l : annotationDeselectedListeners) l.onAnnotationDeselected(old, true);
        }
        selectedAnnotations.add(annotation);
        for (OnAnnotationSelectedListener l : annotationSelectedListeners) l.onAnnotationSelected(annotation, false);
    }

    public FormElement getSelectedFormElement() {
        return selectedFormElement;
    }

    /** What a tap on a form element does (the document view's touch handling): asks the click listeners, then selects it. */
    private void clickFormElement(FormElement formElement) {
        for (OnFormElementClickedListener l : formElementClickedListeners) {
            if (!l.isFormElementClickable(formElement) || l.onFormElementClicked(formElement)) return;
        }
        setSelectedFormElement(formElement);
    }

    /** Selects the element as the app asks (no click); selecting the selected one again changes nothing. */
    public void setSelectedFormElement(FormElement formElement) {
        if (formElement == selectedFormElement) return;
        for (OnFormElementSelectedListener l : formElementSelectedListeners) {
            if (!l.onPrepareFormElementSelection(formElement)) return;
        }
        FormElement previous = selectedFormElement;
        selectedFormElement = formElement;
        if (previous != null && previous != formElement) {
            for (OnFormElementDeselectedListener l : formElementDeselectedListeners) l.onFormElementDeselected(previous, true);
        }
        for (OnFormElementSelectedListener l : formElementSelectedListeners) l.onFormElementSelected(formElement);
    }

    /** Tells the listeners that the app changed a form element's value. */
    public void notifyFormElementUpdated(FormElement formElement) {
        for (OnFormElementUpdatedListener l : formElementUpdatedListeners) l.onFormElementUpdated(formElement);
    }

    public AnnotationTool getActiveAnnotationTool() {
        return activeAnnotationTool;
    }

    public AnnotationToolVariant getActiveAnnotationToolVariant() {
        return activeAnnotationToolVariant;
    }

    public void enterAnnotationCreationMode() {
        enterAnnotationCreationMode(AnnotationTool.NONE);
    }

    public void enterAnnotationCreationMode(AnnotationTool tool) {
        boolean entering = activeAnnotationTool == null;
        activeAnnotationTool = tool;
        for (OnAnnotationCreationModeChangeListener l : creationModeListeners) {
            if (entering) l.onEnterAnnotationCreationMode(creationController);
            else l.onChangeAnnotationCreationMode(creationController);
        }
    }

    @Override
    public void addOnAnnotationCreationModeChangeListener(OnAnnotationCreationModeChangeListener listener) {
        creationModeListeners.add(listener);
    }

    @Override
    public void removeOnAnnotationCreationModeChangeListener(OnAnnotationCreationModeChangeListener listener) {
        creationModeListeners.remove(listener);
    }

    public void enterAnnotationEditingMode(Annotation annotation) {
        setSelectedAnnotation(annotation);
    }

    public void exitCurrentlyActiveMode() {
        if (activeAnnotationTool != null) {
            for (OnAnnotationCreationModeChangeListener l : creationModeListeners) l.onExitAnnotationCreationMode(creationController);
        }
        activeAnnotationTool = null;
        activeAnnotationToolVariant = null;
        for (Annotation old : getSelectedAnnotations()) {
            selectedAnnotations.remove(old);
            for (OnAnnotationDeselectedListener l : annotationDeselectedListeners) l.onAnnotationDeselected(old, false);
        }
        if (selectedFormElement != null) {
            selectedFormElement = null;
            for (OnFormElementEditingModeChangeListener l : formEditingModeListeners) l.onExitFormElementEditingMode(() -> null);
        }
    }

    public EnumSet<AnnotationType> getOverlaidAnnotationTypes() {
        return overlaidAnnotationTypes;
    }

    /**
     * The types are only stored in this stub. The library renders annotations of these types as
     * views above the page.
     */
    public void setOverlaidAnnotationTypes(EnumSet<AnnotationType> types) {
        overlaidAnnotationTypes = EnumSet.copyOf(types);
    }

    /** Annotation changes are not recorded for undo here. */
    public UndoManager getUndoManager() {
        return new UndoManager() {
            @Override
            public boolean canUndo() {
                return false;
            }

            @Override
            public boolean canRedo() {
                return false;
            }
        };
    }

    public void notifyLayoutChanged() {
        if (getView() != null) getView().requestLayout();
    }
}
