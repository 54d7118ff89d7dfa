/*
 * Binds the fragment_completion_container layout. Its CoordinatorLayout root must hold nine views:
 * close and confirm buttons, title, description and below-logo text views, a logo image, a
 * progress bar, a FrameLayout and a NestedScrollView. inflate creates the tree, and bind resolves
 * each view by id into a public final field, so screen code reaches them without doing its own
 * lookups. Because every view is checked up front, a layout that drops one fails when bind runs,
 * not later when that view is first used.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import app.res.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CompletionContainerBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout; the cast in bind enforces this when the binding is created.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView textBelowLogo;

  @NonNull
  public final TextView title;

  private CompletionContainerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button closeButton, @NonNull Button confirmButton, @NonNull TextView description,
      @NonNull FrameLayout layoutContainer, @NonNull ImageView logo,
      @NonNull ProgressBar progressIndicator, @NonNull NestedScrollView scrollview,
      @NonNull TextView textBelowLogo, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.description = description;
    this.layoutContainer = layoutContainer;
    this.logo = logo;
    this.progressIndicator = progressIndicator;
    this.scrollview = scrollview;
    this.textBelowLogo = textBelowLogo;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompletionContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompletionContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params, and the root is attached by hand
    // afterwards so that bind still gets the layout's top view. attachToParent true with a null
    // parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_completion_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompletionContainerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The lookup order is closeButton, confirmButton, description, layoutContainer, logo,
      // progressIndicator, scrollview, textBelowLogo, title. If several views are missing, only
      // the first in this order is named: a layout lacking both logo and title reports logo.
      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.scrollview;
      // The lookups search all descendants of rootView, not only its direct children, so views
      // inside the scroll view are found just as views next to it are.
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.textBelowLogo;
      TextView textBelowLogo = ViewBindings.findChildViewById(rootView, id);
      if (textBelowLogo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached when all nine lookups succeeded. The cast throws ClassCastException if the
      // root of the given layout is not a CoordinatorLayout.
      return new CompletionContainerBinding((CoordinatorLayout) rootView, closeButton, confirmButton,
          description, layoutContainer, logo, progressIndicator, scrollview, textBelowLogo, title);
    }
    // The resource name of the last id assigned before the break is the one reported, which is
    // always the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
