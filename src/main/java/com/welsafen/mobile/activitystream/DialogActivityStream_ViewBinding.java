/*
 * Fills a DialogActivityStream's list view and empty view from a source view when constructed, and
 * sets both back to null on unbind, which may be called only once.
 */
package com.welsafen.mobile.activitystream;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsafen.mobile.R;

public class DialogActivityStream_ViewBinding implements Unbinder {
  private DialogActivityStream target;

  public DialogActivityStream_ViewBinding(DialogActivityStream target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a ListView, so a
    // layout change shows up at bind time.
    target.listView = Utils.findRequiredViewAsType(source, R.id.dialog_additional_content_acivity_stream_list, "field 'listView'", ListView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.dialog_additional_content_acivity_stream_empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    DialogActivityStream target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.emptyView = null;
  }
}
