/*
 * Binds the fragment_step_assignees layout, with a LinearLayout root. It holds a title text view,
 * an assignees RecyclerView, an assigneesText view, and an assignedByContainer view that gets its
 * own TaskAssigneeBinding. inflate builds the tree, and bind resolves the four ids in order. A
 * missing view surfaces as one NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.res.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StepAssigneesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding rather than the raw container, so the container's inner views are
   * reached through it.
   */
  @NonNull
  public final TaskAssigneeBinding assignedByContainer;

  @NonNull
  public final TextView assignedByTitle;

  @NonNull
  public final RecyclerView assignees;

  @NonNull
  public final TextView assigneesText;

  private StepAssigneesBinding(@NonNull LinearLayout rootView,
      @NonNull TaskAssigneeBinding assignedByContainer, @NonNull TextView assignedByTitle,
      @NonNull RecyclerView assignees, @NonNull TextView assigneesText) {
    this.rootView = rootView;
    this.assignedByContainer = assignedByContainer;
    this.assignedByTitle = assignedByTitle;
    this.assignees = assignees;
    this.assigneesText = assigneesText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepAssigneesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepAssigneesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root. Attaching is separate so that bind
    // receives the inflated root, and parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_step_assignees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepAssigneesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.assignedByContainer;
      View assignedByContainer = ViewBindings.findChildViewById(rootView, id);
      if (assignedByContainer == null) {
        break missingId;
      }
      // The nested bind runs before assignedByTitle, assignees and assigneesText are checked. An
      // exception it raises for its own children therefore comes first, even when one of those
      // later views is also absent.
      TaskAssigneeBinding binding_assignedByContainer = TaskAssigneeBinding.bind(assignedByContainer);

      id = R.id.assignedByTitle;
      TextView assignedByTitle = ViewBindings.findChildViewById(rootView, id);
      if (assignedByTitle == null) {
        break missingId;
      }

      id = R.id.assignees;
      RecyclerView assignees = ViewBindings.findChildViewById(rootView, id);
      if (assignees == null) {
        break missingId;
      }

      id = R.id.assigneesText;
      TextView assigneesText = ViewBindings.findChildViewById(rootView, id);
      if (assigneesText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new StepAssigneesBinding((LinearLayout) rootView, binding_assignedByContainer,
          assignedByTitle, assignees, assigneesText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
