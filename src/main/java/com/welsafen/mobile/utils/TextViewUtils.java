package com.welsafen.mobile.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * Small helpers for text views of list rows.
 */
public final class TextViewUtils {
    /** Shows the text, or hides the view when the text is empty. */
    public static void setTextOrHideEmpty(CharSequence text, TextView textView) {
        textView.setText(text);
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
