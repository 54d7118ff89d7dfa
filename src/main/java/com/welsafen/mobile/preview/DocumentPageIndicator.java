/*
 * Shows a document page counter as a default toast, formatted from an app string resource.
 */
package com.welsafen.mobile.preview;

import android.content.Context;

import com.welsafen.mobile.R;

public final class DocumentPageIndicator {

    private final Context context;
    private final ToastHelper toastController;

    public DocumentPageIndicator(Context context, ToastHelper toastController) {
        this.context = context;
        this.toastController = toastController;
    }

    /**
     * currentPage is zero-based and is shown one-based; for example (0, 12) formats page 1 of 12.
     */
    public void setDocumentPage(int currentPage, int pageCount) {
        toastController.showDefault(
                context.getString(R.string.pdf_page_indicator, currentPage + 1, pageCount)
        );
    }

    /**
     * Lets a host object expose its indicator without its caller knowing the concrete host type.
     */
    public interface DocumentPageIndicatorProvider {

        DocumentPageIndicator getDocumentPageIndicator();

    }

}
