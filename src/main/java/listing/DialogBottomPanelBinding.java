/*
 * Binds a dialog bottom panel whose LinearLayout root is also exposed as buttonPanel, with left
 * and right MaterialButtons and a separator view found by ID. bind reports the first missing child
 * by resource name through a NullPointerException. inflate creates the layout unattached, adds it
 * to the parent only on request, and binds the result.
 */
package listing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.uicomponents.LayoutResources;
import com.welsafen.uicomponents.UiComponentIds;

public final class DialogBottomPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonPanel;

  @NonNull
  public final MaterialButton dialogBtnLeft;

  @NonNull
  public final MaterialButton dialogBtnRight;

  @NonNull
  public final View dialogSeparator;

  private DialogBottomPanelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonPanel, @NonNull MaterialButton dialogBtnLeft,
      @NonNull MaterialButton dialogBtnRight, @NonNull View dialogSeparator) {
    this.rootView = rootView;
    this.buttonPanel = buttonPanel;
    this.dialogBtnLeft = dialogBtnLeft;
    this.dialogBtnRight = dialogBtnRight;
    this.dialogSeparator = dialogSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomPanelBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // buttonPanel is the root itself, not a looked-up child, so it gets no ID check; a root that
      // is not a LinearLayout fails this cast before any lookup.
      LinearLayout buttonPanel = (LinearLayout) rootView;

      id = UiComponentIds.dialog_btn_left;
      MaterialButton dialogBtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnLeft == null) {
        break missingId;
      }

      id = UiComponentIds.dialog_btn_right;
      MaterialButton dialogBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnRight == null) {
        break missingId;
      }

      id = UiComponentIds.dialog_separator;
      View dialogSeparator = ViewBindings.findChildViewById(rootView, id);
      if (dialogSeparator == null) {
        break missingId;
      }

      // rootView and buttonPanel are the same object.
      return new DialogBottomPanelBinding((LinearLayout) rootView, buttonPanel, dialogBtnLeft,
          dialogBtnRight, dialogSeparator);
    }
    // Reached only when one of the three child lookups broke out, with id holding that child's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogBottomPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an unattached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, the parent supplies layout parameters; the view is added only if attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(LayoutResources.dialog_base_bottom_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
