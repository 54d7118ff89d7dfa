/*
 * Wraps the scanner screen layout in a typed holder for its horizontal photo list and the
 * coordinator used as a snackbar host. inflate builds the tree and passes it to bind; bind checks
 * both children in order and either returns the holder or throws naming the first missing one. The
 * root must be a ConstraintLayout for the final cast to succeed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.mobile.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public final class DocumentScannerBinding2 implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * DiscreteScrollView from the yarolegovich library; the lookup below is typed to it, so the
   * layout must declare that class for this id.
   */
  @NonNull public final DiscreteScrollView documentScannerPhotosView;

  /**
   * A CoordinatorLayout is the container a Material Snackbar can anchor to.
   */
  @NonNull public final CoordinatorLayout snackbarContainer;

  private DocumentScannerBinding2(@NonNull ConstraintLayout rootView,
      @NonNull DiscreteScrollView documentScannerPhotosView,
      @NonNull CoordinatorLayout snackbarContainer) {
    this.rootView = rootView;
    this.documentScannerPhotosView = documentScannerPhotosView;
    this.snackbarContainer = snackbarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentScannerBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentScannerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching, if wanted, happens in the
    // next step.
    View root = inflater.inflate(R.layout.fragment_document_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentScannerBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.documentScannerPhotosView;
      DiscreteScrollView documentScannerPhotosView = ViewBindings.findChildViewById(rootView, R.id.documentScannerPhotosView);
      if (documentScannerPhotosView == null) {
        break missingId;
      }

      // This layout uses the snake_case id snackbar_container, which differs from the camera
      // layout's snackbarContainer id, so the two resources are not interchangeable.
      id = R.id.snackbar_container;
      CoordinatorLayout snackbarContainer = ViewBindings.findChildViewById(rootView, R.id.snackbar_container);
      if (snackbarContainer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new DocumentScannerBinding2((ConstraintLayout) rootView, documentScannerPhotosView,
          snackbarContainer);
    }
    // The resource name includes package and type, so a failure reads like
    // package:id/snackbar_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
