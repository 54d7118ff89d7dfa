/*
 * Creates the text spans that style activity stream entries: bold, grey for disabled, blue for
 * enabled, a folder icon and strikethrough. Both colors are read from resources once, in the
 * constructor. Every method returns a new span object, because one span instance can be attached
 * only once in a Spannable.
 */
package com.welsafen.mobile.activitystream.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;

import com.welsafen.mobile.R;
import com.welsafen.mobile.view.PaddedImageSpan;

public final class ActivityStreamSpans {

  private final int blue;
  private final Context context;
  private final int grey;

  public ActivityStreamSpans(Context context) {
    this.context = context;
    // The colors are resolved once here, so a later theme or configuration change does not affect
    // spans made by this instance.
    this.blue = context.getResources().getColor(R.color.text_color_blue);
    this.grey = context.getResources().getColor(R.color.textColorSecondary);
  }

  public StyleSpan newBoldSpan() {
    return new StyleSpan(Typeface.BOLD);
  }
  public ForegroundColorSpan newDisabledSpan() {
    return new ForegroundColorSpan(grey);
  }

  public ForegroundColorSpan  newEnabledSpan() {
    return new ForegroundColorSpan(blue);
  }

  public ImageSpan newFolderSpan() {
    // Each call builds a new padded image span with a fixed drawable resource and an offset of -3.
    return new PaddedImageSpan(context, 2131231442, -3);
  }

  public StrikethroughSpan newStrikethroughSpan() {
    return new StrikethroughSpan();
  }
}
