/*
 * Binds fragment_viewer_only_permission_preview, whose root holds an included state layout and a
 * ViewPager2. inflate builds the tree and passes its root to bind. bind finds the included view,
 * wraps it in its own ViewPreviewStateBinding, and then finds the pager. The nested binding is a
 * field, so callers reach the state views through it rather than directly.
 */
package com.welsafen.vieweronlypermission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.welsafen.vieweronlypermission.R;

/**
 * Written from its callers (the binding was missing): R.layout.fragment_viewer_only_permission_preview,
 * the pager of server-rendered pages and the included progress/error state.
 */
public final class FragmentViewerOnlyPermissionPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPreviewStateBinding viewPreviewState;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentViewerOnlyPermissionPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPreviewStateBinding viewPreviewState, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.viewPreviewState = viewPreviewState;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewerOnlyPermissionPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attach keeps the returned view the layout's own root, which bind needs for
    // its lookups and its FrameLayout cast.
    View root = inflater.inflate(R.layout.fragment_viewer_only_permission_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewerOnlyPermissionPreviewBinding bind(@NonNull View rootView) {
    // The included layout's root is looked up by the id the include gives it, so
    // view_preview_state must be set on the include tag for this lookup to succeed.
    int id = R.id.view_preview_state;
    View viewPreviewState = ViewBindings.findChildViewById(rootView, id);
    if (viewPreviewState != null) {
      // The nested bind runs before the pager lookup. If one of the included layout's own views is
      // absent, that call throws first and names the child's id, not view_pager.
      ViewPreviewStateBinding bindingViewPreviewState = ViewPreviewStateBinding.bind(viewPreviewState);
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager != null) {
        // Reached only when both lookups succeed; the root must be a FrameLayout or the cast
        // throws.
        return new FragmentViewerOnlyPermissionPreviewBinding((FrameLayout) rootView,
            bindingViewPreviewState, viewPager);
      }
    }
    // id holds view_preview_state or view_pager, whichever lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
