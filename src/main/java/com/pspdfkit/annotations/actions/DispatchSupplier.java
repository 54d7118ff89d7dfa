/*
 * Defers one of six calls until get is invoked, choosing the call by the stored kind and casting
 * the stored target and argument to its parameter types. The caller must pair each kind with
 * objects of the matching types, because a mismatch only shows up at get as a ClassCastException.
 */
package com.pspdfkit.annotations.actions;

import android.content.Context;

import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.document.sharing.SharingFileHelper;
import com.pspdfkit.document.sharing.SharingListHelper;

import java.io.File;
import java.util.List;

import sharing.SharingData;

/** Supplier that runs one of several deferred calls, selected by {@code kind}, on {@code target} and {@code argument}. */
public final class DispatchSupplier implements fq.r_2 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchSupplier(int kind, Object target, Object arg)
    {
        this.kind = kind;
        this.target = target;
        this.argument = arg;
    }

    public final Object get() {
        int kind = this.kind;
        Object arg = this.argument;
        Object pdfExposed = this.target;
        // Kinds 0 to 4 each select one call; any other value, such as 5 or -1, runs the file-based
        // sharing preparation in the final branch.
        if (kind == 0) {
            return FormAction.resolveFormFields((FormAction)pdfExposed, (PdfDocument)arg);
        } else if (kind == 1) {
            return DocumentUtils.resolveForDocument((DocumentUtils)pdfExposed, (PdfDocument)arg);
        } else if (kind == 2) {
            // Reads the fields directly rather than the locals above, which hold the same values.
            return tasks.ContextTask.runWithContext((tasks.ContextTask) DispatchSupplier.this.target, (Context) DispatchSupplier.this.argument);
        } else if (kind == 3) {
            return SharingListHelper.prepareFromList((Context)pdfExposed, (List)arg);
        } else if (kind == 4) {
             return SharingFileHelper.prepareWithData((Context)pdfExposed, (SharingData)arg);
        } else {
            return SharingFileHelper.prepareFromFile((Context)pdfExposed, (File)arg);
        }
    }
}
