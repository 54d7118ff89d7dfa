/*
 * Binds the layout LayoutIds.fragment_workflow_step, which has a LinearLayout root and eleven
 * children: three Buttons, two TextViews, three LinearLayouts and three FragmentContainerView
 * slots. inflate builds the tree, and bind looks up the children in the order the fields are
 * declared before the private constructor stores them. The binding only holds the three
 * FragmentContainerView slots; nothing here adds fragments to them. A child that cannot be found
 * makes bind throw a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class WorkflowStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomButtonsContainer;

  @NonNull
  public final Button buttonFallbackLink;

  @NonNull
  public final LinearLayout layoutUnsupportedWarning;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView textBottomStatus;

  @NonNull
  public final TextView textUnsupportedWarning;

  @NonNull
  public final FragmentContainerView workflowStepAssigneesFragment;

  @NonNull
  public final FragmentContainerView workflowStepCommentsFragment;

  @NonNull
  public final FragmentContainerView workflowStepHeaderFragment;

  @NonNull
  public final LinearLayout workflowTaskDetailsContainer;

  /**
   * Arguments arrive in the same order bind finds them. Swapping two same-typed arguments, such as
   * negativeButton and positiveButton, would still compile but assign the wrong view to each
   * field.
   */
  private WorkflowStepBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomButtonsContainer, @NonNull Button buttonFallbackLink,
      @NonNull LinearLayout layoutUnsupportedWarning, @NonNull Button negativeButton,
      @NonNull Button positiveButton, @NonNull TextView textBottomStatus,
      @NonNull TextView textUnsupportedWarning,
      @NonNull FragmentContainerView workflowStepAssigneesFragment,
      @NonNull FragmentContainerView workflowStepCommentsFragment,
      @NonNull FragmentContainerView workflowStepHeaderFragment,
      @NonNull LinearLayout workflowTaskDetailsContainer) {
    this.rootView = rootView;
    this.bottomButtonsContainer = bottomButtonsContainer;
    this.buttonFallbackLink = buttonFallbackLink;
    this.layoutUnsupportedWarning = layoutUnsupportedWarning;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.textBottomStatus = textBottomStatus;
    this.textUnsupportedWarning = textUnsupportedWarning;
    this.workflowStepAssigneesFragment = workflowStepAssigneesFragment;
    this.workflowStepCommentsFragment = workflowStepCommentsFragment;
    this.workflowStepHeaderFragment = workflowStepHeaderFragment;
    this.workflowTaskDetailsContainer = workflowTaskDetailsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkflowStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkflowStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, while a non-null parent still
    // supplies its layout params.
    View root = inflater.inflate(LayoutIds.fragment_workflow_step, parent, false);
    // This needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkflowStepBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // All eleven lookups must succeed. For example, if textBottomStatus is absent, the first five
    // views are found, id becomes ViewIds.textBottomStatus, and the five lookups after it never
    // run.
    missingId: {
      id = ViewIds.bottomButtonsContainer;
      LinearLayout bottomButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsContainer == null) {
        break missingId;
      }

      id = ViewIds.button_fallback_link;
      Button buttonFallbackLink = ViewBindings.findChildViewById(rootView, id);
      if (buttonFallbackLink == null) {
        break missingId;
      }

      id = ViewIds.layout_unsupported_warning;
      LinearLayout layoutUnsupportedWarning = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnsupportedWarning == null) {
        break missingId;
      }

      id = ViewIds.negativeButton;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = ViewIds.positiveButton;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = ViewIds.textBottomStatus;
      TextView textBottomStatus = ViewBindings.findChildViewById(rootView, id);
      if (textBottomStatus == null) {
        break missingId;
      }

      id = ViewIds.text_unsupported_warning;
      TextView textUnsupportedWarning = ViewBindings.findChildViewById(rootView, id);
      if (textUnsupportedWarning == null) {
        break missingId;
      }

      // Each FragmentContainerView slot only has to exist here; its contents are not inspected.
      id = ViewIds.workflowStepAssigneesFragment;
      FragmentContainerView workflowStepAssigneesFragment = ViewBindings.findChildViewById(rootView, id);
      if (workflowStepAssigneesFragment == null) {
        break missingId;
      }

      id = ViewIds.workflowStepCommentsFragment;
      FragmentContainerView workflowStepCommentsFragment = ViewBindings.findChildViewById(rootView, id);
      if (workflowStepCommentsFragment == null) {
        break missingId;
      }

      id = ViewIds.workflowStepHeaderFragment;
      FragmentContainerView workflowStepHeaderFragment = ViewBindings.findChildViewById(rootView, id);
      if (workflowStepHeaderFragment == null) {
        break missingId;
      }

      id = ViewIds.workflowTaskDetailsContainer;
      LinearLayout workflowTaskDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (workflowTaskDetailsContainer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout, even
      // after all eleven children were found.
      return new WorkflowStepBinding((LinearLayout) rootView, bottomButtonsContainer,
          buttonFallbackLink, layoutUnsupportedWarning, negativeButton, positiveButton,
          textBottomStatus, textUnsupportedWarning, workflowStepAssigneesFragment,
          workflowStepCommentsFragment, workflowStepHeaderFragment, workflowTaskDetailsContainer);
    }
    // Maps the int id back to its resource name, so the message reads, for example, Missing
    // required view with ID: package:id/positiveButton rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
