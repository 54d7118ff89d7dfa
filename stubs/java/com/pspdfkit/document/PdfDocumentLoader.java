// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.document;

import android.content.Context;
import android.net.Uri;
import java.io.IOException;

public final class PdfDocumentLoader {
    private PdfDocumentLoader() {
    }

    public static PdfDocument openDocument(Context context, Uri uri) throws IOException {
        return new FileDocument(context, uri);
    }
}
