/*
 * Binds view_preview_state, a LinearLayout holding two groups: a progress group with its text, and
 * an error group with its text and a retry button. inflate builds the tree and calls bind. bind
 * resolves all five children by id before it builds the binding, so a binding exists only when the
 * layout has every one of them. The groups and their children are exposed separately, so callers
 * can toggle a group's visibility and set its text independently.
 */
package com.welsafen.vieweronlypermission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.vieweronlypermission.R;

/**
 * Written from its callers (the binding was missing): R.layout.view_preview_state, the progress and
 * error groups (with the retry button) shown while a viewer-only preview is generated or failed.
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

  @NonNull
  public final Button retryButton;

  private ViewPreviewStateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout progressGroup,
      @NonNull TextView progressText, @NonNull LinearLayout errorGroup, @NonNull TextView errorText,
      @NonNull Button retryButton) {
    this.rootView = rootView;
    this.progressGroup = progressGroup;
    this.progressText = progressText;
    this.errorGroup = errorGroup;
    this.errorText = errorText;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPreviewStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the inflated root itself reaches bind; attaching is done by hand
    // afterwards.
    View root = inflater.inflate(R.layout.view_preview_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPreviewStateBinding bind(@NonNull View rootView) {
    // The lookups run in a fixed order: progress_group, progress_text, error_group, error_text,
    // retry_button. The first one missing ends the chain. For example, if error_group is absent,
    // id is left at R.id.error_group, and error_text and retry_button are never searched.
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
            id = R.id.retry_button;
            Button retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton != null) {
              // The root is cast to LinearLayout, so the layout's top view must be a LinearLayout.
              return new ViewPreviewStateBinding((LinearLayout) rootView, progressGroup, progressText,
                  errorGroup, errorText, retryButton);
            }
          }
        }
      }
    }
    // The message names the resource of whichever id stopped the nested checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
