/*
 * Defers one of several calls until get() runs. The constructors store up to three arguments as
 * plain Objects, and kind chooses which static helper receives them. Kinds 0 to 5 call search,
 * sharing and saving helpers, and any other kind renders an image.
 */
package com.pspdfkit.document.search;

import android.content.Context;
import android.net.Uri;

import com.pspdfkit.annotations.EmbeddedFile;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.document.providers.DocumentDataProvider;
import com.pspdfkit.document.sharing.ShareAction;
import com.pspdfkit.document.sharing.ShareFileHelper;
import com.pspdfkit.document.sharing.UriShareHelper;
import com.pspdfkit.internal.DocumentSaver;
import com.pspdfkit.internal.ImageRenderer;
import com.pspdfkit.utils.Size;

import functions.Supplier;

import imaging.ImageRequest;

public final class SearchResultFactory implements Supplier {

    // Selects which call get() makes.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public SearchResultFactory(Object first, int kind, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Takes the String and the Context in a different order from the general constructor but
     * stores them in the same fields, so get() reads them the same way; for example, ("name",
     * context, file, 2) becomes prepareEmbeddedFile("name", context, file).
     */
    public SearchResultFactory(String second, Context first, Object third, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // The casts happen here, not at construction, so a mismatch between kind and the stored
        // types surfaces only when get() is called, as a ClassCastException.
        switch (kind) {
            case 0:
                return AutouploadItemViewModel.performSearch((AutouploadItemViewModel) first, (String) second, (CreateLinkFileViewModel) third);
            case 1:
                return UriShareHelper.shareUri((Context) first, (Uri) second, (ShareAction) third);
            case 2:
                return ShareFileHelper.prepareEmbeddedFile((String) second, (Context) first, (EmbeddedFile) third);
            case 3:
                return ShareFileHelper.prepareDocument((Context) first, (String) second, (PdfDocument) third);
            case 4:
                return ShareFileHelper.prepareDataProvider((String) second, (Context) first, (DocumentDataProvider) third);
            case 5:
                return DocumentSaver.saveToUri((DocumentSaver) first, (Uri) second, (PdfDocument) third);
            default:
                return ImageRenderer.renderSized((ImageRequest) first, (ImageRenderer) second, (Size) third);
        }
    }
}
