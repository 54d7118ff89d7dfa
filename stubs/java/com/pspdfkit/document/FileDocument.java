// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.document;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationProvider;
import com.pspdfkit.annotations.InkAnnotation;
import com.pspdfkit.annotations.StampAnnotation;
import com.pspdfkit.annotations.WidgetAnnotation;
import com.pspdfkit.forms.ChoiceFormElement;
import com.pspdfkit.forms.ComboBoxFormConfiguration;
import com.pspdfkit.forms.FormElement;
import com.pspdfkit.forms.FormElementConfiguration;
import com.pspdfkit.forms.FormField;
import com.pspdfkit.forms.FormListeners;
import com.pspdfkit.forms.FormProvider;
import com.pspdfkit.forms.SignatureFormElement;
import com.pspdfkit.forms.TextFormConfiguration;
import com.pspdfkit.forms.TextFormElement;
import com.pspdfkit.forms.TextFormField;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget;
import com.tom_roush.pdfbox.pdmodel.interactive.form.PDAcroForm;
import com.tom_roush.pdfbox.pdmodel.interactive.form.PDField;
import com.tom_roush.pdfbox.pdmodel.interactive.form.PDSignatureField;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

// A PDF file read with pdfbox-android: its pages and signature fields; annotations are kept in
// memory and drawn onto the pages as images when saved.
final class FileDocument implements PdfDocument, AnnotationProvider, FormProvider {
    private final Context context;
    private final Uri uri;
    private final int pageCount;
    private final Map<String, FormField> formFields = new LinkedHashMap<>();
    private final List<Annotation> annotations = new ArrayList<>();
    private final List<OnAnnotationUpdatedListener> listeners = new CopyOnWriteArrayList<>();
    private final List<FormListeners.OnTextFormFieldUpdatedListener> textListeners = new CopyOnWriteArrayList<>();

    /**
     * Only signature fields with a widget get a form element here. Every other field read from the
     * file is a FormField with a null element, so getFormElements leaves it out, whereas the
     * library gives each loaded field its form elements.
     */
    FileDocument(Context context, Uri uri) throws IOException {
        this.context = context.getApplicationContext();
        this.uri = uri;
        PDFBoxResourceLoader.init(this.context);
        try (PDDocument document = load()) {
            pageCount = document.getNumberOfPages();
            PDAcroForm form = document.getDocumentCatalog().getAcroForm();
            if (form != null) {
                for (PDField field : form.getFieldTree()) {
                    FormField formField = new FormField(field.getFullyQualifiedName());
                    formFields.put(formField.getFullyQualifiedName(), formField);
                    if (field instanceof PDSignatureField && !field.getWidgets().isEmpty()) {
                        PDAnnotationWidget widget = field.getWidgets().get(0);
                        PDRectangle r = widget.getRectangle();
                        int page = widget.getPage() != null ? document.getPages().indexOf(widget.getPage()) : 0;
                        RectF box = new RectF(r.getLowerLeftX(), r.getUpperRightY(), r.getUpperRightX(), r.getLowerLeftY());
                        new SignatureFormElement(formField, new WidgetAnnotation(Math.max(page, 0), box));
                    }
                }
            }
        }
    }

