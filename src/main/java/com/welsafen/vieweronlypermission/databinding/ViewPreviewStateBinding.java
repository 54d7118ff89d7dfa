package com.welsafen.vieweronlypermission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.vieweronlypermission.R;

/**
 * Written from its callers (the binding was missing): R.layout.view_preview_state, the progress and
 * error groups shown while a viewer-only preview is generated or failed.
 */
public final class ViewPreviewStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout progressGroup;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final LinearLayout errorGroup;

  @NonNull
  public final TextView errorText;

  private ViewPreviewStateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout progressGroup,
      @NonNull TextView progressText, @NonNull LinearLayout errorGroup, @NonNull TextView errorText) {
    this.rootView = rootView;
    this.progressGroup = progressGroup;
    this.progressText = progressText;
    this.errorGroup = errorGroup;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPreviewStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_preview_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPreviewStateBinding bind(@NonNull View rootView) {
    int id = R.id.progress_group;
    LinearLayout progressGroup = ViewBindings.findChildViewById(rootView, id);
    if (progressGroup != null) {
      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText != null) {
        id = R.id.error_group;
        LinearLayout errorGroup = ViewBindings.findChildViewById(rootView, id);
        if (errorGroup != null) {
          id = R.id.error_text;
          TextView errorText = ViewBindings.findChildViewById(rootView, id);
          if (errorText != null) {
            return new ViewPreviewStateBinding((LinearLayout) rootView, progressGroup, progressText,
                errorGroup, errorText);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
