/*
 * Callback for a long press on a document page, given the page index, touch event, point and
 * annotation, returning a boolean.
 */
package pdf.ui;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.pspdfkit.document.PdfDocument;

public interface DocumentLongPressListener {
    boolean onDocumentLongPress(PdfDocument pdfDocument, int pageIndex, MotionEvent motionEvent, PointF pointF, com.pspdfkit.annotations.c_2 annotation);
}
