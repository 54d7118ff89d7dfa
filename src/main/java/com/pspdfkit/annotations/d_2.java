/*
 * Implements fq.g_2 as one consumer class standing in for many: each instance keeps a receiver
 * object and an index, and accept casts both the receiver and the incoming value to the types that
 * index needs before handing them to one target method. Indices 0 to 17 have their own cases, and
 * every other index goes to ContextualToolbar.d. The index therefore has to be chosen together
 * with a matching receiver and with values of the matching type.
 */
package com.pspdfkit.annotations;

import android.graphics.Bitmap;

import com.pspdfkit.internal.l8_2;
import com.pspdfkit.internal.ui.audio.AudioVisualizerView;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.PdfThumbnailBar;
import com.pspdfkit.ui.PdfThumbnailGrid;
import com.pspdfkit.ui.signatures.ElectronicSignatureFragment;
import com.pspdfkit.ui.signatures.SignatureInfoDialog;
import com.pspdfkit.ui.signatures.SignaturePickerFragment;
import com.pspdfkit.ui.signatures.SignatureSignerDialog;
import com.pspdfkit.ui.toolbar.ContextualToolbar;
import com.pspdfkit.ui.toolbar.ContextualToolbarSubMenu;

import java.nio.ByteBuffer;
import java.util.List;

public final class d_2 implements fq.g_2 {
    /**
     * Index chosen at construction; it fixes both the target method and the casts applied in
     * accept.
     */
    public final int f;

    public final Object s;

    /**
     * i has to match the runtime type of obj and of every value later passed to accept; both are
     * cast unchecked, so a mismatch throws ClassCastException only when accept runs, not here.
     */
    public d_2(Object obj, int i) {
        this.f = i;
        this.s = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.f;
        Object obj2 = this.s;
        // f selects which target consumes the value, with s as the receiver
        switch (i) {
            case 0:
                c_2$b.a((c_2$b) obj2, (c_2) obj);
                return;
            case 1:
                com.pspdfkit.annotations.actions.c_2.c((com.pspdfkit.annotations.actions.c_2) obj2, (List) obj);
                return;
            case 2:
                com.pspdfkit.annotations.actions.o_2.a((com.pspdfkit.annotations.actions.o_2) obj2, (List) obj);
                return;
            case 3:
                ol.b_2.c((ol.b_2) obj2, (Bitmap) obj);
                return;
            case 4:
                dm.c_2.f((dm.c_2) obj2, (io.reactivex.rxjava3.disposables.e_2) obj);
                return;
            case 5:
                // Here the receiver is the nested a_2 type of the sharing g_2 class, and the value
                // is the nested b_2 of the processor j_2 class.
                com.pspdfkit.document.sharing.g_2.e((com.pspdfkit.document.sharing.g_2.a_2) obj2,
                        (com.pspdfkit.document.processor.j_2.b_2) obj);
                return;
            // Cases 6, 7, 15 and 17 receive a Throwable as the value; passing any other type to
            // these indices fails at the cast.
            case 6:
                com.pspdfkit.internal.specialMode.handler.e_2.e((com.pspdfkit.internal.specialMode.handler.e_2) obj2,
                        (Throwable) obj);
                return;
            case 7:
                com.pspdfkit.internal.views.annotations.j_2.a((com.pspdfkit.internal.views.annotations.j_2) obj2,
                        (Throwable) obj);
                return;
            // Cases 8 and 13 call instance methods on the receiver; every other case passes the
            // receiver to a static method.
            case 8:
                ((DocumentView) obj2).b((List) obj);
                return;
            case 9:
                com.pspdfkit.internal.views.forms.e_2.h((com.pspdfkit.internal.views.forms.e_2) obj2, (Boolean) obj);
                return;
            // In case 10 the receiver is a com.pspdfkit.document.m_2, not a PdfFragment, and it is
            // handed to the static PdfFragment.N0.
            case 10:
                PdfFragment.N0((com.pspdfkit.document.m_2) obj2, (l8_2) obj);
                return;
            case 11:
                PdfThumbnailBar.d((PdfThumbnailBar) obj2, (List) obj);
                return;
            case 12:
                PdfThumbnailGrid.b((PdfThumbnailGrid) obj2, (List) obj);
                return;
            case 13:
                ((AudioVisualizerView) obj2).setSamples((ByteBuffer) obj);
                return;
            case 14:
                ElectronicSignatureFragment.a((ElectronicSignatureFragment) obj2, (List) obj);
                return;
            case 15:
                SignatureInfoDialog.a((SignatureInfoDialog) obj2, (Throwable) obj);
                return;
            case 16:
                SignaturePickerFragment.d((SignaturePickerFragment) obj2, (List) obj);
                return;
            case 17:
                SignatureSignerDialog.b((SignatureSignerDialog) obj2, (Throwable) obj);
                return;
            // Indices above 17 or below 0 all fall here and need a ContextualToolbarSubMenu
            // receiver and an io.reactivex.rxjava3.disposables.e_2 value, the same value type that
            // case 4 takes.
            default:
                ContextualToolbar.d((ContextualToolbarSubMenu) obj2, (io.reactivex.rxjava3.disposables.e_2) obj);
                return;
        }
    }
}
