package viewstyle;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.StyleRes;

/**
 * Applies a style to a view that already exists (list rows switch between the plain and the
 * selected row style). Only the style's background is applied; a style without one leaves the
 * view's background as it is.
 */
public final class ViewStyler {

    private static final int[] STYLED_ATTRS = {android.R.attr.background};

    private ViewStyler() {
    }

    public static void style(View view, @StyleRes int style) {
        TypedArray attributes = view.getContext().obtainStyledAttributes(style, STYLED_ATTRS);
        try {
            Drawable background = attributes.getDrawable(0);
            if (background != null) {
                view.setBackground(background);
            }
        } finally {
            attributes.recycle();
        }
    }
}
