/*
 * Controls a window's soft keyboard around one input field: setup may show the keyboard, then
 * registers a FocusDispatcher so each later focus change on the field resets the window's input
 * mode.
 */
package ui.focus;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.welsafen.commons.ui.KeyboardUtils;

public final class SoftInputHelper {
  public static void onFocus(Window window, View view, boolean focused) {
    setSoftInputModeOnFocus(window, view, focused);
  }

  private static void setSoftInputModeOnFocus(Window window, View view, boolean focused) {

    // Applies the same mode whether focus is gained or lost.
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED
        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
  }

  public static void setup(Window window, Integer softInputMode, View inputFocusedField) {
    // The null check comes first because comparing the Integer to 0 unboxes it; null or any other
    // value skips the keyboard step.
    if (softInputMode != null && softInputMode == 0) {
      KeyboardUtils.showKeyboard(inputFocusedField);
      window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
          | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
    inputFocusedField.setOnFocusChangeListener(
        new FocusDispatcher(window, 0));
  }
}
