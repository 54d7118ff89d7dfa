/*
 * Renders a short preview of the activity stream into a LinearLayout and, on request, opens the
 * full list in the end drawer. As a LoadListener registered with the model in the constructor, it
 * rebuilds the container on every callback: it clears it when loading starts, shows an error or
 * empty message, or shows up to three adapter rows plus a load-more row. The load-more tap reloads
 * the model and calls showActivityStream, which swaps the full-list fragment into the drawer and
 * waits for a close result. onNewPath should run before showActivityStream so the fragment gets
 * the current path, and unbind ends the model callbacks.
 */
package com.welsafen.mobile.activitystream.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.welsafen.analytics.events.ActivityStreamEvents;
import com.welsafen.mobile.R;
import com.welsafen.mobile.activitystream.model.ActivityStreamModel;
import com.welsafen.mobile.common.model.LoadListener;
import com.welsafen.mobile.utils.NetworkUtils;
import app.common.util.NetworkStatus;

public final class ActivityStreamPanel implements LoadListener {

  /**
   * Serves two purposes: it is the fragment result request key, and it is also the boolean key
   * read from the result bundle.
   */
  public static final String                   ACTIVITY_STREAM_CLOSE_RESULT = "ACTIVITY_STREAM_CLOSE_RESULT";
  private final FragmentActivity               activity;
  private final ActivityStreamAdapter          adapter;
  /**
   * Null until onNewPath is called, and passed unchanged to the full-list fragment.
   */
  private String                               displayedPath;
  private final LinearLayout                   container;
  private View.OnClickListener                 onLoadMoreOnClickListener    = new View.OnClickListener() {
                                                                              @Override
                                                                              public void onClick(View v) {
                                                                                // If there is no network, the helper shows its
                                                                                // default toast and nothing else happens. Otherwise
                                                                                // the model is reloaded with the preview count of
                                                                                // three before the drawer opens.
                                                                                if (NetworkUtils.validateNetworkWithDefaultToastMessage(container.getContext())) {
                                                                                  ActivityStreamEvents.createShow("previewSeeMoreButton").log();
                                                                                  repository.reload(3);
                                                                                  showActivityStream();
                                                                                }
                                                                              }
                                                                            };
  private final ActivityStreamModel     repository;

  public ActivityStreamPanel(LinearLayout container, ActivityStreamModel repository, FragmentActivity fragmentActivity) {
    this.container = container;
    this.repository = repository;
    activity = fragmentActivity;
    // Registering here means callbacks can arrive as soon as construction ends, and they continue
    // until unbind is called.
    repository.registerObserver(this);
    // The adapter reads from the same model; the panel uses it only through getView to build
    // single rows.
    adapter = new ActivityStreamAdapter(repository, activity, false, true, false, null);
  }

  private void onRetry(View view) {
    ActivityStreamEvents.createRetry().log();
    // Asks for the same three items the preview shows; the outcome comes back through the
    // LoadListener callbacks.
    repository.loadMore(3);
  }

  private void onCloseResult(DrawerLayout layout, FragmentManager manager, 
      String key, Bundle bundle) {
    // getBoolean returns false when the key is missing, so only an explicit true closes the
    // drawer.
    boolean close = bundle.getBoolean(ACTIVITY_STREAM_CLOSE_RESULT);
    if (close) {
      layout.closeDrawer(GravityCompat.END);
      FragmentTabletActivityEventsList fragment = FragmentTabletActivityEventsList.find(activity);
      // The list fragment may already be gone, so it is removed only if it is found.
      if (fragment != null) {
        manager.beginTransaction().remove(fragment).commit();
      }
    }
  }

  @Override
  public void onError() {
    // Clearing first makes the message replace any rows or old messages.
    container.removeAllViews();
    final TextView emptyView = (TextView) LayoutInflater.from(container.getContext()).inflate(R.layout.activity_event_tablet_textview, container, false);
    // Only the network-available branch sets a click listener, so tap-to-retry works only when a
    // connection exists.
    if (!NetworkStatus.isAvailable(container.getContext())) {
      emptyView.setText(R.string.cannot_show_activity_no_network_connection);
      emptyView.setCompoundDrawablesWithIntrinsicBounds(2131231443, 0, 0, 0);
    } else {
      emptyView.setText(R.string.something_went_wrong_nl_tap_to_retry);
      emptyView.setCompoundDrawablesWithIntrinsicBounds(2131231443, 0, 0, 0);
      emptyView.setOnClickListener(this::onRetry);
    }
    container.addView(emptyView);
  }

  @Override
  public void onLoadingStarted() {
    container.removeAllViews();
  }

  @Override
  public void onNewData(boolean changed, boolean hasMoreData) {
    container.removeAllViews();
    // When the data is null, the container stays empty after the clear above.
    if (repository.getData() != null) {
      final int size = repository.getData().size();
      if (size == 0) {
        final TextView emptyView = (TextView) LayoutInflater.from(container.getContext()).inflate(R.layout.activity_event_tablet_textview, container, false);
        emptyView.setText(R.string.no_recent_activity);
        container.addView(emptyView);
      } else {
        // Shows at most three rows: a size of 5 gives positions 0 to 2, and a size of 2 gives 0
        // and 1. Passing a null convertView makes the adapter build a new view each time.
        for (int position = 0; position < 3 && position < size; position++) {
          final View view = adapter.getView(position, null, container);
          container.addView(view);
        }
        // The load-more row is added below the rows only when the model reports further data.
        if (hasMoreData) {
          final View view = LayoutInflater.from(container.getContext()).inflate(R.layout.activity_event_load_more, container, false);
          view.setOnClickListener(onLoadMoreOnClickListener);
          container.addView(view);
        }
      }
    }
  }

  public void onNewPath(String path) {
    displayedPath = path;
    adapter.setPath(path);
  }

  public void showActivityStream() {
    FragmentManager fragmentManager = activity.getSupportFragmentManager();
    FragmentTransaction ft = fragmentManager.beginTransaction();
    // The fragment is built from the current path, the model's folder id and its viewer-only flag.
    FragmentTabletActivityEventsList fragment = FragmentTabletActivityEventsList.getInstance(displayedPath, repository.getFolderId(), repository.isViewerOnlyPermission());
    // replace removes whatever fragment the container already holds, so repeated calls keep only
    // one list.
    ft.replace(R.id.action_dialog_frag_container, fragment, "com.welsafen.mobile.activitystream.view.FragmentTabletActivityEventsList");
    ft.commit();
    // Running the transaction now attaches the fragment before the drawer opens, instead of on a
    // later frame.
    fragmentManager.executePendingTransactions();
    DrawerLayout layout = activity.findViewById(R.id.drawer_layout_master);
    layout.openDrawer(GravityCompat.END);
    // Tied to the activity's lifecycle. Setting a listener again for the same key replaces the
    // previous one, so repeated opens do not stack listeners.
    fragmentManager.setFragmentResultListener(ACTIVITY_STREAM_CLOSE_RESULT, activity, 
        (requestKey, result) -> onCloseResult(layout, fragmentManager, requestKey, result));
  }
  public void unbind() {
    // After this call the model no longer drives the container. The panel should not be used for
    // loading again unless it is registered anew.
    repository.unregisterObserver(this);
  }
}
