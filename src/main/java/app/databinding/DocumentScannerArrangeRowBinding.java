/*
 * Wraps one arrange-row card in a typed holder for its outline, remove icon, thumbnail, the card
 * itself and a nested bottom-bar binding. inflate creates the tree and hands it to bind, which
 * resolves children in a fixed order and throws on the first that is absent. The nested bottom bar
 * is bound through DocumentScannerArrangeBottomBarBinding.bind, so its crop, rotate and
 * page-indicator views are checked as part of binding a row.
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

public final class DocumentScannerArrangeRowBinding implements ViewBinding {
  @NonNull private final CardView rootView;

  /**
   * Holds the bottom bar as a full binding rather than a bare view, so callers reach its crop and
   * rotate icons without further lookups.
   */
  @NonNull public final DocumentScannerArrangeBottomBarBinding bottomBar;

  @NonNull public final RelativeLayout documentScannerItemOutline;

  @NonNull public final ImageView documentScannerRemovePhoto;

  /**
   * Same object as the root; exposed under its own name as well as through getRoot.
   */
  @NonNull public final CardView documentScannerRowContent;

  @NonNull public final ImageView documentScannerThumbnail;

  private DocumentScannerArrangeRowBinding(@NonNull CardView rootView,
      @NonNull DocumentScannerArrangeBottomBarBinding bottomBar,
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
  public static DocumentScannerArrangeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentScannerArrangeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the card with the parent's layout params while
    // still returning the card itself rather than the parent.
    View root = inflater.inflate(R.layout.row_document_scanner_arrange, parent, false);
    // A true attachToParent needs a non-null parent; the one-argument inflate passes false and so
    // never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentScannerArrangeRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.bottom_bar;
      View bottomBar = ViewBindings.findChildViewById(rootView, R.id.bottom_bar);
      if (bottomBar == null) {
        break missingId;
      }
      // Any view missing inside the bottom bar throws from its bind here, before the outline,
      // remove icon or thumbnail are checked.
      DocumentScannerArrangeBottomBarBinding bottomBarBinding = DocumentScannerArrangeBottomBarBinding.bind(bottomBar);

      id = R.id.documentScannerItemOutline;
      RelativeLayout documentScannerItemOutline = ViewBindings.findChildViewById(rootView, R.id.documentScannerItemOutline);
      if (documentScannerItemOutline == null) {
        break missingId;
      }

      id = R.id.documentScannerRemovePhoto;
      ImageView documentScannerRemovePhoto = ViewBindings.findChildViewById(rootView, R.id.documentScannerRemovePhoto);
      if (documentScannerRemovePhoto == null) {
        break missingId;
      }

      // No lookup or missing-id check applies here, since the root itself is used; the cast needs
      // the root to be a CardView.
      CardView documentScannerRowContent = (CardView) rootView;

      id = R.id.documentScannerThumbnail;
      ImageView documentScannerThumbnail = ViewBindings.findChildViewById(rootView, R.id.documentScannerThumbnail);
      if (documentScannerThumbnail == null) {
        break missingId;
      }

      return new DocumentScannerArrangeRowBinding((CardView) rootView, bottomBarBinding,
          documentScannerItemOutline, documentScannerRemovePhoto, documentScannerRowContent,
          documentScannerThumbnail);
    }
    // id still names the lookup that failed, so the message points at that single view, e.g.
    // ending in id/documentScannerThumbnail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
