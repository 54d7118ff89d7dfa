// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.ui.outline.BookmarkViewAdapter;

/**
 * This stub only stores its settings and shows an empty frame, unlike PSPDFKit, whose outline view
 * lists the document's outline, bookmarks and annotations.
 */
public class PdfOutlineView extends FrameLayout {
    private BookmarkViewAdapter bookmarkAdapter;
    private OnAnnotationTapListener onAnnotationTapListener;
    private boolean documentInfoViewEnabled = true;

    public PdfOutlineView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public PdfOutlineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public boolean isDisplayed() {
        return getVisibility() == VISIBLE;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void setBookmarkAdapter(BookmarkViewAdapter adapter) {
        bookmarkAdapter = adapter;
    }

    public BookmarkViewAdapter getBookmarkAdapter() {
        return bookmarkAdapter;
    }

    public void setOnAnnotationTapListener(OnAnnotationTapListener listener) {
        onAnnotationTapListener = listener;
    }

    public OnAnnotationTapListener getOnAnnotationTapListener() {
        return onAnnotationTapListener;
    }

    public void setDocumentInfoViewEnabled(boolean enabled) {
        documentInfoViewEnabled = enabled;
    }

    public boolean isDocumentInfoViewEnabled() {
        return documentInfoViewEnabled;
    }

    public interface OnAnnotationTapListener {
        void onAnnotationTap(PdfOutlineView view, Annotation annotation);
    }
}
