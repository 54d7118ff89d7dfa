/*
 * Inflates the view_upload_all layout and exposes its MaterialButton and matched-photos TextView
 * beside the LinearLayout root. inflate passes the new tree to bind, which looks up both ids and
 * throws a NullPointerException naming whichever is missing first. The binding is built only after
 * both lookups succeed.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dimens.LayoutResources;
import app.dimens.ResourceIds;

public final class UploadAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonUploadAll;

  @NonNull
  public final TextView textMatchedPhotos;

  private UploadAllBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonUploadAll, @NonNull TextView textMatchedPhotos) {
    this.rootView = rootView;
    this.buttonUploadAll = buttonUploadAll;
    this.textMatchedPhotos = textMatchedPhotos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the root to parent itself when attachToParent is true, so parent may be null only if that
   * flag is false.
   */
  @NonNull
  public static UploadAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.view_upload_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * button_upload_all is checked before text_matched_photos, so if both are missing the message
   * names button_upload_all. rootView must be a LinearLayout for the final cast to succeed.
   */
  @NonNull
  public static UploadAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // View and its ID(s): button_upload_all
      id = ResourceIds.button_upload_all;
      MaterialButton buttonUploadAll = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonUploadAll == null) {
        break missingId;
      }

      // View and its ID(s): text_matched_photos
      id = ResourceIds.text_matched_photos;
      TextView textMatchedPhotos = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textMatchedPhotos == null) {
        break missingId;
      }

      return new UploadAllBinding((LinearLayout) rootView, buttonUploadAll, textMatchedPhotos);
    }
    // Converts the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
