/*
 * Adds two callbacks to DocumentListener: one for setting the activity title, one for interface
 * visibility changes.
 */
package pdf.ui;

import activity.config.ActivityConfiguration;

import com.pspdfkit.document.PdfDocument;

public interface ExtendedDocumentListener extends DocumentListener {
    void onSetActivityTitle(ActivityConfiguration activityConfiguration, PdfDocument pdfDocument);

    void onUserInterfaceVisibilityChanged(boolean visible);
}
