/*
 * Binds the activity_geocode layout: a clear button, three EmptyStateView panels, a progress bar,
 * a recycler, a search text field and a toolbar under a CoordinatorLayout root. inflate builds the
 * tree and defers to bind, which resolves eight children in declaration order and only then
 * constructs the binding. Every public field is therefore non-null once an instance exists.
 * Failing lookups all end in one shared NullPointerException path that names the missing view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import projects.R;

import com.welsafen.uicomponents.views.DividedRecyclerView;
import com.welsafen.uicomponents.views.EmptyStateView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityGeocodeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView buttonClear;

  /**
   * Three separate EmptyStateView fields, resolved from the IDs layout_empty_query,
   * layout_no_internet and layout_no_results. They are distinct views even though they share a
   * type.
   */
  @NonNull
  public final EmptyStateView layoutEmptyQuery;

  @NonNull
  public final EmptyStateView layoutNoInternet;

  @NonNull
  public final EmptyStateView layoutNoResults;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final DividedRecyclerView recycler;

  @NonNull
  public final TextInputEditText textSearch;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityGeocodeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView buttonClear, @NonNull EmptyStateView layoutEmptyQuery,
      @NonNull EmptyStateView layoutNoInternet, @NonNull EmptyStateView layoutNoResults,
      @NonNull ProgressBar progressView, @NonNull DividedRecyclerView recycler,
      @NonNull TextInputEditText textSearch, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.buttonClear = buttonClear;
    this.layoutEmptyQuery = layoutEmptyQuery;
    this.layoutNoInternet = layoutNoInternet;
    this.layoutNoResults = layoutNoResults;
    this.progressView = progressView;
    this.recycler = recycler;
    this.textSearch = textSearch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeocodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeocodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching. The addView call that follows requires
    // parent to be non-null in that case.
    View root = inflater.inflate(R.layout.activity_geocode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeocodeBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups follow the same pattern: assign id, find the child, break on null. The break
    // leaves the labeled block before the constructor call, so a partial set of views is never
    // wrapped. For example, with button_clear through progress_view present and recycler absent,
    // id equals R.id.recycler when the message is built.
    missingId: {
      id = R.id.button_clear;
      ImageView buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.layout_empty_query;
      EmptyStateView layoutEmptyQuery = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyQuery == null) {
        break missingId;
      }

      id = R.id.layout_no_internet;
      EmptyStateView layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }

      id = R.id.layout_no_results;
      EmptyStateView layoutNoResults = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoResults == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.recycler;
      DividedRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.text_search;
      TextInputEditText textSearch = ViewBindings.findChildViewById(rootView, id);
      if (textSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityGeocodeBinding((CoordinatorLayout) rootView, buttonClear, layoutEmptyQuery,
          layoutNoInternet, layoutNoResults, progressView, recycler, textSearch, toolbar);
    }
    // getResourceName turns the numeric ID into its package:id/name form for the message. The
    // local String shares the label's name, which Java allows because labels and variables live in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
