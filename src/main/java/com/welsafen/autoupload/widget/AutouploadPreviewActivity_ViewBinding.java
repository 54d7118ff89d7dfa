/*
 * Assigns and clears the image preview view and toolbar of an AutouploadPreviewActivity. The
 * one-argument constructor uses the window's decor view as the search root, and each lookup throws
 * if the id is missing or the view has another type. The toolbar must be bound before the activity
 * installs it as its action bar.
 */
package com.welsafen.autoupload.widget;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsafen.mobile.R;
import com.welsafen.mobile.preview.image.ImagePreviewView;

public class AutouploadPreviewActivity_ViewBinding implements Unbinder {
  private AutouploadPreviewActivity target;

  public AutouploadPreviewActivity_ViewBinding(AutouploadPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AutouploadPreviewActivity_ViewBinding(AutouploadPreviewActivity target, View source) {
    this.target = target;

    target.imagePreviewView = Utils.findRequiredViewAsType(source, R.id.autouplad_preview_view, "field 'imagePreviewView'", ImagePreviewView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AutouploadPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagePreviewView = null;
    target.toolbar = null;
  }
}
