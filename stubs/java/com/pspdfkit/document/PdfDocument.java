// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.document;

import android.net.Uri;
import com.pspdfkit.annotations.AnnotationProvider;
import com.pspdfkit.forms.FormProvider;
import io.reactivex.rxjava3.core.Completable;

public interface PdfDocument {
    Uri getUri();

    int getPageCount();

    AnnotationProvider getAnnotationProvider();

    FormProvider getFormProvider();

    /** Writes the document with its annotations to path. */
    Completable saveAsync(String path);
}
