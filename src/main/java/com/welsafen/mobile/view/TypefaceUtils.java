/*
 * Applies the light sans-serif typeface to a TextInputLayout and to its EditText, which must
 * already be attached.
 */
package com.welsafen.mobile.view;

import android.graphics.Typeface;

import com.google.android.material.textfield.TextInputLayout;

public final class TypefaceUtils {

  private static Typeface sansSerifLight() {
    return Typeface.create("sans-serif-light", Typeface.NORMAL);
  }

  public static void updateTypefaceHint(TextInputLayout layout) {
    layout.setTypeface(sansSerifLight());
    layout.getEditText().setTypeface(sansSerifLight());
  }
}
