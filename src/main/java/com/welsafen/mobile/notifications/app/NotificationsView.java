/*
 * Sets up the notifications tab's list and pull-to-refresh, then keeps them in step with
 * NotificationRepository. The four fields are filled through inject and must be set before init,
 * which binds the views, installs the layout manager, divider and adapter, and wires refresh to a
 * network-checked load of the newest page. invalidate is the redraw step: it stops the refresh
 * spinner once the newest load has ended, updates the mark-all-as-read control, and rebinds every
 * row. setScrolledToTop jumps the list back to its first row.
 */
package com.welsafen.mobile.notifications.app;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welsafen.mobile.R;
import com.welsafen.mobile.a4.b.NotificationsTabComponent;
import com.welsafen.mobile.notifications.app.r.NotificationRepository;
import com.welsafen.mobile.notifications.app.s.MarkAllAsReadHelper;
import com.welsafen.mobile.utils.NetworkValidator;
import com.welsafen.mobile.view.DividerItemDecoration;

public class NotificationsView {
  @BindView(R.id.notifications_view_refresh_layout) SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.notifications_view_list) RecyclerView list;

  /**
   * The tab view is the root for ButterKnife binding in init and the anchor for network messages.
   */
  View notificationsTabView;
  NotificationsActivity notificationsActivity;
  NotificationsAdapter adapter;
  NotificationRepository repository;

  public void init() {
    ButterKnife.bind(this, notificationsTabView);
    // The list size can change with its content, since rows are added and removed as pages load.
    list.setHasFixedSize(false);
    list.setLayoutManager(new LinearLayoutManager(notificationsTabView.getContext()));
    list.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(notificationsActivity, R.drawable.notifications_divider)));
    list.setAdapter(adapter);
    swipeRefreshLayout.setOnRefreshListener(() -> {
      // A refresh without network ends the spinner at once instead of leaving it running with no
      // load behind it.
      if (NetworkValidator.validateNetworkWithDefaultMessage(notificationsTabView.getContext(), notificationsTabView)) {
        repository.loadNewest(true);
      } else {
        swipeRefreshLayout.setRefreshing(false);
      }
    });
    swipeRefreshLayout.setColorSchemeResources(R.color.branding_blue);
  }

  public void inject(NotificationsTabComponent notificationsTabComponent) {
    notificationsTabComponent.inject(this);
  }

  public void invalidate() {
    // The spinner is touched only while it is already showing. It stays on while the newest page
    // is still loading, so invalidate never starts the spinner by itself.
    if (swipeRefreshLayout.isRefreshing()) {
      swipeRefreshLayout.setRefreshing(repository.isLoadingNewest());
    }
    MarkAllAsReadHelper.updateMarkAllAsReadVisibility(notificationsActivity);
    // Every row is rebound, because item count and row types are derived from the repository on
    // each call.
    adapter.notifyDataSetChanged();
  }
  public void setScrolledToTop() {
    // The jump to the first row is immediate, without a scrolling animation.
    list.getLayoutManager().scrollToPosition(0);
  }
}
