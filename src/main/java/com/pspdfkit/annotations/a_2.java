/*
 * Packs many callbacks into one class: the constructor stores a receiver object and an index, and
 * run, required by fq.a_2, casts the receiver and calls the action that the index selects.
 */
package com.pspdfkit.annotations;

import com.pspdfkit.instant.ui.InstantPdfFragment;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.PdfReaderView;
import com.pspdfkit.ui.scrollbar.VerticalScrollBar;
import com.pspdfkit.ui.signatures.SignatureSignerDialog$b;
import com.pspdfkit.ui.toolbar.AnnotationEditingToolbar;
import com.pspdfkit.ui.toolbar.ContextualToolbar;
import com.pspdfkit.ui.toolbar.ContextualToolbarSubMenu;

public final class a_2 implements fq.a_2 {

    /**
     * Index of the action to run; it is fixed at construction and decides which type s is cast to.
     */
    public final int f;
    public final Object s;

    /**
     * The index has to agree with the runtime type of obj, because run casts s without checking
     * and a mismatch throws ClassCastException.
     */
    public a_2(Object obj, int i) {
        this.f = i;
        this.s = obj;
    }

    @Override
    public final void run() {
        int i = this.f;
        Object obj = this.s;
        // f selects which target action to run on s
        switch (i) {
            // Case 0 calls an instance method on the receiver, as case 2 and case 3 do; the other
            // cases pass the receiver to a static method.
            case 0:
                ((c_2) obj).generateAppearanceStream();
                return;
            case 1:
                dm.c_2.b((dm.c_2) obj);
                return;
            case 2:
                ((com.pspdfkit.forms.y_2) obj).getFormCache();
                return;
            case 3:
                ((com.pspdfkit.forms.i0_2) obj).removeSignature();
                return;
            case 4:
                InstantPdfFragment.f1((InstantPdfFragment) obj);
                return;
            case 5:
                com.pspdfkit.internal.views.forms.e_2.e((com.pspdfkit.internal.views.forms.e_2) obj);
                return;
            case 6:
                PdfFragment.u0((PdfFragment) obj);
                return;
            case 7:
                PdfReaderView.d((PdfReaderView) obj);
                return;
            case 8:
                VerticalScrollBar.c((VerticalScrollBar) obj);
                return;
            case 9:
                SignatureSignerDialog$b.b((SignatureSignerDialog$b) obj);
                return;
            case 10:
                AnnotationEditingToolbar.e((AnnotationEditingToolbar) obj);
                return;
            // Any index other than 0 through 10, including a negative one, lands here, so the
            // receiver must then be a ContextualToolbarSubMenu.
            default:
                ContextualToolbar.a((ContextualToolbarSubMenu) obj);
                return;
        }
    }
}
