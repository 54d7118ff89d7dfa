/*
 * Binds a dialog title layout: a LinearLayout root with a RelativeLayout close area and a title
 * text, both found by ID. It can be inflated on its own, and DialogBaseBinding.bind also uses it
 * by passing its title_layout view here.
 */
package listing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.uicomponents.LayoutResources;
import com.welsafen.uicomponents.UiComponentIds;

public final class DialogTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The close control is typed as a RelativeLayout container, so click handling is set on the
   * container.
   */
  @NonNull
  public final RelativeLayout dialogBtnClose;

  @NonNull
  public final TextView dialogTitle;

  private DialogTitleBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout dialogBtnClose, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogBtnClose = dialogBtnClose;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Close button first, then title; if both are missing, only dialog_btn_close is named.
    missingId: {
      id = UiComponentIds.dialog_btn_close;
      RelativeLayout dialogBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnClose == null) {
        break missingId;
      }

      id = UiComponentIds.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both children were found, so a wrongly typed root
      // fails with ClassCastException, not the missing-ID message.
      return new DialogTitleBinding((LinearLayout) rootView, dialogBtnClose, dialogTitle);
    }
    // id still holds whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here; attaching happens below.
    View root = inflater.inflate(LayoutResources.dialog_title, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
