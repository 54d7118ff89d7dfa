/*
 * Wraps the bottom-bar layout in a typed holder for its crop and rotate icons, their frame holders
 * and a nested page-indicator binding. Callers either inflate, which builds the view tree and then
 * hands it to bind, or call bind on a tree they already hold. bind resolves each child id in a
 * fixed order, then either builds the holder or throws on the first absent view. The fields are
 * final and set once in the private constructor, so a binding never points at a different view
 * later.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.mobile.R;

public final class DocumentScannerArrangeBottomBarBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final ImageView documentScannerCrop;

  @NonNull public final FrameLayout documentScannerCropHolder;

  /**
   * Nested binding for the included page indicator; its own children are resolved by its bind
   * while this class's bind runs.
   */
  @NonNull public final DocumentScannerPageIndicatorBinding documentScannerPageIndicatorInclude;

  @NonNull public final ImageView documentScannerRotate;

  @NonNull public final FrameLayout documentScannerRotateHolder;

  private DocumentScannerArrangeBottomBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView documentScannerCrop, @NonNull FrameLayout documentScannerCropHolder,
      @NonNull DocumentScannerPageIndicatorBinding documentScannerPageIndicatorInclude,
      @NonNull ImageView documentScannerRotate, @NonNull FrameLayout documentScannerRotateHolder) {
    this.rootView = rootView;
    this.documentScannerCrop = documentScannerCrop;
    this.documentScannerCropHolder = documentScannerCropHolder;
    this.documentScannerPageIndicatorInclude = documentScannerPageIndicatorInclude;
    this.documentScannerRotate = documentScannerRotate;
    this.documentScannerRotateHolder = documentScannerRotateHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentScannerArrangeBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentScannerArrangeBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, with
    // attaching left to the step below. This keeps the returned view the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.row_document_scanner_arrange_bottom_bar, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentScannerArrangeBottomBarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.documentScannerCrop;
      ImageView documentScannerCrop = ViewBindings.findChildViewById(rootView, R.id.documentScannerCrop);
      if (documentScannerCrop == null) {
        break missingId;
      }

      id = R.id.documentScannerCropHolder;
      FrameLayout documentScannerCropHolder = ViewBindings.findChildViewById(rootView, R.id.documentScannerCropHolder);
      if (documentScannerCropHolder == null) {
        break missingId;
      }

      id = R.id.document_scanner_page_indicator_include;
      View documentScannerPageIndicatorInclude = ViewBindings.findChildViewById(rootView, R.id.document_scanner_page_indicator_include);
      if (documentScannerPageIndicatorInclude == null) {
        break missingId;
      }
      // Binding the include here means a missing view inside the page indicator throws from its
      // own bind, naming that view, before the rotate views below are checked.
      DocumentScannerPageIndicatorBinding documentScannerPageIndicatorBinding = DocumentScannerPageIndicatorBinding.bind(documentScannerPageIndicatorInclude);

      id = R.id.documentScannerRotate;
      ImageView documentScannerRotate = ViewBindings.findChildViewById(rootView, R.id.documentScannerRotate);
      if (documentScannerRotate == null) {
        break missingId;
      }

      id = R.id.documentScannerRotateHolder;
      FrameLayout documentScannerRotateHolder = ViewBindings.findChildViewById(rootView, R.id.documentScannerRotateHolder);
      if (documentScannerRotateHolder == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new DocumentScannerArrangeBottomBarBinding((RelativeLayout) rootView,
          documentScannerCrop, documentScannerCropHolder, documentScannerPageIndicatorBinding,
          documentScannerRotate, documentScannerRotateHolder);
    }
    // Reached only through a break, so id holds the id assigned just before the failed lookup.
    // getResourceName gives the full package:id/entry form, for example ending in
    // id/documentScannerRotate when that icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
