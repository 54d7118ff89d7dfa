/*
 * Binds fragment_notifications: a FrameLayout root holding a SwipeRefreshLayout, a RecyclerView,
 * and two LinearLayout panels for the empty and no-internet states. inflate creates the view
 * without attaching it, adds it to the parent only on request, and hands it to bind. bind must
 * find all four children before a binding is built. The first missing id stops the search and is
 * named in a NullPointerException, so a returned binding never has a null field.
 */
package com.welsafen.notifications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.notifications.R;

/**
 * Binding for fragment_notifications: the notifications list with its refresh, empty and no-internet panels.
 */
public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recyclerNotifications;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LinearLayout layoutNoInternet;

  private FragmentNotificationsBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView recyclerNotifications, @NonNull LinearLayout layoutEmpty, @NonNull LinearLayout layoutNoInternet) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.recyclerNotifications = recyclerNotifications;
    this.layoutEmpty = layoutEmpty;
    this.layoutNoInternet = layoutNoInternet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with attachToParent true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // The four ids are tried in the order swipe_refresh, recycler_notifications, layout_empty,
    // layout_no_internet. id holds the current one when the block is left. So a layout missing
    // both panels reports layout_empty, the first of them tried, not layout_no_internet.
    missingId: {
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.recycler_notifications;
      RecyclerView recyclerNotifications = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNotifications == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layout_no_internet;
      LinearLayout layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }

      // The root must be a FrameLayout or the cast throws ClassCastException after all four
      // lookups have succeeded.
      return new FragmentNotificationsBinding((FrameLayout) rootView, swipeRefresh, recyclerNotifications, layoutEmpty, layoutNoInternet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
