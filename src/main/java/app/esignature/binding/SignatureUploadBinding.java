/*
 * Binds the signature upload layout: a NestedScrollView root with clear and select buttons, a
 * preview image and two container layouts, a LinearLayout and a FrameLayout. inflate inflates the
 * layout detached, adds it to a parent only on request and forwards the root to bind. bind
 * resolves the five children in order and breaks out at the first absent one, so the thrown
 * NullPointerException names exactly that id. A returned instance therefore has every field set.
 */
package app.esignature.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.esignature.LayoutIds;
import com.welsafen.esignature.ViewIds;
import com.google.android.material.button.MaterialButton;

public final class SignatureUploadBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton buttonClear;

  @NonNull
  public final MaterialButton buttonSelect;

  @NonNull
  public final ImageView imageSelectedPreview;

  @NonNull
  public final LinearLayout layoutFileSelected;

  @NonNull
  public final FrameLayout layoutNotSelected;

  private SignatureUploadBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton buttonClear, @NonNull MaterialButton buttonSelect,
      @NonNull ImageView imageSelectedPreview, @NonNull LinearLayout layoutFileSelected,
      @NonNull FrameLayout layoutNotSelected) {
    this.rootView = rootView;
    this.buttonClear = buttonClear;
    this.buttonSelect = buttonSelect;
    this.imageSelectedPreview = imageSelectedPreview;
    this.layoutFileSelected = layoutFileSelected;
    this.layoutNotSelected = layoutNotSelected;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SignatureUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignatureUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. Attaching happens through addView, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(LayoutIds.fragment_signature_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignatureUploadBinding bind(@NonNull View rootView) {
    // id holds the child looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      // Each lookup sets id before searching, so after a break id still holds the id that failed.
      // For example, a missing button_select leaves id at ViewIds.button_select.
      id = ViewIds.button_clear;
      MaterialButton buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = ViewIds.button_select;
      MaterialButton buttonSelect = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelect == null) {
        break missingId;
      }

      id = ViewIds.image_selected_preview;
      ImageView imageSelectedPreview = ViewBindings.findChildViewById(rootView, id);
      if (imageSelectedPreview == null) {
        break missingId;
      }

      id = ViewIds.layout_file_selected;
      LinearLayout layoutFileSelected = ViewBindings.findChildViewById(rootView, id);
      if (layoutFileSelected == null) {
        break missingId;
      }

      id = ViewIds.layout_not_selected;
      FrameLayout layoutNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotSelected == null) {
        break missingId;
      }

      // The cast assumes a NestedScrollView root. Any other root type throws ClassCastException
      // even though every child was found.
      return new SignatureUploadBinding((NestedScrollView) rootView, buttonClear, buttonSelect,
          imageSelectedPreview, layoutFileSelected, layoutNotSelected);
    }
    // getResourceName turns the numeric id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
