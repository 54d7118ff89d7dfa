/*
 * Gives typed access to the recent-upload layout: a CoordinatorLayout root with a list, a scroll
 * view, a refresh layout, and two included sub-layouts. inflate loads the layout unattached,
 * optionally adds it to a parent, and hands the root to bind. bind treats the root itself as the
 * container, then resolves each child by ID in order. Each included view is wrapped in its own
 * binding as soon as it is found. The first missing ID is reported by name in a
 * NullPointerException.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dimens.LayoutResources;
import app.dimens.ResourceIds;
import listing.NoInternetBinding;

public final class RecentUploadBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final RecyclerView recyclerRecentUpload;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final NoInternetBinding viewNoInternet;

  @NonNull
  public final NoRecentUploadsBinding viewRecentUploads;

  private RecentUploadBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout container, @NonNull RecyclerView recyclerRecentUpload,
      @NonNull NestedScrollView scrollView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull NoInternetBinding viewNoInternet,
      @NonNull NoRecentUploadsBinding viewRecentUploads) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerRecentUpload = recyclerRecentUpload;
    this.scrollView = scrollView;
    this.swipeRefresh = swipeRefresh;
    this.viewNoInternet = viewNoInternet;
    this.viewRecentUploads = viewRecentUploads;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the layout root, which bind
    // depends on; passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(LayoutResources.fragment_recent_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentUploadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the container
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = ResourceIds.recycler_recent_upload;
      // A view that carries this ID but is not a RecyclerView fails with ClassCastException here,
      // since the generic lookup casts at the assignment.
      RecyclerView recyclerRecentUpload = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRecentUpload == null) {
        break missingId;
      }

      id = ResourceIds.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = ResourceIds.view_no_internet;
      View viewNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (viewNoInternet == null) {
        break missingId;
      }
      // Wrapping happens immediately after the null check, so anything the nested bind throws
      // surfaces before the remaining IDs are checked.
      NoInternetBinding binding_viewNoInternet = NoInternetBinding.bind(viewNoInternet);

      id = ResourceIds.view_recent_uploads;
      View viewRecentUploads = ViewBindings.findChildViewById(rootView, id);
      if (viewRecentUploads == null) {
        break missingId;
      }
      // The second included layout gets its own binding type, whose fields are reached through
      // viewRecentUploads.
      NoRecentUploadsBinding binding_viewRecentUploads = NoRecentUploadsBinding.bind(viewRecentUploads);

      // Reached only when every lookup and both nested binds succeeded; rootView and container
      // here are the same instance.
      return new RecentUploadBinding((CoordinatorLayout) rootView, container,
          recyclerRecentUpload, scrollView, swipeRefresh, binding_viewNoInternet,
          binding_viewRecentUploads);
    }
    // id holds the last ID tried. For example, if scroll_view and swipe_refresh are both absent,
    // only scroll_view is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
