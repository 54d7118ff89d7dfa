/*
 * Gives typed access to the suggestions layout: a CoordinatorLayout root with a list, a scroll
 * view, a refresh layout, and six included sub-layouts. inflate loads the layout unattached,
 * optionally adds it to a parent, and hands the root to bind. bind takes the root itself as the
 * container, then resolves each child by ID in a fixed order. Each included view is wrapped in its
 * own nested binding as soon as it is found. The first ID not found stops binding and is reported
 * by name.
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

public final class SuggestionsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The same object as rootView; bind assigns the cast root to both rather than looking it up,
   * since child lookups never match the root.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * The six nested bindings expose the children of the included layouts; each was built from the
   * view found under its ID.
   */
  @NonNull
  public final NoInternetBinding viewNoInternet;

  @NonNull
  public final NoPermissionBinding viewNoPermission;

  @NonNull
  public final NoProjectsBinding viewNoProjects;

  @NonNull
  public final OnboardingInfoBinding viewOnboardingInfo;

  @NonNull
  public final SmartUploadUpToDateBinding viewUpToDate;

  @NonNull
  public final UploadAllBinding viewUploadAll;

  private SuggestionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout container, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull NoInternetBinding viewNoInternet, @NonNull NoPermissionBinding viewNoPermission,
      @NonNull NoProjectsBinding viewNoProjects, @NonNull OnboardingInfoBinding viewOnboardingInfo,
      @NonNull SmartUploadUpToDateBinding viewUpToDate,
      @NonNull UploadAllBinding viewUploadAll) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.swipeRefresh = swipeRefresh;
    this.viewNoInternet = viewNoInternet;
    this.viewNoPermission = viewNoPermission;
    this.viewNoProjects = viewNoProjects;
    this.viewOnboardingInfo = viewOnboardingInfo;
    this.viewUpToDate = viewUpToDate;
    this.viewUploadAll = viewUploadAll;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed at false so the returned view is the layout root itself;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(LayoutResources.fragment_suggestions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the container
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      // findChildViewById casts to the assignment's type, so a view with this ID that is not a
      // RecyclerView throws ClassCastException instead of being reported as missing.
      id = ResourceIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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
      // Each included layout is bound right after its null check; an exception from a nested bind
      // propagates unchanged and ends binding before later IDs are tried.
      NoInternetBinding binding_viewNoInternet = NoInternetBinding.bind(viewNoInternet);

      id = ResourceIds.view_no_permission;
      View viewNoPermission = ViewBindings.findChildViewById(rootView, id);
      if (viewNoPermission == null) {
        break missingId;
      }
      NoPermissionBinding binding_viewNoPermission = NoPermissionBinding.bind(viewNoPermission);

      id = ResourceIds.view_no_projects;
      View viewNoProjects = ViewBindings.findChildViewById(rootView, id);
      if (viewNoProjects == null) {
        break missingId;
      }
      NoProjectsBinding binding_viewNoProjects = NoProjectsBinding.bind(viewNoProjects);

      id = ResourceIds.view_onboarding_info;
      View viewOnboardingInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewOnboardingInfo == null) {
        break missingId;
      }
      OnboardingInfoBinding binding_viewOnboardingInfo = OnboardingInfoBinding.bind(viewOnboardingInfo);

      id = ResourceIds.view_up_to_date;
      View viewUpToDate = ViewBindings.findChildViewById(rootView, id);
      if (viewUpToDate == null) {
        break missingId;
      }
      SmartUploadUpToDateBinding binding_viewUpToDate = SmartUploadUpToDateBinding.bind(viewUpToDate);

      id = ResourceIds.view_upload_all;
      View viewUploadAll = ViewBindings.findChildViewById(rootView, id);
      if (viewUploadAll == null) {
        break missingId;
      }
      // This is the last of the six nested bindings.
      UploadAllBinding binding_viewUploadAll = UploadAllBinding.bind(viewUploadAll);

      // Reached only when all lookups and nested binds succeeded; passing rootView as both root
      // and container keeps the two fields identical.
      return new SuggestionsBinding((CoordinatorLayout) rootView, container, recyclerView,
          scrollView, swipeRefresh, binding_viewNoInternet, binding_viewNoPermission,
          binding_viewNoProjects, binding_viewOnboardingInfo, binding_viewUpToDate,
          binding_viewUploadAll);
    }
    // id holds the failing lookup. For example, if view_no_permission and view_upload_all are both
    // absent, only view_no_permission is named because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
