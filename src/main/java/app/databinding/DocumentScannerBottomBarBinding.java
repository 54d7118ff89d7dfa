/*
 * Binds the add and arrange buttons of the scanner bottom bar, inflated directly into a
 * caller-supplied parent. Unlike the other bindings here, inflate has no detached form: the layout
 * is inflated and attached in one step, and the parent itself becomes the binding's root. bind
 * then finds both buttons beneath whatever view it is given and throws on the first that is
 * absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.mobile.R;
import com.google.android.material.button.MaterialButton;

public final class DocumentScannerBottomBarBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever parent the caller passed in, not a view
   * created from the layout.
   */
  @NonNull private final View rootView;

  @NonNull public final MaterialButton documentScannerAdd;

  @NonNull public final MaterialButton documentScannerArrange;

  private DocumentScannerBottomBarBinding(@NonNull View rootView,
      @NonNull MaterialButton documentScannerAdd, @NonNull MaterialButton documentScannerArrange) {
    this.rootView = rootView;
    this.documentScannerAdd = documentScannerAdd;
    this.documentScannerArrange = documentScannerArrange;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentScannerBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The runtime check backs up the annotation, so a null parent fails here with the message
    // parent instead of deeper inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's children to the parent, so the buttons become
    // children of the caller's view.
    inflater.inflate(R.layout.fragment_document_scanner_bottom_bar, parent);
    // Binding the parent rather than the inflated result works because the buttons now sit under
    // the parent; any other children the parent already has stay untouched.
    return bind(parent);
  }

  @NonNull
  public static DocumentScannerBottomBarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.documentScannerAdd;
      MaterialButton documentScannerAdd = ViewBindings.findChildViewById(rootView, R.id.documentScannerAdd);
      if (documentScannerAdd == null) {
        break missingId;
      }

      id = R.id.documentScannerArrange;
      MaterialButton documentScannerArrange = ViewBindings.findChildViewById(rootView, R.id.documentScannerArrange);
      if (documentScannerArrange == null) {
        break missingId;
      }

      // No cast is applied to the root, so any view type is accepted here.
      return new DocumentScannerBottomBarBinding(rootView, documentScannerAdd,
          documentScannerArrange);
    }
    // id is the last value set before the break, so the message names the button that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
