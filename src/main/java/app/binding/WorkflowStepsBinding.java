/*
 * Binds the layout LayoutIds.fragment_workflow_steps, which has a LinearLayout root and eight
 * children: a LinearLayout toolbar, an ImageView back button, a TextView title, a TabLayout, a
 * separator View, a ViewPager2, a ProgressBar and an EmptyStateView. inflate builds the tree, and
 * bind looks up each child in declared order and passes them all to the private constructor. The
 * first absent id ends the lookups with a NullPointerException. No listeners or adapters are set
 * here; the binding only exposes the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.welsafen.uicomponents.views.EmptyStateView;
import com.google.android.material.tabs.TabLayout;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class WorkflowStepsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EmptyStateView emptyStateView;

  @NonNull
  public final ProgressBar progressView;

  /**
   * Typed as plain View, so any widget carrying this id passes the lookup with no class check.
   */
  @NonNull
  public final View tabLayoutSeparator;

  @NonNull
  public final TextView titleToolbar;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TabLayout workflowTabLayout;

  @NonNull
  public final ViewPager2 workflowViewPager;

  /**
   * Arguments follow the order bind uses, and each is stored unchanged in its final field.
   */
  private WorkflowStepsBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull EmptyStateView emptyStateView, @NonNull ProgressBar progressView,
      @NonNull View tabLayoutSeparator, @NonNull TextView titleToolbar,
      @NonNull LinearLayout toolbar, @NonNull TabLayout workflowTabLayout,
      @NonNull ViewPager2 workflowViewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.emptyStateView = emptyStateView;
    this.progressView = progressView;
    this.tabLayoutSeparator = tabLayoutSeparator;
    this.titleToolbar = titleToolbar;
    this.toolbar = toolbar;
    this.workflowTabLayout = workflowTabLayout;
    this.workflowViewPager = workflowViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkflowStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkflowStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root. Attaching is done below, and only when
    // requested.
    View root = inflater.inflate(LayoutIds.fragment_workflow_steps, parent, false);
    // A true flag with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkflowStepsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Eight lookups run in the order back button, empty state, progress, separator, title,
    // toolbar, tab layout, view pager. The first null stops the chain with id holding that view's
    // id.
    missingId: {
      id = ViewIds.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.empty_state_view;
      EmptyStateView emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      id = ViewIds.progress_view;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = ViewIds.tabLayoutSeparator;
      View tabLayoutSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutSeparator == null) {
        break missingId;
      }

      id = ViewIds.title_toolbar;
      TextView titleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      // The lookup is bound as a LinearLayout, so any view with this id that is not a LinearLayout
      // fails the assignment with ClassCastException.
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.workflowTabLayout;
      TabLayout workflowTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (workflowTabLayout == null) {
        break missingId;
      }

      id = ViewIds.workflowViewPager;
      ViewPager2 workflowViewPager = ViewBindings.findChildViewById(rootView, id);
      if (workflowViewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight children are found, and the cast
      // throws ClassCastException for another root type.
      return new WorkflowStepsBinding((LinearLayout) rootView, backButton, emptyStateView,
          progressView, tabLayoutSeparator, titleToolbar, toolbar, workflowTabLayout,
          workflowViewPager);
    }
    // For example, an absent workflowViewPager gives Missing required view with ID:
    // package:id/workflowViewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
