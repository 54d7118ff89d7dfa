/*
 * Wraps a layout whose FrameLayout root contains one required empty-state view. inflate builds the
 * layout detached, adds it to the parent only when asked and passes the root to bind. bind either
 * returns an instance holding both views or throws a NullPointerException naming the missing id.
 */
package app.esignature.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.esignature.LayoutIds;
import com.welsafen.esignature.ViewIds;
import com.welsafen.uicomponents.views.EmptyStateView;

public final class SignatureErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyStateView errorView;

  private SignatureErrorBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyStateView errorView) {
    this.rootView = rootView;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignatureErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignatureErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false gives the root the parent's layout parameters
    // without adding it. If attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(LayoutIds.fragment_signature_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignatureErrorBinding bind(@NonNull View rootView) {
    // id holds the child looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      id = ViewIds.errorView;
      EmptyStateView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a FrameLayout.
      return new SignatureErrorBinding((FrameLayout) rootView, errorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
