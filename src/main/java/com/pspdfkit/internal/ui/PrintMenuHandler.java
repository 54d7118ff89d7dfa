/*
 * Adapter that acts both as a print options provider and as a toolbar menu click listener,
 * forwarding each call to a static ContentEditingToolbar helper.
 */
package com.pspdfkit.internal.ui;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.document.printing.PrintOptions;
import com.pspdfkit.document.printing.PrintOptionsProvider;

public final class PrintMenuHandler implements PrintOptionsProvider, Toolbar.OnMenuItemClickListener {
    /**
     * The role decides the target's required type: createPrintOptions casts it to PrintOptions and
     * onMenuItemClick casts it to ContentEditingToolbar, so one instance fits only one role.
     */
    public final Object target;

    public PrintMenuHandler(Object target) {
        this.target = target;
    }

    @Override
    public final PrintOptions createPrintOptions(PdfDocument pdfDocument, int currentPage) {
        return ContentEditingToolbar.buildPrintOptions((PrintOptions) this.target, pdfDocument, currentPage);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        return ContentEditingToolbar.handleMenuItemClick((ContentEditingToolbar) this.target, menuItem);
    }
}
