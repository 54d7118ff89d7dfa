/*
 * Binds the fragment_add_comment_container layout: a CoordinatorLayout root holding one view with
 * id viewAddCommentContainer. That view is wrapped in its own ViewAddCommentBinding instead of
 * being kept as a plain view. inflate builds the tree and passes it to bind. bind checks that the
 * id exists and leaves the lookup of the inner views to the nested binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.res.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddCommentContainerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the nested binding rather than the raw view, so the views inside the included layout are
   * reached through its fields.
   */
  @NonNull
  public final ViewAddCommentBinding viewAddCommentContainer;

  private AddCommentContainerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewAddCommentBinding viewAddCommentContainer) {
    this.rootView = rootView;
    this.viewAddCommentContainer = viewAddCommentContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCommentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCommentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching stays manual so that bind
    // receives the inflated root itself, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_comment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCommentContainerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.viewAddCommentContainer;
      View viewAddCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewAddCommentContainer == null) {
        break missingId;
      }
      // The child is found as a plain View and handed to the nested bind. Nothing here catches
      // what that bind throws for its own missing children, so such an exception propagates out of
      // this method.
      ViewAddCommentBinding binding_viewAddCommentContainer = ViewAddCommentBinding.bind(viewAddCommentContainer);

      return new AddCommentContainerBinding((CoordinatorLayout) rootView, binding_viewAddCommentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
