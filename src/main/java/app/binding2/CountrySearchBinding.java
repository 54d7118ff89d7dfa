/*
 * Wraps the inflated country-search screen and hands out its root plus six typed child views: an
 * app bar, an erase icon, an empty-state view, a list, a search field and a toolbar. Both inflate
 * overloads end in bind, and callers that already hold the view can call bind directly. bind looks
 * up each child by id and builds the object only when all six are found; otherwise it throws. A
 * constructed instance therefore never holds a null view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.uicomponents.views.CustomColorAppBar;
import com.welsafen.uicomponents.views.EmptyStateView;
import com.google.android.material.appbar.MaterialToolbar;

import app.ids.LayoutIds;
import app.ids.ResourceIds;

public final class CountrySearchBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class, and getRoot returns it with
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomColorAppBar appBarLayout;

  @NonNull
  public final ImageView iconErase;

  @NonNull
  public final EmptyStateView layoutEmptySearches;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final EditText textSearch;

  @NonNull
  public final MaterialToolbar toolbar;

  private CountrySearchBinding(@NonNull LinearLayout rootView,
      @NonNull CustomColorAppBar appBarLayout, @NonNull ImageView iconErase,
      @NonNull EmptyStateView layoutEmptySearches, @NonNull RecyclerView recycler,
      @NonNull EditText textSearch, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.iconErase = iconErase;
    this.layoutEmptySearches = layoutEmptySearches;
    this.recycler = recycler;
    this.textSearch = textSearch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is created detached and gets no layout params from a parent.
   */
  @NonNull
  public static CountrySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and adds the root itself when asked, so both cases
   * reach bind the same way. A true attachToParent with a null parent fails in addView.
   */
  @NonNull
  public static CountrySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_country_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountrySearchBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported.
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id still set to that
    // view's id, so the message names the first missing view in lookup order. For example, if the
    // app bar and erase icon resolve but the empty-state view does not, it names
    // layout_empty_searches.
    missingId: {
      id = ResourceIds.app_bar_layout;
      CustomColorAppBar appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = ResourceIds.icon_erase;
      ImageView iconErase = ViewBindings.findChildViewById(rootView, id);
      if (iconErase == null) {
        break missingId;
      }

      id = ResourceIds.layout_empty_searches;
      EmptyStateView layoutEmptySearches = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptySearches == null) {
        break missingId;
      }

      id = ResourceIds.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = ResourceIds.text_search;
      EditText textSearch = ViewBindings.findChildViewById(rootView, id);
      if (textSearch == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new CountrySearchBinding((LinearLayout) rootView, appBarLayout, iconErase,
          layoutEmptySearches, recycler, textSearch, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
