/*
 * Holds the views of one item_pager_image page: its ImagePreviewView root, the PhotoView, the
 * progress wheel and the error view. inflate builds the layout and passes it to bind, which finds
 * the three children in a fixed order and creates the holder only when all three are present;
 * otherwise it throws an error that names the first missing id.
 */
package com.welsafen.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.welsafen.mobile.R;
import com.welsafen.mobile.preview.image.ImagePreviewView;

/**
 * Written from its callers (the binding was missing): holds R.layout.item_pager_image, one page of
 * the version image preview, with its image, progress wheel and error view.
 */
public final class ItemPagerImageBinding implements ViewBinding {
  /**
   * Typed as ImagePreviewView because bind casts the layout root to it, so getRoot() gives callers
   * the preview view directly.
   */
  @NonNull
  private final ImagePreviewView rootView;

  @NonNull
  public final PhotoView galleryName;

  @NonNull
  public final ProgressWheel previewProgress;

  /**
   * Typed as a plain View, so callers can only show or hide it unless they cast it.
   */
  @NonNull
  public final View imagePreviewError;

  private ItemPagerImageBinding(@NonNull ImagePreviewView rootView, @NonNull PhotoView galleryName,
      @NonNull ProgressWheel previewProgress, @NonNull View imagePreviewError) {
    this.rootView = rootView;
    this.galleryName = galleryName;
    this.previewProgress = previewProgress;
    this.imagePreviewError = imagePreviewError;
  }

  @Override
  @NonNull
  public ImagePreviewView getRoot() {
    return rootView;
  }

  /**
   * Unlike the other binding, this one has no single-argument inflate, so callers always pass a
   * parent and the attach flag. A null parent combined with attachToParent true throws at addView.
   */
  @NonNull
  public static ItemPagerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the view itself, so the returned binding always wraps the
    // layout root.
    View root = inflater.inflate(R.layout.item_pager_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagerImageBinding bind(@NonNull View rootView) {
    // The lookups are nested and run in the order gallery_name, preview_progress,
    // image_preview_error. id is moved forward before each search, so when one fails, id still
    // names the view that failed.
    int id = R.id.gallery_name;
    PhotoView galleryName = ViewBindings.findChildViewById(rootView, id);
    if (galleryName != null) {
      id = R.id.preview_progress;
      ProgressWheel previewProgress = ViewBindings.findChildViewById(rootView, id);
      if (previewProgress != null) {
        id = R.id.image_preview_error;
        View imagePreviewError = ViewBindings.findChildViewById(rootView, id);
        if (imagePreviewError != null) {
          // A root that is not an ImagePreviewView fails this cast with a ClassCastException, even
          // when all three children were found.
          return new ItemPagerImageBinding((ImagePreviewView) rootView, galleryName, previewProgress,
              imagePreviewError);
        }
      }
    }
    // Reached from any failed null check. For example, if the progress wheel is missing, the
    // message names R.id.preview_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
