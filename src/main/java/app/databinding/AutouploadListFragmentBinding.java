/*
 * Gives typed access to the views of the autoupload list fragment layout, whose root is a
 * FrameLayout. Both inflate methods end in bind, which can also be handed an already inflated
 * root. bind looks up each required child by ID and builds an immutable holder of final view
 * references. If any child is absent, bind throws instead of returning a partly filled binding, so
 * every public field is non-null once an instance exists.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.mobile.R;

public final class AutouploadListFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout autouploadEmptyView;

  @NonNull
  public final FrameLayout autouploadListFragmentContainer;

  @NonNull
  public final RecyclerView autouploadListRecyclerView;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final CoordinatorLayout snackbarContainer;

  private AutouploadListFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout autouploadEmptyView,
      @NonNull FrameLayout autouploadListFragmentContainer,
      @NonNull RecyclerView autouploadListRecyclerView, @NonNull Guideline guidelineCenter,
      @NonNull CoordinatorLayout snackbarContainer) {
    this.rootView = rootView;
    this.autouploadEmptyView = autouploadEmptyView;
    this.autouploadListFragmentContainer = autouploadListFragmentContainer;
    this.autouploadListRecyclerView = autouploadListRecyclerView;
    this.guidelineCenter = guidelineCenter;
    this.snackbarContainer = snackbarContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutouploadListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutouploadListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout parameters for the
    // root from the parent, but attaching is left to the explicit addView below. For that reason
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.autoupload_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutouploadListFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required child view is missing.
    int id;
    missingId: {
      id = R.id.autoupload_empty_view;
      ConstraintLayout autouploadEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (autouploadEmptyView == null) {
        break missingId;
      }

      // The list fragment container is the root view itself, so it is cast rather than looked up.
      // A root that is not a FrameLayout throws ClassCastException here.
      FrameLayout autouploadListFragmentContainer = (FrameLayout) rootView;

      id = R.id.autoupload_list_recycler_view;
      RecyclerView autouploadListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (autouploadListRecyclerView == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.snackbar_container;
      CoordinatorLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContainer == null) {
        break missingId;
      }

      return new AutouploadListFragmentBinding((FrameLayout) rootView,
          autouploadEmptyView, autouploadListFragmentContainer, autouploadListRecyclerView,
          guidelineCenter, snackbarContainer);
    }
    // id still holds the last ID tried, so the message names the first missing view. For example,
    // if the guideline lookup returned null, the message shows a resource name ending in
    // id/guideline_center.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
