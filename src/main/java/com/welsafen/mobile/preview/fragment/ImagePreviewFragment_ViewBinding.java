/*
 * Sets a click handler on the view with id gallery_name so that taps call onImageClicked on the
 * ImagePreviewFragment. Unbind removes the listener and releases the view.
 */
package com.welsafen.mobile.preview.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsafen.mobile.R;

public class ImagePreviewFragment_ViewBinding implements Unbinder {
  private ImagePreviewFragment target;

  private View view7f0a0238;

  public ImagePreviewFragment_ViewBinding(final ImagePreviewFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.gallery_name, "method 'onImageClicked'");
    view7f0a0238 = view;
    // DebouncingOnClickListener ignores clicks that come too soon after one it has just handled,
    // so a quick double tap calls onImageClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener stops the view from calling into a fragment that is no longer bound.
    view7f0a0238.setOnClickListener(null);
    view7f0a0238 = null;
  }
}
