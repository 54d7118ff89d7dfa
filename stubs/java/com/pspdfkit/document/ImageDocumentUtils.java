// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.document;

import android.content.Context;
import com.pspdfkit.configuration.activity.PdfActivityConfiguration;

public final class ImageDocumentUtils {
    private ImageDocumentUtils() {
    }

    public static PdfActivityConfiguration getDefaultImageDocumentActivityConfiguration(Context context) {
        return new PdfActivityConfiguration.Builder(context).disableDocumentEditor().disableSearch().disablePrinting().build();
    }
}
