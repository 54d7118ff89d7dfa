/*
 * Binds the search content layout by inflating it straight into a caller's container; that
 * container becomes the binding's root. inflate adds the layout's views to parent and then binds
 * parent itself, so getRoot returns the container the caller supplied. bind looks up eight
 * children in a fixed order: the error label, the retry button, the no-results view, the
 * RecyclerView, a snackbar CoordinatorLayout and three more. It throws a NullPointerException
 * naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.mobile.R;

public final class SearchContentBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container was passed to inflate, and bind
   * does no cast on it.
   */
  @NonNull
  private final View rootView;

  /**
   * Looked up first, so its id is the one named when bind is given a view that holds none of these
   * children.
   */
  @NonNull
  public final TextView emptyLabel;

  @NonNull
  public final FrameLayout searchContentContainer;

  @NonNull
  public final LinearLayout searchListingView;

  @NonNull
  public final TextView searchListingViewErrorLabel;

  @NonNull
  public final Button searchListingViewErrorRetry;

  @NonNull
  public final LinearLayout searchNoResults;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final CoordinatorLayout snackbarContainer;

  private SearchContentBinding(@NonNull View rootView, @NonNull TextView emptyLabel,
      @NonNull FrameLayout searchContentContainer, @NonNull LinearLayout searchListingView,
      @NonNull TextView searchListingViewErrorLabel, @NonNull Button searchListingViewErrorRetry,
      @NonNull LinearLayout searchNoResults, @NonNull RecyclerView searchRecyclerView,
      @NonNull CoordinatorLayout snackbarContainer) {
    this.rootView = rootView;
    this.emptyLabel = emptyLabel;
    this.searchContentContainer = searchContentContainer;
    this.searchListingView = searchListingView;
    this.searchListingViewErrorLabel = searchListingViewErrorLabel;
    this.searchListingViewErrorRetry = searchListingViewErrorRetry;
    this.searchNoResults = searchNoResults;
    this.searchRecyclerView = searchRecyclerView;
    this.snackbarContainer = snackbarContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check makes a null parent fail at once with the message parent, before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root argument, this inflate overload attaches, so the layout's views become
    // children of parent. The returned view is not kept.
    inflater.inflate(R.layout.search_content, parent);
    // Binding parent rather than an inflated root means every lookup searches all of parent's
    // descendants, including views parent held before this call.
    return bind(parent);
  }

  @NonNull
  public static SearchContentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error names the missing view.
    int id;
    missingId: {
      id = R.id.empty_label;
      TextView emptyLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyLabel == null) {
        break missingId;
      }

      id = R.id.search_content_container;
      FrameLayout searchContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContentContainer == null) {
        break missingId;
      }

      id = R.id.search_listing_view;
      LinearLayout searchListingView = ViewBindings.findChildViewById(rootView, id);
      if (searchListingView == null) {
        break missingId;
      }

      id = R.id.search_listing_view_error_label;
      TextView searchListingViewErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchListingViewErrorLabel == null) {
        break missingId;
      }

      id = R.id.search_listing_view_error_retry;
      Button searchListingViewErrorRetry = ViewBindings.findChildViewById(rootView, id);
      if (searchListingViewErrorRetry == null) {
        break missingId;
      }

      id = R.id.search_no_results;
      LinearLayout searchNoResults = ViewBindings.findChildViewById(rootView, id);
      if (searchNoResults == null) {
        break missingId;
      }

      id = R.id.search_recycler_view;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.snackbar_container;
      CoordinatorLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContainer == null) {
        break missingId;
      }

      // rootView is passed on uncast, so a root of any View type is accepted here.
      return new SearchContentBinding(rootView, emptyLabel, searchContentContainer,
          searchListingView, searchListingViewErrorLabel, searchListingViewErrorRetry, searchNoResults,
          searchRecyclerView, snackbarContainer);
    }
    // id holds the failing lookup. For example, if only the snackbar container is absent, the
    // seven earlier lookups succeed and the message names snackbar_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
