/*
 * Holds typed references to the views of the fragment_bookmarks layout. inflate builds the view
 * tree and hands it to bind. bind looks up each required child by its ViewIds id and passes all of
 * them to the private constructor, so a binding only exists with every field set. bind casts the
 * root to CoordinatorLayout, so the layout's root view must be one.
 */
package com.welsafen.bookmarks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.welsafen.bookmarks.BookmarkLayouts;
import com.welsafen.bookmarks.ViewIds;
import com.welsafen.uicomponents.views.DividedRecyclerView;
import com.welsafen.uicomponents.views.EmptyStateView;

/**
 * Written for the build in the form of the generated bindings: the views of fragment_bookmarks
 * that BookmarksFragment uses.
 */
public final class FragmentBookmarksBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialCardView containerBookmarks;

  @NonNull
  public final EmptyStateView layoutEmpty;

  @NonNull
  public final EmptyStateView layoutNoInternet;

  @NonNull
  public final DividedRecyclerView recyclerBookmarks;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentBookmarksBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView containerBookmarks, @NonNull EmptyStateView layoutEmpty,
      @NonNull EmptyStateView layoutNoInternet, @NonNull DividedRecyclerView recyclerBookmarks,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.containerBookmarks = containerBookmarks;
    this.layoutEmpty = layoutEmpty;
    this.layoutNoInternet = layoutNoInternet;
    this.recyclerBookmarks = recyclerBookmarks;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent set to false lets the parent supply layout parameters without
    // adding the view; attaching is done separately just below, and only when asked.
    View root = inflater.inflate(BookmarkLayouts.fragment_bookmarks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookmarksBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error below, with id still
    // holding the id that was not found. Reaching the return means all five views were found.
    missingId: {
      id = ViewIds.container_bookmarks;
      // If a view with this id is found but is of another class, the assignment throws
      // ClassCastException rather than taking the missing-id path.
      MaterialCardView containerBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (containerBookmarks == null) {
        break missingId;
      }

      id = ViewIds.layout_empty;
      EmptyStateView layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = ViewIds.layout_no_internet;
      EmptyStateView layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }

      id = ViewIds.recycler_bookmarks;
      DividedRecyclerView recyclerBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBookmarks == null) {
        break missingId;
      }

      id = ViewIds.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast holds only when the layout's root is a CoordinatorLayout; any other root throws
      // ClassCastException here.
      return new FragmentBookmarksBinding((CoordinatorLayout) rootView, containerBookmarks,
          layoutEmpty, layoutNoInternet, recyclerBookmarks, swipeRefresh);
    }
    // getResourceName turns the numeric id into its full name, in the form package:id/name, so the
    // message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
