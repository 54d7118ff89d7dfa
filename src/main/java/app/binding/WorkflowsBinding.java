/*
 * Binds the layout LayoutIds.fragment_workflows, whose CoordinatorLayout root is exposed both
 * through getRoot() and as the container field. Two children come from included layouts: bind
 * finds each include root by id and wraps it in its own nested binding, ViewEmptyListBinding or
 * WorkflowFiltersBarBinding. The offline view, scroll view, swipe refresh and RecyclerView are
 * looked up directly. The binding is built only after every lookup, nested ones included, has
 * returned.
 */
package app.binding;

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

import com.welsafen.uicomponents.views.EmptyStateView;

import app.res.LayoutIds;
import app.res.ViewIds;
import listing.ViewEmptyListBinding;

public final class WorkflowsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, because bind casts the root once and passes it for both.
   */
  @NonNull
  public final CoordinatorLayout container;

  /**
   * A nested binding rather than a View, which gives access to the included layout's own fields.
   */
  @NonNull
  public final ViewEmptyListBinding emptyList;

  @NonNull
  public final WorkflowFiltersBarBinding filtersBar;

  @NonNull
  public final EmptyStateView offlineView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView workflowList;

  private WorkflowsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout container, @NonNull ViewEmptyListBinding emptyList,
      @NonNull WorkflowFiltersBarBinding filtersBar, @NonNull EmptyStateView offlineView,
      @NonNull NestedScrollView scrollView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull RecyclerView workflowList) {
    this.rootView = rootView;
    this.container = container;
    this.emptyList = emptyList;
    this.filtersBar = filtersBar;
    this.offlineView = offlineView;
    this.scrollView = scrollView;
    this.swipeRefresh = swipeRefresh;
    this.workflowList = workflowList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkflowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkflowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_workflows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkflowsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    CoordinatorLayout container = (CoordinatorLayout) rootView;
    // The root is cast before any lookup, so a root that is not a CoordinatorLayout throws
    // ClassCastException before any missing-view error can occur.
    int id;
    missingId: {
      id = ViewIds.empty_list;
      // Looked up as a plain View because it is only handed to the nested bind below.
      View emptyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyList == null) {
        break missingId;
      }
      // Any exception from ViewEmptyListBinding.bind propagates out of this method, and
      // filters_bar and the views after it are then never looked up.
      ViewEmptyListBinding binding_emptyList = ViewEmptyListBinding.bind(emptyList);

      id = ViewIds.filters_bar;
      View filtersBar = ViewBindings.findChildViewById(rootView, id);
      if (filtersBar == null) {
        break missingId;
      }
      // As with the empty list, only the include's root is checked here. Its children are checked
      // by WorkflowFiltersBarBinding.bind.
      WorkflowFiltersBarBinding binding_filtersBar = WorkflowFiltersBarBinding.bind(filtersBar);

      id = ViewIds.offline_view;
      EmptyStateView offlineView = ViewBindings.findChildViewById(rootView, id);
      if (offlineView == null) {
        break missingId;
      }

      id = ViewIds.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = ViewIds.workflow_list;
      RecyclerView workflowList = ViewBindings.findChildViewById(rootView, id);
      if (workflowList == null) {
        break missingId;
      }

      // The first two arguments are the same CoordinatorLayout; this cast repeats the one done
      // before the lookups.
      return new WorkflowsBinding((CoordinatorLayout) rootView, container, binding_emptyList,
          binding_filtersBar, offlineView, scrollView, swipeRefresh, workflowList);
    }
    // For example, if swipe_refresh is absent, the two nested bindings and the offline and scroll
    // views are already built. They are then discarded as this throws with id holding
    // ViewIds.swipe_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
