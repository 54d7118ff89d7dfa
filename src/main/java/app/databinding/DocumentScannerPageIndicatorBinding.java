package app.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welsafen.mobile.R;

/**
 * Binds document_scanner_page_indicator: a LinearLayout root holding the "page x of y" label.
 */
public final class DocumentScannerPageIndicatorBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView documentScannerPageIndicator;

  private DocumentScannerPageIndicatorBinding(@NonNull LinearLayout rootView, @NonNull TextView documentScannerPageIndicator) {
    this.rootView = rootView;
    this.documentScannerPageIndicator = documentScannerPageIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentScannerPageIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.document_scanner_page_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentScannerPageIndicatorBinding bind(@NonNull View rootView) {
    int id = R.id.documentScannerPageIndicator;
    TextView documentScannerPageIndicator = ViewBindings.findChildViewById(rootView, id);
    if (documentScannerPageIndicator == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new DocumentScannerPageIndicatorBinding((LinearLayout) rootView, documentScannerPageIndicator);
  }
}
