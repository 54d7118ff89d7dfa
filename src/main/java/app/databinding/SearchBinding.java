/*
 * Binds a vertical linear layout holding a toolbar, an included filter bar and a frame container.
 * bind hands the filter-bar view to ViewSearchFiltersBinding.bind, then checks the container and
 * toolbar, throwing for whichever id is first found missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.mobile.R;
import searchui.binding.ViewSearchFiltersBinding;

public final class SearchBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Nested binding for the included filter bar; its views are reached through this object rather
   * than as direct fields of this class.
   */
  public final ViewSearchFiltersBinding layoutFiltersBar;

  public final FrameLayout searchListingViewContainer;

  public final Toolbar toolbar;

  private SearchBinding(LinearLayout rootView,
      ViewSearchFiltersBinding layoutFiltersBar,
      FrameLayout searchListingViewContainer, Toolbar toolbar) {
    this.rootView = rootView;
    this.layoutFiltersBar = layoutFiltersBar;
    this.searchListingViewContainer = searchListingViewContainer;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is built against the parent for layout params but left detached unless
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_filters_bar;
      View layoutFiltersBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutFiltersBar == null) {
        break missingId;
      }
      // The include is bound before the remaining lookups, so a view missing inside the filter bar
      // is reported before a missing container or toolbar would be.
      ViewSearchFiltersBinding layoutFiltersBarBinding = ViewSearchFiltersBinding.bind(layoutFiltersBar);

      id = R.id.search_listing_view_container;
      FrameLayout searchListingViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchListingViewContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast requires a LinearLayout.
      return new SearchBinding((LinearLayout) rootView, layoutFiltersBarBinding,
          searchListingViewContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
