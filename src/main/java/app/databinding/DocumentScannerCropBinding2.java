/*
 * Binds the document scanner crop screen, whose ConstraintLayout root holds an ImageView for the
 * picture and a ShapeOverlayWithPointsView. Both inflate methods create the root and end in bind.
 * bind looks up the image first and the overlay second. It throws a NullPointerException naming
 * the first missing id, so it never returns a binding with null fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.mobile.R;
import com.welsafen.mobile.documentscanner.list.crop.ShapeOverlayWithPointsView;

public final class DocumentScannerCropBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView documentScannerCropImage;

  /**
   * Typed as the overlay class itself. The view under this id must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeOverlayWithPointsView shapeOverlayWithPointsView;

  private DocumentScannerCropBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ImageView documentScannerCropImage,
      @NonNull ShapeOverlayWithPointsView shapeOverlayWithPointsView) {
    this.rootView = rootView;
    this.documentScannerCropImage = documentScannerCropImage;
    this.shapeOverlayWithPointsView = shapeOverlayWithPointsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentScannerCropBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params. A caller that needs the root in a container
    // has to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentScannerCropBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so whether the root is attached depends on
    // attachToParent alone.
    View root = inflater.inflate(R.layout.fragment_document_scanner_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentScannerCropBinding2 bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error names the missing view.
    int id;
    missingId: {
      id = R.id.documentScannerCropImage;
      ImageView documentScannerCropImage = ViewBindings.findChildViewById(rootView, id);
      if (documentScannerCropImage == null) {
        break missingId;
      }

      id = R.id.shapeOverlayWithPointsView;
      ShapeOverlayWithPointsView shapeOverlayWithPointsView = ViewBindings.findChildViewById(rootView, id);
      if (shapeOverlayWithPointsView == null) {
        break missingId;
      }

      return new DocumentScannerCropBinding2((ConstraintLayout) rootView, documentScannerCropImage, shapeOverlayWithPointsView);
    }
    // id holds whichever lookup failed. If only the overlay is missing, the message names
    // shapeOverlayWithPointsView rather than the image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
