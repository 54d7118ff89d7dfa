/*
 * Binds the inflated fragment_image_preview layout to typed fields. inflate builds the view tree
 * and hands its root to bind, which looks up the image view and the progress bar by id and returns
 * a binding only when both are found; otherwise it throws and names the first id it could not
 * find.
 */
package com.welsafen.vieweronlypermission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.vieweronlypermission.R;

/**
 * Written from its callers (the binding was missing): R.layout.fragment_image_preview, one
 * server-rendered page of a viewer-only preview and its spinner.
 */
public final class FragmentImagePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final ProgressBar progress;

  private FragmentImagePreviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView preview,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.preview = preview;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent, so
    // bind always searches the layout itself; attaching is then done by hand on the next line.
    View root = inflater.inflate(R.layout.fragment_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImagePreviewBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a lookup returns null it still holds the id
    // that failed, which the exception message then names.
    int id = R.id.preview;
    ImageView preview = ViewBindings.findChildViewById(rootView, id);
    if (preview != null) {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress != null) {
        // The root is cast to FrameLayout, so bind expects the layout's top view to be a
        // FrameLayout and throws ClassCastException for any other root type.
        return new FragmentImagePreviewBinding((FrameLayout) rootView, preview, progress);
      }
    }
    // getResourceName turns the numeric id into its "package:type/name" resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
