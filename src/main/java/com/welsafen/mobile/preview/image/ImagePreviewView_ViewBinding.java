/*
 * Fills six view fields of an ImagePreviewView: the zoomable image, a progress wheel, and an error
 * panel with label, sublabel and retry view. The one-argument constructor uses the target itself
 * as the root, so ImagePreviewView is a View that must hold every listed id. Unbind nulls all six
 * fields and throws on a second call.
 */
package com.welsafen.mobile.preview.image;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsafen.mobile.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.pnikosis.materialishprogress.ProgressWheel;

public class ImagePreviewView_ViewBinding implements Unbinder {
  private ImagePreviewView target;

  public ImagePreviewView_ViewBinding(ImagePreviewView target) {
    this(target, target);
  }

  public ImagePreviewView_ViewBinding(ImagePreviewView target, View source) {
    this.target = target;

    // The image is looked up under gallery_name, the same id that ImagePreviewFragment listens on
    // for clicks.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.gallery_name, "field 'imageView'", PhotoView.class);
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.preview_progress, "field 'progressWheel'", ProgressWheel.class);
    target.errorView = Utils.findRequiredView(source, R.id.image_preview_error, "field 'errorView'");
    target.errorViewLabel = Utils.findRequiredViewAsType(source, R.id.image_preview_error_label, "field 'errorViewLabel'", TextView.class);
    target.errorViewSublabel = Utils.findRequiredViewAsType(source, R.id.image_preview_error_sublabel, "field 'errorViewSublabel'", TextView.class);
    // The retry element is kept as a plain View, so a view of any type with this id is accepted.
    target.errorViewRetry = Utils.findRequiredView(source, R.id.image_preview_error_retry, "field 'errorViewRetry'");
  }

  @Override
  public void unbind() {
    ImagePreviewView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.progressWheel = null;
    target.errorView = null;
    target.errorViewLabel = null;
    target.errorViewSublabel = null;
    target.errorViewRetry = null;
  }
}
