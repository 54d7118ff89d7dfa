/*
 * Turns the fragment_user_search layout, rooted at a CoordinatorLayout, into eleven typed members,
 * one of which is itself a binding for a filters bar inside it. inflate builds the tree detached,
 * optionally attaches it, and passes the root to bind. bind finds each required child in order and
 * wraps the filters-bar view in its own binding as soon as it is found. It builds the immutable
 * result only when every lookup succeeds.
 */
package adminaccess.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.adminaccess.AdminAccessLayouts;
import com.welsafen.adminaccess.AdminAccessViewIds;
import com.welsafen.uicomponents.views.CustomColorAppBar;
import com.welsafen.uicomponents.views.DividedRecyclerView;
import com.welsafen.uicomponents.views.EmptyStateView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

public final class FragmentUserSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CustomColorAppBar appBarLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MaterialCardView containerUsers;

  @NonNull
  public final EmptyStateView layoutEmpty;

  /**
   * Holds a nested binding, not a View; the filters bar's own root and children are reached
   * through it.
   */
  @NonNull
  public final ViewAdminAccessSearchFiltersBarBinding layoutFiltersBar;

  @NonNull
  public final EmptyStateView layoutNoInternet;

  @NonNull
  public final DividedRecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final EditText textSearch;

  @NonNull
  public final TextView textTopSearch;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Called only from bind once all eleven lookups succeed and the nested binding is built.
   */
  private FragmentUserSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CustomColorAppBar appBarLayout, @NonNull LinearLayout container,
      @NonNull MaterialCardView containerUsers, @NonNull EmptyStateView layoutEmpty,
      @NonNull ViewAdminAccessSearchFiltersBarBinding layoutFiltersBar,
      @NonNull EmptyStateView layoutNoInternet, @NonNull DividedRecyclerView recycler,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull EditText textSearch,
      @NonNull TextView textTopSearch, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.container = container;
    this.containerUsers = containerUsers;
    this.layoutEmpty = layoutEmpty;
    this.layoutFiltersBar = layoutFiltersBar;
    this.layoutNoInternet = layoutNoInternet;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.textSearch = textSearch;
    this.textTopSearch = textTopSearch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and stays detached until the caller adds
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a given parent only supplies layout params, and
    // addView below attaches, requiring a non-null parent when attachToParent is true.
    View root = inflater.inflate(AdminAccessLayouts.fragment_user_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserSearchBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // If only swipe_refresh is absent, the seven lookups before it succeed, the filters-bar
    // binding is already built, and the break leaves id at swipe_refresh.
    missingId: {
      id = AdminAccessViewIds.app_bar_layout;
      // Results are cast to each local's declared type, so a same-id view of another class throws
      // ClassCastException rather than counting as missing.
      CustomColorAppBar appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = AdminAccessViewIds.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = AdminAccessViewIds.container_users;
      MaterialCardView containerUsers = ViewBindings.findChildViewById(rootView, id);
      if (containerUsers == null) {
        break missingId;
      }

      id = AdminAccessViewIds.layout_empty;
      EmptyStateView layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = AdminAccessViewIds.layout_filters_bar;
      // Fetched as a plain View because only its presence is checked here; its concrete type is
      // left to the nested binding.
      View layoutFiltersBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutFiltersBar == null) {
        break missingId;
      }
      // The nested bind runs now, ahead of the remaining lookups, so if it fails, that failure
      // surfaces before any missing layout_no_internet or later id is noticed. The constructor
      // receives this binding, not the raw view.
      ViewAdminAccessSearchFiltersBarBinding binding_layoutFiltersBar = ViewAdminAccessSearchFiltersBarBinding.bind(layoutFiltersBar);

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

      id = AdminAccessViewIds.text_search;
      EditText textSearch = ViewBindings.findChildViewById(rootView, id);
      if (textSearch == null) {
        break missingId;
      }

      id = AdminAccessViewIds.text_top_search;
      TextView textTopSearch = ViewBindings.findChildViewById(rootView, id);
      if (textTopSearch == null) {
        break missingId;
      }

      id = AdminAccessViewIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after every child check passes; a root that is not a
      // CoordinatorLayout throws ClassCastException here.
      return new FragmentUserSearchBinding((CoordinatorLayout) rootView, appBarLayout, container,
          containerUsers, layoutEmpty, binding_layoutFiltersBar, layoutNoInternet, recycler,
          swipeRefresh, textSearch, textTopSearch, toolbar);
    }
    // Reached only via a break; id still holds the absent view's id, turned into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
