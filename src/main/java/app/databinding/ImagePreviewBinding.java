/*
 * Binds the image preview layout. inflate inflates it and passes the root to bind, which requires
 * the gallery_name photo view and casts the root to ImagePreviewView. getRoot and previewContainer
 * return the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.welsafen.mobile.R;
import com.welsafen.mobile.preview.image.ImagePreviewView;

/**
 * Written from its callers (the binding was missing): holds R.layout.image_preview, whose root is
 * an ImagePreviewView (previewContainer), and its gallery_name PhotoView.
 */
public final class ImagePreviewBinding implements ViewBinding {
  @NonNull
  private final ImagePreviewView rootView;

  @NonNull
  public final PhotoView galleryName;

  @NonNull
  public final ImagePreviewView previewContainer;

  private ImagePreviewBinding(@NonNull ImagePreviewView rootView, @NonNull PhotoView galleryName) {
    this.rootView = rootView;
    this.galleryName = galleryName;
    // previewContainer is the root view itself, not a child lookup.
    this.previewContainer = rootView;
  }

  @Override
  @NonNull
  public ImagePreviewView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off here and the view is added below, so bind gets the layout's own root rather
    // than parent.
    View root = inflater.inflate(R.layout.image_preview, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePreviewBinding bind(@NonNull View rootView) {
    int id = R.id.gallery_name;
    PhotoView galleryName = ViewBindings.findChildViewById(rootView, id);
    // A layout without gallery_name fails here with an exception that names that id.
    if (galleryName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException unless the layout's root is an ImagePreviewView.
    return new ImagePreviewBinding((ImagePreviewView) rootView, galleryName);
  }
}
