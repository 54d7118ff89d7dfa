/*
 * Binds the filter bar layout to its three filter buttons. inflate inflates the layout and hands
 * its root to bind, which looks each button up by id and builds the binding, so the fields are set
 * once and never null. The root must be a HorizontalScrollView, and a missing button stops binding
 * with an exception that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.workflows.ui.filter.FilterButton;

import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * Written from its callers (the binding was missing): the Workflows tab's filter bar
 * (view_workflow_filters_bar), included in WorkflowsBinding, with its three filter buttons.
 */
public final class FiltersBarBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final FilterButton buttonMainFilter;

  @NonNull
  public final FilterButton buttonStatusFilter;

  @NonNull
  public final FilterButton buttonTypeFilter;

  private FiltersBarBinding(@NonNull HorizontalScrollView rootView,
      @NonNull FilterButton buttonMainFilter, @NonNull FilterButton buttonStatusFilter,
      @NonNull FilterButton buttonTypeFilter) {
    this.rootView = rootView;
    this.buttonMainFilter = buttonMainFilter;
    this.buttonStatusFilter = buttonStatusFilter;
    this.buttonTypeFilter = buttonTypeFilter;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FiltersBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach off and added by hand afterwards, so root is always the
    // layout's own view and never parent, which is what bind must receive.
    View root = inflater.inflate(LayoutIds.view_workflow_filters_bar, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiltersBarBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a miss it still holds the id of the first
    // button not found, which the message below uses.
    int id = ViewIds.buttonMainFilter;
    FilterButton buttonMainFilter = ViewBindings.findChildViewById(rootView, id);
    if (buttonMainFilter != null) {
      id = ViewIds.buttonStatusFilter;
      FilterButton buttonStatusFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonStatusFilter != null) {
        id = ViewIds.buttonTypeFilter;
        FilterButton buttonTypeFilter = ViewBindings.findChildViewById(rootView, id);
        if (buttonTypeFilter != null) {
          // The cast fails with ClassCastException if the layout's root is another view type.
          return new FiltersBarBinding((HorizontalScrollView) rootView, buttonMainFilter,
              buttonStatusFilter, buttonTypeFilter);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
