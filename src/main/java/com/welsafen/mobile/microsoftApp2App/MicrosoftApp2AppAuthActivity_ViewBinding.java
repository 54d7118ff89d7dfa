/*
 * Connects an auth activity to its web view and progress spinner. Either constructor looks both
 * views up by id and stores them in the activity's fields. unbind nulls those fields and may be
 * called only once.
 */
package com.welsafen.mobile.microsoftApp2App;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsafen.mobile.R;

public class MicrosoftApp2AppAuthActivity_ViewBinding implements Unbinder {
  private MicrosoftApp2AppAuthActivity target;

  public MicrosoftApp2AppAuthActivity_ViewBinding(MicrosoftApp2AppAuthActivity target) {
    // Without an explicit source, the activity's window decor view is the root, so both ids are
    // searched across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public MicrosoftApp2AppAuthActivity_ViewBinding(MicrosoftApp2AppAuthActivity target,
      View source) {
    this.target = target;

    // Both views are required: a missing id or a view of another type makes the lookup fail with
    // the quoted field description.
    target.webView = Utils.findRequiredViewAsType(source, R.id.app2app_webview, "field 'webView'", WebView.class);
    target.progressSpinner = Utils.findRequiredViewAsType(source, R.id.app2app_spinner, "field 'progressSpinner'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MicrosoftApp2AppAuthActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressSpinner = null;
  }
}
