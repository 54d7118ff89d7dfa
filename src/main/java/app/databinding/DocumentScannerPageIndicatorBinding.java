/*
 * Binds the scanner page indicator layout to its one text view. inflate inflates the layout and
 * hands the result to bind, which wraps any view and looks the text view up under it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welsafen.mobile.R;

/**
 * Written for the core part (no generated binding was in the sources): binds document_scanner_page_indicator, with the views its callers use.
 */
public final class DocumentScannerPageIndicatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView documentScannerPageIndicator;

  private DocumentScannerPageIndicatorBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // This lookup is unchecked, so the field is null if the view has no child with this id.
    this.documentScannerPageIndicator = rootView.findViewById(R.id.document_scanner_page_indicator);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentScannerPageIndicatorBinding bind(@NonNull View rootView) {
    return new DocumentScannerPageIndicatorBinding(rootView);
  }

  @NonNull
  public static DocumentScannerPageIndicatorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the inflater returns parent, so bind receives parent rather than
    // the indicator layout.
    return bind(inflater.inflate(R.layout.document_scanner_page_indicator, parent, attachToParent));
  }
}
