/*
 * Binds a layout whose root is itself a single MaterialRadioButton, so the binding makes no child
 * lookups and never reports a missing view. inflate inflates the view detached, optionally adds it
 * to parent, and bind casts it. dialogItem and getRoot() return the same object.
 */
package listing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.radiobutton.MaterialRadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welsafen.uicomponents.LayoutResources;

public final class ViewDialogItemRadioButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialRadioButton rootView;

  @NonNull
  public final MaterialRadioButton dialogItem;

  private ViewDialogItemRadioButtonBinding(@NonNull MaterialRadioButton rootView,
      @NonNull MaterialRadioButton dialogItem) {
    this.rootView = rootView;
    this.dialogItem = dialogItem;
  }

  @Override
  @NonNull
  public MaterialRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogItemRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogItemRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.view_dialog_item_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogItemRadioButtonBinding bind(@NonNull View rootView) {
    // Casting null would succeed and store null in both fields, so a null rootView is rejected
    // here with a message naming it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    MaterialRadioButton dialogItem = (MaterialRadioButton) rootView;

    return new ViewDialogItemRadioButtonBinding((MaterialRadioButton) rootView, dialogItem);
  }
}
