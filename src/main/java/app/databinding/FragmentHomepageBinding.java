/*
 * Binds the homepage fragment layout: a ConstraintLayout root with a nested bottom bar, two
 * FrameLayout containers for browse and recents content, and a CoordinatorLayout for snackbars.
 * Both inflate overloads end in bind, which resolves the four children in a fixed order and stops
 * at the first one missing. The bottom bar is an included layout, so bind hands it to
 * BottomBarFrameBinding.bind and stores the resulting nested binding instead of the raw view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.mobile.R;

public final class FragmentHomepageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding, so the progress view is reached as
   * bottomBarFrame.fileSyncProgressViewOldUpload.
   */
  @NonNull
  public final BottomBarFrameBinding bottomBarFrame;

  @NonNull
  public final FrameLayout browseFragmentContainer;

  @NonNull
  public final FrameLayout recentsFragmentContainer;

  @NonNull
  public final CoordinatorLayout snackbarContainer;

  private FragmentHomepageBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomBarFrameBinding bottomBarFrame,
      @NonNull FrameLayout browseFragmentContainer,
      @NonNull FrameLayout recentsFragmentContainer,
      @NonNull CoordinatorLayout snackbarContainer) {
    this.rootView = rootView;
    this.bottomBarFrame = bottomBarFrame;
    this.browseFragmentContainer = browseFragmentContainer;
    this.recentsFragmentContainer = recentsFragmentContainer;
    this.snackbarContainer = snackbarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_homepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomepageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required child view is missing.
    int id;
    missingId: {
      id = R.id.bottom_bar_frame;
      View bottomBarFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarFrame == null) {
        break missingId;
      }
      // If the included bar lacks its progress view, BottomBarFrameBinding.bind throws its own
      // missing-view error here. That error names file_sync_progress_view_old_upload rather than
      // any ID of this layout.
      BottomBarFrameBinding binding_bottomBarFrame = BottomBarFrameBinding.bind(bottomBarFrame);

      id = R.id.browse_fragment_container;
      FrameLayout browseFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (browseFragmentContainer == null) {
        break missingId;
      }

      id = R.id.recents_fragment_container;
      FrameLayout recentsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (recentsFragmentContainer == null) {
        break missingId;
      }

      // snackbar_container is also used by the autoupload list layout, but each lookup searches
      // only this root, so the two bindings find their own instances.
      id = R.id.snackbar_container;
      CoordinatorLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContainer == null) {
        break missingId;
      }

      // The constructor is reached only after all four lookups succeed, so no field of the binding
      // is ever null.
      return new FragmentHomepageBinding((ConstraintLayout) rootView, binding_bottomBarFrame,
          browseFragmentContainer, recentsFragmentContainer, snackbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
