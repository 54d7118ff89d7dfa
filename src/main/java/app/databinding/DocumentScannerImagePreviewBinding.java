/*
 * Binds a vertical linear layout with a frame container and a toolbar. bind finds both children by
 * id in that order and wraps them with the root, or throws a NullPointerException naming the first
 * id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sdk.pendo.io.R;

public final class DocumentScannerImagePreviewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout container;

  public final Toolbar toolbar;

  private DocumentScannerImagePreviewBinding(LinearLayout rootView,
      FrameLayout container, Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DocumentScannerImagePreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DocumentScannerImagePreviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout resource is named with its full package path because the unqualified R in this
    // file refers to the import above.
    View root = inflater.inflate(com.welsafen.mobile.R.layout.activity_document_scanner_image_preview,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DocumentScannerImagePreviewBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Ids in this method come from two different R classes; each is stored in id before its
      // lookup, so the error message names whichever one failed.
      id = com.welsafen.mobile.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new DocumentScannerImagePreviewBinding((LinearLayout) rootView, container, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
