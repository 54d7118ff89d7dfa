/*
 * Binds the search listing view layout, which exposes no child views. bind only wraps the
 * CoordinatorLayout root, and both inflate overloads pass it their inflated view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.welsafen.mobile.R;

public final class SearchListingViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private SearchListingViewBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_listing_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListingViewBinding bind(@NonNull View rootView) {
    // With no IDs to look up, this check and the cast below are the only failure paths; the check
    // rejects a null root before construction.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CoordinatorLayout throws ClassCastException here.
    return new SearchListingViewBinding((CoordinatorLayout) rootView);
  }
}
