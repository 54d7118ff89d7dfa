package com.welsafen.autoupload.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.d_2;

import com.welsafen.mobile.R;

public class AutouploadListFragment_ViewBinding implements Unbinder {
  private AutouploadListFragment target;

  /**
   * Takes the fragment's inflated view as its source, so it can only run after that view exists.
   */
  public AutouploadListFragment_ViewBinding(AutouploadListFragment target, View source) {
    this.target = target;

    target.uploadingItemsList = d_2.findRequiredViewAsType(source, R.id.autoupload_list_recycler_view, "field 'uploadingItemsList'", RecyclerView.class);
    target.emptyView = d_2.findRequiredView(source, R.id.autoupload_empty_view, "field 'emptyView'");
    target.snackbarContainer = d_2.findRequiredView(source, R.id.snackbar_container, "field 'snackbarContainer'");
  }

  @Override
  public void unbind() {
    AutouploadListFragment target = this.target;
    // Unbinding twice throws. Afterwards the three fields are null and must not be touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uploadingItemsList = null;
    target.emptyView = null;
    target.snackbarContainer = null;
  }
}
