/*
 * Binds one document scanner row: a CardView root with an outline, a remove-photo ImageView, a
 * thumbnail and a nested bottom bar. bind walks these in a fixed order. The bottom bar is found as
 * a plain View and passed to DocumentScannerRowBottomBarBinding.bind, so the row keeps a second
 * binding rather than the bar's views. Either bind call can throw a NullPointerException naming a
 * missing id, and neither returns a partly filled binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.mobile.R;

public final class DocumentScannerRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A nested binding, not a view; its own getRoot gives the bar's RelativeLayout.
   */
  @NonNull
  public final DocumentScannerRowBottomBarBinding bottomBar;

  @NonNull
  public final RelativeLayout documentScannerItemOutline;

  @NonNull
  public final ImageView documentScannerRemovePhoto;

  /**
   * Holds the same CardView object that getRoot returns.
   */
  @NonNull
  public final CardView documentScannerRowContent;

  @NonNull
  public final ImageView documentScannerThumbnail;

  private DocumentScannerRowBinding(@NonNull CardView rootView,
      @NonNull DocumentScannerRowBottomBarBinding bottomBar,
      @NonNull RelativeLayout documentScannerItemOutline,
      @NonNull ImageView documentScannerRemovePhoto, @NonNull CardView documentScannerRowContent,
      @NonNull ImageView documentScannerThumbnail) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.documentScannerItemOutline = documentScannerItemOutline;
    this.documentScannerRemovePhoto = documentScannerRemovePhoto;
    this.documentScannerRowContent = documentScannerRowContent;
    this.documentScannerThumbnail = documentScannerThumbnail;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentScannerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentScannerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_document_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentScannerRowBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error names the missing view.
    int id;
    missingId: {
      id = R.id.bottom_bar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      // The nested bind can fail in two ways: with its own message if the bar lacks its crop or
      // rotate child, or with ClassCastException if the bar's root is not a RelativeLayout. No row
      // binding is built in either case.
      DocumentScannerRowBottomBarBinding bindingBottomBar = DocumentScannerRowBottomBarBinding.bind(bottomBar);

      id = R.id.documentScannerItemOutline;
      RelativeLayout documentScannerItemOutline = ViewBindings.findChildViewById(rootView, id);
      if (documentScannerItemOutline == null) {
        break missingId;
      }

      id = R.id.documentScannerRemovePhoto;
      ImageView documentScannerRemovePhoto = ViewBindings.findChildViewById(rootView, id);
      if (documentScannerRemovePhoto == null) {
        break missingId;
      }

      // No lookup is made here: the root itself is used as the row content, so this step cannot
      // break out. findChildViewById searches only below the root.
      CardView documentScannerRowContent = (CardView) rootView;

      id = R.id.documentScannerThumbnail;
      ImageView documentScannerThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (documentScannerThumbnail == null) {
        break missingId;
      }

      return new DocumentScannerRowBinding((CardView) rootView, bindingBottomBar,
          documentScannerItemOutline, documentScannerRemovePhoto, documentScannerRowContent,
          documentScannerThumbnail);
    }
    // id holds the id whose lookup returned null. A failure inside the nested bind throws there
    // and never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
