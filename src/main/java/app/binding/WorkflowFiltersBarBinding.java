/*
 * Binds the workflow filter bar, whose root is a HorizontalScrollView, to its three FilterButton
 * children. inflate creates the bar and optionally adds it to a parent, then calls bind. bind
 * finds the main, status and type buttons in that order and either returns a binding holding all
 * three or throws naming the first id it could not find.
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

import app.res.LayoutIds;
import app.res.ViewIds;

import com.welsafen.workflows.ui.filter.FilterButton;

public final class WorkflowFiltersBarBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  /**
   * The three buttons are held as FilterButton, so the views behind these ids must be FilterButton
   * instances for the typed lookup to hold.
   */
  @NonNull
  public final FilterButton buttonMainFilter;

  @NonNull
  public final FilterButton buttonStatusFilter;

  @NonNull
  public final FilterButton buttonTypeFilter;

  private WorkflowFiltersBarBinding(@NonNull HorizontalScrollView rootView,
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
  public static WorkflowFiltersBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, leaving placement entirely to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkflowFiltersBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching; the manual addView below then needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.view_workflow_filters_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkflowFiltersBarBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    // Every lookup sits inside this labeled block so a single failure path after it can report the
    // id.
    missingId: {
      id = ViewIds.buttonMainFilter;
      // The lookup searches beneath the root, not the root view itself.
      FilterButton buttonMainFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonMainFilter == null) {
        break missingId;
      }

      id = ViewIds.buttonStatusFilter;
      FilterButton buttonStatusFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonStatusFilter == null) {
        break missingId;
      }

      id = ViewIds.buttonTypeFilter;
      FilterButton buttonTypeFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonTypeFilter == null) {
        break missingId;
      }

      // If the root is a different view type, this cast throws ClassCastException instead of the
      // missing-view error.
      return new WorkflowFiltersBarBinding((HorizontalScrollView) rootView, buttonMainFilter,
          buttonStatusFilter, buttonTypeFilter);
    }
    // Resolves id, which holds the last id tried, into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
