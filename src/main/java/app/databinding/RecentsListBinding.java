/*
 * Binds a coordinator layout that combines a title, a refresh layout, a list, a shimmer container,
 * an included empty-state layout and a snackbar container. bind takes content as the root itself
 * and binds the empty-state include through RecentsEmptyStateBinding.bind. It then looks up the
 * remaining children in order and throws naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.mobile.R;
import com.welsafen.uicomponents.views.SwipeRefreshLayoutForList;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class RecentsListBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  /**
   * Not a child: it is the same object as the root, exposed under a second name.
   */
  public final CoordinatorLayout content;

  /**
   * Wraps the included view found by id; that binding's root and emptyView are this same view.
   */
  public final RecentsEmptyStateBinding recentsEmptyStateContainer;

  public final RecyclerView recentsList;

  public final SwipeRefreshLayoutForList recentsRefresh;

  public final ShimmerFrameLayout recentsShimmerContainer;

  public final TextView recentsTitle;

  public final CoordinatorLayout snackbarContainer;

  private RecentsListBinding(CoordinatorLayout rootView,
      CoordinatorLayout content,
      RecentsEmptyStateBinding recentsEmptyStateContainer,
      RecyclerView recentsList, SwipeRefreshLayoutForList recentsRefresh,
      ShimmerFrameLayout recentsShimmerContainer, TextView recentsTitle,
      CoordinatorLayout snackbarContainer) {
    this.rootView = rootView;
    this.content = content;
    this.recentsEmptyStateContainer = recentsEmptyStateContainer;
    this.recentsList = recentsList;
    this.recentsRefresh = recentsRefresh;
    this.recentsShimmerContainer = recentsShimmerContainer;
    this.recentsTitle = recentsTitle;
    this.snackbarContainer = snackbarContainer;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static RecentsListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RecentsListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recents_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecentsListBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Taken before any lookup, so a root of the wrong type fails with ClassCastException before
      // any id is checked.
      CoordinatorLayout content = (CoordinatorLayout) rootView;

      id = R.id.recents_empty_state_container;
      View recentsEmptyStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (recentsEmptyStateContainer == null) {
        break missingId;
      }
      // The lookup above already ensures a non-null view, so the nested null check cannot fire
      // here; the nested cast still requires that view to be a ScrollView.
      RecentsEmptyStateBinding recentsEmptyStateContainerBinding = RecentsEmptyStateBinding.bind(recentsEmptyStateContainer);

      id = R.id.recents_list;
      RecyclerView recentsList = ViewBindings.findChildViewById(rootView, id);
      if (recentsList == null) {
        break missingId;
      }

      id = R.id.recents_refresh;
      SwipeRefreshLayoutForList recentsRefresh = ViewBindings.findChildViewById(rootView, id);
      if (recentsRefresh == null) {
        break missingId;
      }

      id = R.id.recents_shimmer_container;
      ShimmerFrameLayout recentsShimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (recentsShimmerContainer == null) {
        break missingId;
      }

      id = R.id.recents_title;
      TextView recentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (recentsTitle == null) {
        break missingId;
      }

      id = R.id.snackbar_container;
      // This view is searched among the root's descendants, so it is a separate view from the root
      // coordinator layout even though both have the same type.
      CoordinatorLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContainer == null) {
        break missingId;
      }

      return new RecentsListBinding((CoordinatorLayout) rootView, content,
          recentsEmptyStateContainerBinding, recentsList, recentsRefresh, recentsShimmerContainer,
          recentsTitle, snackbarContainer);
    }
    // For example, a tree with every view except the shimmer container passes the refresh lookup
    // and then stops, leaving id at the shimmer id, which is resolved to its full resource name
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
