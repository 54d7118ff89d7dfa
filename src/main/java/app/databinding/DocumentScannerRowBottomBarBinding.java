/*
 * Binds the bottom bar of a document scanner row: a RelativeLayout root with two LinearLayouts,
 * one for crop and one for rotate. It is used on its own through inflate, or nested, where the row
 * binding finds the bar's view and calls bind on it. bind looks up crop, then rotate, and throws a
 * NullPointerException naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.mobile.R;

public final class DocumentScannerRowBottomBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as LinearLayout, so the view under this id must be one, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout documentScannerCrop;

  @NonNull
  public final LinearLayout documentScannerRotate;

  private DocumentScannerRowBottomBarBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout documentScannerCrop, @NonNull LinearLayout documentScannerRotate) {
    this.rootView = rootView;
    this.documentScannerCrop = documentScannerCrop;
    this.documentScannerRotate = documentScannerRotate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentScannerRowBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentScannerRowBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the inflater build layout params from parent without adding the
    // view. The view is added below only on request.
    View root = inflater.inflate(R.layout.row_document_scanner_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentScannerRowBottomBarBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error names the missing view.
    int id;
    missingId: {
      id = R.id.documentScannerCrop;
      LinearLayout documentScannerCrop = ViewBindings.findChildViewById(rootView, id);
      if (documentScannerCrop == null) {
        break missingId;
      }

      id = R.id.documentScannerRotate;
      LinearLayout documentScannerRotate = ViewBindings.findChildViewById(rootView, id);
      if (documentScannerRotate == null) {
        break missingId;
      }

      // This cast means a bar view passed in from the row binding must be a RelativeLayout, or
      // ClassCastException is thrown.
      return new DocumentScannerRowBottomBarBinding((RelativeLayout) rootView, documentScannerCrop,
          documentScannerRotate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
