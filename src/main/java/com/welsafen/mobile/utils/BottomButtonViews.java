/*
 * Fills the image and title of a bottom button layout, found by fixed ids inside the given view.
 */
package com.welsafen.mobile.utils;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsafen.mobile.R;

public final class BottomButtonViews {
    /**
     * The view must contain both ids, or findViewById returns null and the call on it fails.
     */
    private static void setDrawable(View bottomLayoutView, Drawable drawable) {
        ((ImageView) bottomLayoutView.findViewById(R.id.autoupload_bottom_button_image)).setImageDrawable(drawable);
    }

    public static void setTitle(View bottomLayoutView, String title) {
        ((TextView) bottomLayoutView.findViewById(R.id.autoupload_bottom_button_title)).setText(title);
    }

    public static void setTitleAndDrawable(View bottomLayoutView, String title, Drawable drawable) {
        setDrawable(bottomLayoutView, drawable);
        setTitle(bottomLayoutView, title);
    }
}
