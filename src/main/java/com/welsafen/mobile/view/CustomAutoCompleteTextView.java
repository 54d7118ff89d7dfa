/*
 * AutoCompleteTextView that resizes its suggestion dropdown each time filtering finishes, before
 * the base class shows the results.
 */
package com.welsafen.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

public class CustomAutoCompleteTextView extends AutoCompleteTextView {
  public CustomAutoCompleteTextView(Context context, AttributeSet attrs) {super(context, attrs);}

  public CustomAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public CustomAutoCompleteTextView(Context context) {super(context);}

  @Override public void onFilterComplete(int count) {
    final float pixels =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 140, getContext().getResources().getDisplayMetrics());
    // One or two matches let the list wrap its content; zero or three or more cap it at 140dp,
    // which is 280 pixels on a screen with density 2.
    if (count == 1) {
      setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    } else if (count == 2) {
      setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    } else {
      setDropDownHeight((int) pixels);
    }
    // The height is set before this call so the base class opens the dropdown at the new size.
    super.onFilterComplete(count);
  }
}
