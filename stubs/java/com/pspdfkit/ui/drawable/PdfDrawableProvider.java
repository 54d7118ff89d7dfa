// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.ui.drawable;

import android.graphics.drawable.Drawable;
import java.util.List;

// Gives the fragment extra drawables to paint over a page.
public abstract class PdfDrawableProvider {
    public abstract List<? extends Drawable> getDrawablesForPage(int pageIndex);
}
