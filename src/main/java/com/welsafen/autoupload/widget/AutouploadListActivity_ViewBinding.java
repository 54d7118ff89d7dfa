/*
 * Fills the view fields of an AutouploadListActivity and empties them again. The one-argument
 * constructor searches the window's decor view, so every view in the activity's content can be
 * found. findRequiredViewAsType throws if an id is missing or the view has another type. unbind
 * nulls the three fields and throws on a second call.
 */
package com.welsafen.autoupload.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsafen.mobile.R;

public class AutouploadListActivity_ViewBinding implements Unbinder {
  private AutouploadListActivity target;

  public AutouploadListActivity_ViewBinding(AutouploadListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AutouploadListActivity_ViewBinding(AutouploadListActivity target, View source) {
    this.target = target;

    target.listContainer = Utils.findRequiredViewAsType(source, R.id.autoupload_list_container, "field 'listContainer'", ViewGroup.class);
    target.bottomBarContainer = Utils.findRequiredViewAsType(source, R.id.autoupload_bottom_bar_container, "field 'bottomBarContainer'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AutouploadListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContainer = null;
    target.bottomBarContainer = null;
    target.toolbar = null;
  }
}
