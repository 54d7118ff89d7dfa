/*
 * Binds the add-to-group fragment layout, rooted in a CoordinatorLayout, to eight typed child
 * views: a toolbar, a swipe-to-refresh wrapper, a divided recycler, a card container, a content
 * layout, a user info text and two empty state views. Both inflate overloads end in bind, which
 * fetches each child in turn and builds the binding only once every one is present. Because the
 * search stops at the first null, the exception names only the earliest missing view, and later
 * ones go unreported until it exists.
 */
package adminaccess.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.uicomponents.views.DividedRecyclerView;
import com.welsafen.uicomponents.views.EmptyStateView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import com.welsafen.adminaccess.AdminAccessViewIds;

public final class FragmentAddToGroupBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which narrows the ViewBinding return type to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialCardView containerGroups;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final EmptyStateView layoutEmpty;

  @NonNull
  public final EmptyStateView layoutNoInternet;

  @NonNull
  public final DividedRecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textUserInfo;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentAddToGroupBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView containerGroups, @NonNull LinearLayout layoutContent,
      @NonNull EmptyStateView layoutEmpty, @NonNull EmptyStateView layoutNoInternet,
      @NonNull DividedRecyclerView recycler, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textUserInfo, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.containerGroups = containerGroups;
    this.layoutContent = layoutContent;
    this.layoutEmpty = layoutEmpty;
    this.layoutNoInternet = layoutNoInternet;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.textUserInfo = textUserInfo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddToGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddToGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's XML layout params can be resolved against it; with
    // attach false the call returns the new root itself.
    View root = inflater.inflate(com.welsafen.adminaccess.AdminAccessLayouts.fragment_add_to_group, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddToGroupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field name order, so if layout_empty and toolbar are both missing, id still
    // holds layout_empty when the block is left and that name is reported.
    missingId: {
      id = AdminAccessViewIds.container_groups;
      MaterialCardView containerGroups = ViewBindings.findChildViewById(rootView, id);
      if (containerGroups == null) {
        break missingId;
      }

      id = AdminAccessViewIds.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = AdminAccessViewIds.layout_empty;
      // Both empty state fields share a type, so each is found only by its own ID; swapping the
      // IDs would bind them the wrong way round.
      EmptyStateView layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = AdminAccessViewIds.layout_no_internet;
      EmptyStateView layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }

      id = AdminAccessViewIds.recycler;
      DividedRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = AdminAccessViewIds.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = AdminAccessViewIds.text_user_info;
      TextView textUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (textUserInfo == null) {
        break missingId;
      }

      id = AdminAccessViewIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentAddToGroupBinding((CoordinatorLayout) rootView, containerGroups,
          layoutContent, layoutEmpty, layoutNoInternet, recycler, swipeRefresh, textUserInfo,
          toolbar);
    }
    // Resolves the integer ID to its full resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
