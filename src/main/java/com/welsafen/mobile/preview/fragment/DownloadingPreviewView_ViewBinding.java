/*
 * Assigns the eight view fields of a DownloadingPreviewView from a root view and clears them again
 * on unbind. Lookups run in field order, so the first missing or mistyped id stops the constructor
 * with an exception naming that field, and the fields before it stay set. Unbind works only once:
 * it empties target first, so a second call throws.
 */
package com.welsafen.mobile.preview.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsafen.mobile.R;
import com.pnikosis.materialishprogress.ProgressWheel;

public class DownloadingPreviewView_ViewBinding implements Unbinder {
  private DownloadingPreviewView target;

  public DownloadingPreviewView_ViewBinding(DownloadingPreviewView target, View source) {
    this.target = target;

    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.preview_progress, "field 'progressWheel'", ProgressWheel.class);
    target.progressText = Utils.findRequiredViewAsType(source, R.id.preview_progress_text, "field 'progressText'", TextView.class);
    // errorHolder is taken as a plain View with no type check because its field is declared as
    // View.
    target.errorHolder = Utils.findRequiredView(source, R.id.preview_error_holder, "field 'errorHolder'");
    target.errorText = Utils.findRequiredViewAsType(source, R.id.preview_error, "field 'errorText'", TextView.class);
    target.previewErrorDownload = Utils.findRequiredViewAsType(source, R.id.preview_error_download, "field 'previewErrorDownload'", Button.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.preview_fragment, "field 'fragmentContainer'", ViewGroup.class);
    target.additionalContentContainer = Utils.findRequiredViewAsType(source, R.id.preview_additional_content, "field 'additionalContentContainer'", FrameLayout.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.preview_retry, "field 'retryButton'", Button.class);
  }

  @Override
  public void unbind() {
    DownloadingPreviewView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeat unbind throw instead of nulling fields on
    // an object that is already cleared.
    this.target = null;

    target.progressWheel = null;
    target.progressText = null;
    target.errorHolder = null;
    target.errorText = null;
    target.previewErrorDownload = null;
    target.fragmentContainer = null;
    target.additionalContentContainer = null;
    target.retryButton = null;
  }
}
