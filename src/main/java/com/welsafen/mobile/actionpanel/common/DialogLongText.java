/*
 * Bottom-buttons dialog whose extra content is a scrolling text view that shows a string passed in
 * through the arguments bundle.
 */
package com.welsafen.mobile.actionpanel.common;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welsafen.mobile.R;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;

public class DialogLongText extends WelsafenBottomButtonsDialog{

  private static final String TEXT = "text";

  /**
   * Writes the text into the caller's own bundle, so that bundle is changed and its other entries
   * go along as arguments; a null bundle throws NullPointerException.
   */
  public static DialogLongText getInstance(Bundle bundle, String text) {
    DialogLongText dialog = new DialogLongText();

    bundle.putString(TEXT, text);

    dialog.setArguments(bundle);

    return dialog;
  }
  @Override
  public View getAdditionalContent(LayoutInflater inflater, ViewGroup parent) {
    TextView view = (TextView) inflater.inflate(R.layout.dialog_additional_content_long_text, parent, false);
    // Lets the text view scroll by itself when the text is longer than the view.
    view.setMovementMethod(new ScrollingMovementMethod());
    // getArguments() is set only by getInstance; on a dialog built with the bare constructor it is
    // null and this line throws.
    view.setText(getArguments().getString(TEXT));
    return view;
  }

  @Override
  public void setAdditionalContentPadding(ViewGroup contentLayout) {
    // remove the top padding
    contentLayout.setPadding(contentLayout.getPaddingLeft(), 0, contentLayout.getPaddingRight(), contentLayout.getPaddingBottom());
  }

}
