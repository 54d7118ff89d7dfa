/*
 * Binds the country selection layout to typed references for its root and four child views. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up each required
 * child by id, casts the root to CoordinatorLayout and builds the binding, or throws a
 * NullPointerException naming the first child it could not find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.LayoutIds;
import app.ids.ResourceIds;

import com.welsafen.uicomponents.views.EmptyStateView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * The constructor is private, so instances come only from bind, after every lookup has returned a
 * non-null view.
 */
public final class CountrySelectBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EmptyStateView layoutNoInternet;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MaterialToolbar toolbar;

  private CountrySelectBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final EmptyStateView layoutNoInternet, @NonNull final ProgressBar progressView,
      @NonNull final RecyclerView recycler, @NonNull final MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.layoutNoInternet = layoutNoInternet;
    this.progressView = progressView;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountrySelectBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountrySelectBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating against parent without attaching still lets the parent supply the root's layout
    // params, and attaching is left to the next line; passing attachToParent as true requires a
    // non-null parent.
    final View root = inflater.inflate(LayoutIds.fragment_country_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountrySelectBinding bind(@NonNull final View rootView) {
    // Any missing child view breaks out with its id, which names it in the exception.
    int id;
    // Lookups run in field order and stop at the first miss: if layout_no_internet is found but
    // progress_view is not, id still holds progress_view when the block breaks, so the message
    // names that id.
    missingId: {
      id = ResourceIds.layout_no_internet;
      final EmptyStateView layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }

      id = ResourceIds.progress_view;
      final ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = ResourceIds.recycler;
      final RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      final MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This line is reached only when all four views were found; the root must be a
      // CoordinatorLayout or the cast throws ClassCastException.
      return new CountrySelectBinding((CoordinatorLayout) rootView, layoutNoInternet, progressView, recycler, toolbar);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
