/*
 * Wraps the views of one inflated fragment_external_app_install layout: the coordinator root, the
 * install-app recycler and the scroll view. The inflate methods create the layout and hand it to
 * bind, which looks up each required child by id and builds the holder only if all of them are
 * found.
 */
package com.welsafen.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.mobile.R;

/**
 * Binding for fragment_external_app_install: the list of apps to install inside its scroll view.
 */
public final class FragmentExternalAppInstallBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recyclerInstallApp;

  @NonNull
  public final NestedScrollView scrollview;

  /**
   * Private, so instances come only from bind, after every child view has been found.
   */
  private FragmentExternalAppInstallBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recyclerInstallApp, @NonNull NestedScrollView scrollview) {
    this.rootView = rootView;
    this.recyclerInstallApp = recyclerInstallApp;
    this.scrollview = scrollview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentExternalAppInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExternalAppInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below, so inflate returns
    // the layout root rather than the parent. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_external_app_install, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be the layout's CoordinatorLayout, because it is cast to that type
   * when the binding is built.
   */
  @NonNull
  public static FragmentExternalAppInstallBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this block leaves id
    // naming the first child that was not found, and the exception below reports that id.
    missingId: {
      id = R.id.recycler_install_app;
      RecyclerView recyclerInstallApp = ViewBindings.findChildViewById(rootView, id);
      if (recyclerInstallApp == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded.
      return new FragmentExternalAppInstallBinding((CoordinatorLayout) rootView, recyclerInstallApp, scrollview);
    }
    // For example, if scrollview is absent, id holds R.id.scrollview and the message ends with
    // that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
