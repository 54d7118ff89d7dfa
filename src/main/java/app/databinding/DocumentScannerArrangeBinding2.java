/*
 * Binds a constraint-layout screen whose only required child is a recycler view. inflate builds
 * the layout and bind either returns the wrapper or throws naming the missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.mobile.R;

public final class DocumentScannerArrangeBinding2 implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView documentScannerArrangeView;

  private DocumentScannerArrangeBinding2(ConstraintLayout rootView,
      RecyclerView documentScannerArrangeView) {
    this.rootView = rootView;
    this.documentScannerArrangeView = documentScannerArrangeView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DocumentScannerArrangeBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DocumentScannerArrangeBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_document_scanner_arrange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DocumentScannerArrangeBinding2 bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With a single required child the block has one exit: a null lookup sends control to the
    // throw, and a found view reaches the return.
    missingId: {
      id = R.id.documentScannerArrangeView;
      RecyclerView documentScannerArrangeView = ViewBindings.findChildViewById(rootView, id);
      if (documentScannerArrangeView == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; a root of another type passed to bind
      // fails here with ClassCastException rather than the missing-view error.
      return new DocumentScannerArrangeBinding2((ConstraintLayout) rootView,
          documentScannerArrangeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
