/*
 * Wraps the camera capture screen in a typed holder for the preview texture, the shape overlay,
 * the flash, cancel and capture controls, the gallery shortcut and a snackbar host. inflate
 * creates the tree detached from any parent, optionally adds it, then calls bind. bind resolves
 * eleven children by id in the order they are declared, with the parent-layout field taken from
 * the root rather than found. The first child that is absent stops the process with an exception
 * naming it, so a layout change that drops or renames any of these ids breaks every screen built
 * from this binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.mobile.R;
import com.welsafen.mobile.documentscanner.camera.view.AutoFitTextureView;
import com.welsafen.mobile.documentscanner.camera.view.ShapeOverlayView;

public final class DocumentScannerCameraBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * AutoFitTextureView and ShapeOverlayView are the scanner's own view classes; the typed lookups
   * below require the layout to declare those classes for these ids.
   */
  @NonNull public final AutoFitTextureView autoFitTextureView;

  @NonNull public final RelativeLayout cameraViewBottomControl;

  @NonNull public final ImageView cameraViewCancel;

  @NonNull public final ImageView cameraViewFlash;

  @NonNull public final RelativeLayout cameraViewHeaderControl;

  /**
   * Same object as the root, exposed under its own name for callers that use it by that name.
   */
  @NonNull public final ConstraintLayout cameraViewParentLayout;

  @NonNull public final ImageView lastGalleryPhoto;

  @NonNull public final FrameLayout openGallery;

  @NonNull public final ShapeOverlayView shapeOverlayView;

  @NonNull public final CoordinatorLayout snackbarContainer;

  /**
   * A FrameLayout used as the tappable capture area, with the icon held separately in
   * takePictureImageView.
   */
  @NonNull public final FrameLayout takePictureButton;

  @NonNull public final ImageView takePictureImageView;

  private DocumentScannerCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoFitTextureView autoFitTextureView,
      @NonNull RelativeLayout cameraViewBottomControl, @NonNull ImageView cameraViewCancel,
      @NonNull ImageView cameraViewFlash, @NonNull RelativeLayout cameraViewHeaderControl,
      @NonNull ConstraintLayout cameraViewParentLayout, @NonNull ImageView lastGalleryPhoto,
      @NonNull FrameLayout openGallery, @NonNull ShapeOverlayView shapeOverlayView,
      @NonNull CoordinatorLayout snackbarContainer, @NonNull FrameLayout takePictureButton,
      @NonNull ImageView takePictureImageView) {
    this.rootView = rootView;
    this.autoFitTextureView = autoFitTextureView;
    this.cameraViewBottomControl = cameraViewBottomControl;
    this.cameraViewCancel = cameraViewCancel;
    this.cameraViewFlash = cameraViewFlash;
    this.cameraViewHeaderControl = cameraViewHeaderControl;
    this.cameraViewParentLayout = cameraViewParentLayout;
    this.lastGalleryPhoto = lastGalleryPhoto;
    this.openGallery = openGallery;
    this.shapeOverlayView = shapeOverlayView;
    this.snackbarContainer = snackbarContainer;
    this.takePictureButton = takePictureButton;
    this.takePictureImageView = takePictureImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentScannerCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller is responsible for adding the returned root to a
    // view hierarchy, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentScannerCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root matching layout params while keeping the returned view the
    // inflated ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_document_scanner_camera, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentScannerCameraBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.autoFitTextureView;
      // Lookups run in this fixed order and stop at the first null, so with both the texture view
      // and the flash missing, only the texture view is reported.
      AutoFitTextureView autoFitTextureView = ViewBindings.findChildViewById(rootView, R.id.autoFitTextureView);
      if (autoFitTextureView == null) {
        break missingId;
      }

      id = R.id.cameraViewBottomControl;
      RelativeLayout cameraViewBottomControl = ViewBindings.findChildViewById(rootView, R.id.cameraViewBottomControl);
      if (cameraViewBottomControl == null) {
        break missingId;
      }

      id = R.id.cameraViewCancel;
      ImageView cameraViewCancel = ViewBindings.findChildViewById(rootView, R.id.cameraViewCancel);
      if (cameraViewCancel == null) {
        break missingId;
      }

      id = R.id.cameraViewFlash;
      ImageView cameraViewFlash = ViewBindings.findChildViewById(rootView, R.id.cameraViewFlash);
      if (cameraViewFlash == null) {
        break missingId;
      }

      id = R.id.cameraViewHeaderControl;
      RelativeLayout cameraViewHeaderControl = ViewBindings.findChildViewById(rootView, R.id.cameraViewHeaderControl);
      if (cameraViewHeaderControl == null) {
        break missingId;
      }

      // The root is cast instead of searched for, so this field has no missing-id check and needs
      // the root to be a ConstraintLayout.
      ConstraintLayout cameraViewParentLayout = (ConstraintLayout) rootView;

      id = R.id.lastGalleryPhoto;
      ImageView lastGalleryPhoto = ViewBindings.findChildViewById(rootView, R.id.lastGalleryPhoto);
      if (lastGalleryPhoto == null) {
        break missingId;
      }

      id = R.id.openGallery;
      FrameLayout openGallery = ViewBindings.findChildViewById(rootView, R.id.openGallery);
      if (openGallery == null) {
        break missingId;
      }

      id = R.id.shapeOverlayView;
      ShapeOverlayView shapeOverlayView = ViewBindings.findChildViewById(rootView, R.id.shapeOverlayView);
      if (shapeOverlayView == null) {
        break missingId;
      }

      // This layout uses the camelCase id snackbarContainer, a different resource from the
      // snake_case snackbar_container of the scanner screen.
      id = R.id.snackbarContainer;
      CoordinatorLayout snackbarContainer = ViewBindings.findChildViewById(rootView, R.id.snackbarContainer);
      if (snackbarContainer == null) {
        break missingId;
      }

      id = R.id.takePictureButton;
      FrameLayout takePictureButton = ViewBindings.findChildViewById(rootView, R.id.takePictureButton);
      if (takePictureButton == null) {
        break missingId;
      }

      id = R.id.takePictureImageView;
      ImageView takePictureImageView = ViewBindings.findChildViewById(rootView, R.id.takePictureImageView);
      if (takePictureImageView == null) {
        break missingId;
      }

      // The same root object is passed twice, once as the root and once as cameraViewParentLayout.
      return new DocumentScannerCameraBinding((ConstraintLayout) rootView, autoFitTextureView,
          cameraViewBottomControl, cameraViewCancel, cameraViewFlash, cameraViewHeaderControl,
          cameraViewParentLayout, lastGalleryPhoto, openGallery, shapeOverlayView, snackbarContainer,
          takePictureButton, takePictureImageView);
    }
    // Only reached by a break, so id is the id of the lookup that returned null; getResourceName
    // turns it into a readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
