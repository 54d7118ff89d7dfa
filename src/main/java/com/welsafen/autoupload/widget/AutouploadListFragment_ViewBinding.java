/*
 * Binds the recycler view, empty view and snackbar container of an AutouploadListFragment from the
 * fragment's root view, and nulls them in unbind. The last two are looked up as plain View with no
 * type check. A missing id makes the constructor throw, and a second unbind throws too.
 */
package com.welsafen.autoupload.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsafen.mobile.R;

public class AutouploadListFragment_ViewBinding implements Unbinder {
  private AutouploadListFragment target;

  public AutouploadListFragment_ViewBinding(AutouploadListFragment target, View source) {
    this.target = target;

    target.uploadingItemsList = Utils.findRequiredViewAsType(source, R.id.autoupload_list_recycler_view, "field 'uploadingItemsList'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.autoupload_empty_view, "field 'emptyView'");
    target.snackbarContainer = Utils.findRequiredView(source, R.id.snackbar_container, "field 'snackbarContainer'");
  }

  @Override
  public void unbind() {
    AutouploadListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uploadingItemsList = null;
    target.emptyView = null;
    target.snackbarContainer = null;
  }
}
