/*
 * Connects a NotificationsView to its list and swipe-refresh widgets, both found under the given
 * root view, and detaches them later. The constructor fills both fields at once, and unbind clears
 * them and may run only once per binding.
 */
package com.welsafen.mobile.notifications.app;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsafen.mobile.R;

public class NotificationsView_ViewBinding implements Unbinder {
  private NotificationsView target;

  public NotificationsView_ViewBinding(NotificationsView target, View source) {
    this.target = target;

    // If the id is missing or the view has another type, the lookup throws an exception that names
    // the field in its message.
    target.list = Utils.findRequiredViewAsType(source, R.id.notifications_view_list, "field 'list'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.notifications_view_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NotificationsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.swipeRefreshLayout = null;
  }
}
