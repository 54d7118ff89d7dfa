/*
 * Binds a row layout whose FrameLayout root contains one compact list container and wraps that
 * container in a nested ViewCompactListBinding. bind finds the container by ID, or throws
 * NullPointerException with its resource name if it is absent. It then hands the container to
 * ViewCompactListBinding.bind for the inner views. inflate creates the row unattached, adds it to
 * the parent when asked, and binds it.
 */
package listing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.uicomponents.LayoutResources;
import com.welsafen.uicomponents.UiComponentIds;

public final class DirRowCompactListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding whose views are looked up under the container view, not under the row root.
   */
  @NonNull
  public final ViewCompactListBinding viewCompactListContainer;

  private DirRowCompactListBinding(@NonNull FrameLayout rootView,
      @NonNull ViewCompactListBinding viewCompactListContainer) {
    this.rootView = rootView;
    this.viewCompactListContainer = viewCompactListContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DirRowCompactListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = UiComponentIds.view_compact_list_container;
      View viewCompactListContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewCompactListContainer == null) {
        break missingId;
      }
      // The container view, not the row root, becomes the root of the nested binding.
      ViewCompactListBinding binding_viewCompactListContainer = ViewCompactListBinding.bind(viewCompactListContainer);

      // The FrameLayout cast happens only after the container was found.
      return new DirRowCompactListBinding((FrameLayout) rootView, binding_viewCompactListContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DirRowCompactListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an unattached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirRowCompactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters at this point.
    View root = inflater.inflate(LayoutResources.dir_row_compact_list, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
