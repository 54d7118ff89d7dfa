/*
 * Binds the document scanner image preview screen: a ConstraintLayout root that holds one
 * PhotoView. inflate creates the root and passes it to bind. bind finds the PhotoView by id or
 * throws a NullPointerException naming that id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.mobile.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class DocumentScannerImagePreviewBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child this binding keeps; the root itself is reached through getRoot.
   */
  @NonNull
  public final PhotoView documentScannerPreviewImage;

  private DocumentScannerImagePreviewBinding2(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView documentScannerPreviewImage) {
    this.rootView = rootView;
    this.documentScannerPreviewImage = documentScannerPreviewImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentScannerImagePreviewBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentScannerImagePreviewBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root. It is attached below only when asked, and a non-null
    // parent is needed in that case.
    View root = inflater.inflate(R.layout.fragment_document_scanner_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentScannerImagePreviewBinding2 bind(@NonNull View rootView) {
    // The id is stored first so the error names the missing view.
    int id;
    missingId: {
      id = R.id.documentScannerPreviewImage;
      PhotoView documentScannerPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (documentScannerPreviewImage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A root of another type gives ClassCastException
      // rather than the missing-view error.
      return new DocumentScannerImagePreviewBinding2((ConstraintLayout) rootView, documentScannerPreviewImage);
    }
    // With a single lookup, this line is reached only when the PhotoView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
