/*
 * Implements fq.r_2 with one class covering three suppliers: get returns the result of a static
 * call picked by the stored index, with the stored receiver cast to that call's type; any index
 * other than 0 or 1 uses PdfStaticThumbnailBar.a.
 */
package com.pspdfkit.annotations;

import com.pspdfkit.ui.thumbnail.PdfStaticThumbnailBar;

public final class f0_2 implements fq.r_2 {

    public final int f;
    public final Object s;

    public f0_2(Object obj, int i) {
        this.f = i;
        this.s = obj;
    }

    @Override
    public final Object get() {
        int i = this.f;
        Object obj = this.s;
        // f selects which target supplies the value
        switch (i) {
            case 0:
                return g0_2.t((g0_2) obj);
            case 1:
                return pl.e_2.c((pl.e_2) obj);
            default:
                return PdfStaticThumbnailBar.a((PdfStaticThumbnailBar) obj);
        }
    }
}
