/*
 * View binding for the explore activity layout. inflate builds the layout, and bind then finds the
 * fragment container, progress layout and toolbar by ID and stores them as final fields. Lookups
 * run in a fixed order, and the first view not found stops binding with a NullPointerException
 * that names that view's resource. bind casts the root to CoordinatorLayout, so the layout root
 * must be one.
 */
package app.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.explore.ViewIds;
import com.welsafen.explore.ExploreLayouts;
import com.google.android.material.appbar.MaterialToolbar;

public final class ExploreActivityBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final FragmentContainerView fragmentContainer;

  public final FrameLayout progressLayout;

  public final MaterialToolbar toolbar;

  private ExploreActivityBinding(
      CoordinatorLayout rootView,
      FragmentContainerView fragmentContainer,
      FrameLayout progressLayout,
      MaterialToolbar toolbar
  ) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.progressLayout = progressLayout;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ExploreActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ExploreActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attach set to false, so the parent only supplies layout params.
    // Attaching is done by the explicit addView below when the caller asks for it.
    View root = inflater.inflate(ExploreLayouts.activity_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ExploreActivityBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the ID being
    // searched. That lets the single error path after the block report exactly which view was
    // missing.
    missingId: {
      id = ViewIds.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ViewIds.progress_layout;
      FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is reached only when all three views were found; the binding is built from them here.
      return new ExploreActivityBinding((CoordinatorLayout) rootView, fragmentContainer,
          progressLayout, toolbar);
    }
    // Turns the numeric ID into its resource name for the error message, in the usual
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
