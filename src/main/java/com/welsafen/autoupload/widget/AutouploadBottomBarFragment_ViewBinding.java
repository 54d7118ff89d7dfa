/*
 * Wires the bottom bar's views to an AutouploadBottomBarFragment. The constructor finds the
 * counter text view and three bar buttons inside the given source view, and sends each button's
 * click to the matching fragment method. unbind reverses this by clearing the fragment's field and
 * the click listeners, and throws if it is called a second time.
 */
package com.welsafen.autoupload.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsafen.mobile.R;

public class AutouploadBottomBarFragment_ViewBinding implements Unbinder {
  private AutouploadBottomBarFragment target;

  /**
   * Kept so unbind can remove the listener later; the two fields below are kept for the same
   * reason.
   */
  private View view7f0a009b;

  private View view7f0a009a;

  private View view7f0a009d;

  public AutouploadBottomBarFragment_ViewBinding(final AutouploadBottomBarFragment target,
      View source) {
    this.target = target;

    View view;
    target.uploadedFilesCounter = Utils.findRequiredViewAsType(source, R.id.uploaded_files_counter, "field 'uploadedFilesCounter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.autoupload_bottom_bar_cloud, "method 'onCloudClicked'");
    view7f0a009b = view;
    // The debouncing listener drops a click that comes too soon after the last one, so one quick
    // double tap cannot run onCloudClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCloudClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.autoupload_bottom_bar_camera, "method 'onCameraClicked'");
    view7f0a009a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCameraClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.autoupload_bottom_bar_settings, "method 'onSettingsClicked'");
    view7f0a009d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSettingsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AutouploadBottomBarFragment target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uploadedFilesCounter = null;

    view7f0a009b.setOnClickListener(null);
    view7f0a009b = null;
    view7f0a009a.setOnClickListener(null);
    view7f0a009a = null;
    view7f0a009d.setOnClickListener(null);
    view7f0a009d = null;
  }
}
