/*
 * Binds a FragmentTabletActivityEventsList's list view and empty view from a source view when
 * constructed, and sets both to null on unbind.
 */
package com.welsafen.mobile.activitystream.view;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsafen.mobile.R;

public class FragmentTabletActivityEventsList_ViewBinding implements Unbinder {
  private FragmentTabletActivityEventsList target;

  public FragmentTabletActivityEventsList_ViewBinding(FragmentTabletActivityEventsList target,
      View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.fragment_activity_stream_listview, "field 'listView'", ListView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.fragment_activity_stream_emptyview, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    FragmentTabletActivityEventsList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on the binding no longer refers to the target, and calling unbind again throws.
    this.target = null;

    target.listView = null;
    target.emptyView = null;
  }
}