    private PDDocument load() throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return PDDocument.load(in);
        }
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public int getPageCount() {
        return pageCount;
    }

    @Override
    public AnnotationProvider getAnnotationProvider() {
        return this;
    }

    @Override
    public FormProvider getFormProvider() {
        return this;
    }

    /**
     * Each annotation other than a widget is rendered to a bitmap at twice its box size and drawn
     * into the page content. The saved file therefore holds flattened images and no form field
     * values, unlike the library, which saves annotations as editable annotation objects and
     * stores field values.
     */
    @Override
    public Completable saveAsync(String path) {
        return Completable.fromAction(() -> {
            try (PDDocument document = load()) {
                for (Annotation annotation : getAllAnnotations()) {
                    if (annotation instanceof WidgetAnnotation) continue;
                    RectF box = annotation.getBoundingBox();
                    float w = Math.abs(box.width()), h = Math.abs(box.height());
                    if (w < 1 || h < 1) continue;
                    Bitmap bitmap = Bitmap.createBitmap((int) Math.ceil(w * 2), (int) Math.ceil(h * 2), Bitmap.Config.ARGB_8888);
                    annotation.renderToBitmap(bitmap);
                    PDPage page = document.getPage(annotation.getPageIndex());
                    PDImageXObject image = LosslessFactory.createFromImage(document, bitmap);
                    try (PDPageContentStream stream = new PDPageContentStream(document, page, PDPageContentStream.AppendMode.APPEND, true, true)) {
                        stream.drawImage(image, Math.min(box.left, box.right), Math.min(box.top, box.bottom), w, h);
                    }
                }
                document.save(new File(path));
            }
        }).subscribeOn(Schedulers.io());
    }

    private synchronized List<Annotation> getAllAnnotations() {
        return new ArrayList<>(annotations);
    }

    @Override
    public void addAnnotationToPage(Annotation annotation) {
        synchronized (this) {
            annotations.add(annotation);
        }
        if (annotation instanceof StampAnnotation || annotation instanceof InkAnnotation) {
            for (FormField field : formFields.values()) {
                if (field.getFormElement() instanceof SignatureFormElement && field.getFormElement().getAnnotation().getPageIndex() == annotation.getPageIndex()
                        && RectF.intersects(sorted(field.getFormElement().getAnnotation().getBoundingBox()), sorted(annotation.getBoundingBox()))) {
                    ((SignatureFormElement) field.getFormElement()).setOverlappingSignature(annotation);
                }
            }
        }
        for (OnAnnotationUpdatedListener l : listeners) l.onAnnotationCreated(annotation);
    }

    @Override
    public void removeAnnotationFromPage(Annotation annotation) {
        boolean removed;
        synchronized (this) {
            removed = annotations.remove(annotation);
        }
        for (FormField field : formFields.values()) {
            if (field.getFormElement() instanceof SignatureFormElement && ((SignatureFormElement) field.getFormElement()).getOverlappingSignature() == annotation) {
                ((SignatureFormElement) field.getFormElement()).setOverlappingSignature(null);
            }
        }
        if (removed) for (OnAnnotationUpdatedListener l : listeners) l.onAnnotationRemoved(annotation);
    }

    @Override
    public synchronized List<Annotation> getAnnotations(int pageIndex) {
        List<Annotation> result = new ArrayList<>();
        for (Annotation a : annotations) if (a.getPageIndex() == pageIndex) result.add(a);
        return result;
    }

    @Override
    public void addOnAnnotationUpdatedListener(OnAnnotationUpdatedListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeOnAnnotationUpdatedListener(OnAnnotationUpdatedListener listener) {
        listeners.remove(listener);
    }

    @Override
    public FormField getFormFieldWithFullyQualifiedName(String fullyQualifiedName) {
        return formFields.get(fullyQualifiedName);
    }

    @Override
    public List<FormField> getFormFields() {
        return new ArrayList<>(formFields.values());
    }

    @Override
    public List<FormElement> getFormElements() {
        List<FormElement> elements = new ArrayList<>();
        for (FormField field : formFields.values()) {
            if (field.getFormElement() != null) elements.add(field.getFormElement());
        }
        return elements;
    }

    @Override
    public FormElement addFormElementToPage(String fullyQualifiedName, FormElementConfiguration configuration) {
        if (formFields.containsKey(fullyQualifiedName)) {
            throw new IllegalStateException("Form field " + fullyQualifiedName + " already exists");
        }
        WidgetAnnotation widget = new WidgetAnnotation(configuration.getPageIndex(), configuration.getAnnotationRect());
        FormElement element;
        if (configuration instanceof TextFormConfiguration) {
            TextFormConfiguration text = (TextFormConfiguration) configuration;
            element = new TextFormElement(new TextFormField(fullyQualifiedName), widget, text.getText(), text.getMaxLength(), textListeners);
        } else if (configuration instanceof ComboBoxFormConfiguration) {
            element = new ChoiceFormElement(new FormField(fullyQualifiedName), widget, ((ComboBoxFormConfiguration) configuration).getFormOptions());
        } else {
            element = new SignatureFormElement(new FormField(fullyQualifiedName), widget);
        }
        formFields.put(fullyQualifiedName, element.getFormField());
        return element;
    }

    @Override
    public void addOnTextFormFieldUpdatedListener(FormListeners.OnTextFormFieldUpdatedListener listener) {
        textListeners.add(listener);
    }

    @Override
    public void removeOnTextFormFieldUpdatedListener(FormListeners.OnTextFormFieldUpdatedListener listener) {
        textListeners.remove(listener);
    }

    private static RectF sorted(RectF r) {
        RectF s = new RectF(r);
        s.sort();
        return s;
    }
}
