/*
 * Binds the fragment_bookmarks layout, whose root is a CoordinatorLayout, to typed fields. These
 * cover the bookmarks card, the two EmptyStateView panels, the DividedRecyclerView list, the
 * NestedScrollView and the SwipeRefreshLayout. Callers either inflate a fresh tree, which then
 * goes through bind, or hand an existing root to bind directly. bind checks the six ids in field
 * order and stops at the first one missing, so a layout lacking several of them reports only the
 * earliest.
 */
package app.bookmarks.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.bookmarks.BookmarkLayouts;
import com.welsafen.bookmarks.ViewIds;
import com.welsafen.uicomponents.views.DividedRecyclerView;
import com.welsafen.uicomponents.views.EmptyStateView;
import com.google.android.material.card.MaterialCardView;

public final class BookmarksFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialCardView containerBookmarks;

  /**
   * Found by ViewIds.layout_empty. layoutNoInternet below has the same type and is resolved only
   * by a different id, so swapping the two ids in the layout would go unnoticed by bind.
   */
  @NonNull
  public final EmptyStateView layoutEmpty;

  @NonNull
  public final EmptyStateView layoutNoInternet;

  @NonNull
  public final DividedRecyclerView recyclerBookmarks;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private BookmarksFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView containerBookmarks, @NonNull EmptyStateView layoutEmpty,
      @NonNull EmptyStateView layoutNoInternet, @NonNull DividedRecyclerView recyclerBookmarks,
      @NonNull NestedScrollView scrollView, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.containerBookmarks = containerBookmarks;
    this.layoutEmpty = layoutEmpty;
    this.layoutNoInternet = layoutNoInternet;
    this.recyclerBookmarks = recyclerBookmarks;
    this.scrollView = scrollView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookmarksFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookmarksFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true. Attachment happens next
    // through addView, so a null parent with attachToParent true throws NullPointerException
    // there.
    View root = inflater.inflate(BookmarkLayouts.fragment_bookmarks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmarksFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the failing id, which
    // skips the constructor and reaches the throw below.
    missingId: {
      id = ViewIds.container_bookmarks;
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

      // Reached only when all six lookups returned non-null. The root cast requires
      // fragment_bookmarks to have a CoordinatorLayout at its top.
      return new BookmarksFragmentBinding((CoordinatorLayout) rootView, containerBookmarks,
          layoutEmpty, layoutNoInternet, recyclerBookmarks, scrollView, swipeRefresh);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
