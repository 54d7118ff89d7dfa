/*
 * Binds the files fragment layout, whose root is a CoordinatorLayout containing a FrameLayout
 * container. bind exposes the root twice, once through getRoot and once as filesFragmentRoot. It
 * looks up only the container by ID and throws if that container is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.mobile.R;

public final class FragmentFilesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Refers to the same object as the private root, so callers can use it without going through
   * getRoot.
   */
  @NonNull
  public final CoordinatorLayout filesFragmentRoot;

  @NonNull
  public final FrameLayout fragmentContainer;

  private FragmentFilesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout filesFragmentRoot, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.filesFragmentRoot = filesFragmentRoot;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required child view is missing.
    int id;
    missingId: {
      // Taken from the root by cast rather than by lookup, so it needs no ID check and cannot
      // trigger the missing-view error. A root that is not a CoordinatorLayout throws
      // ClassCastException instead.
      CoordinatorLayout filesFragmentRoot = (CoordinatorLayout) rootView;

      id = R.id.fragment_container;
      // If this lookup fails, id is already set to fragment_container, so the message below names
      // it.
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new FragmentFilesBinding((CoordinatorLayout) rootView, filesFragmentRoot,
          fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
