/*
 * Binds the navigator_bookmark_row layout, a MaterialCardView root holding two TextViews and two
 * ImageViews. bind resolves those four children by ID and reuses the root itself as
 * navigatorBookmarkRow, so that field and getRoot() return the same card. Both inflate overloads
 * finish in bind. A missing child makes bind throw with the resource name of the first absent ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.mobile.R;
import com.google.android.material.card.MaterialCardView;

public final class NavigatorBookmarkRowBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView bookmarkName;

  @NonNull
  public final TextView bookmarkPath;

  @NonNull
  public final ImageView folderIcon;

  @NonNull
  public final ImageView iconStandardUserAccess;

  /**
   * Not a separate child: bind fills it with the root cast, so it equals rootView.
   */
  @NonNull
  public final MaterialCardView navigatorBookmarkRow;

  private NavigatorBookmarkRowBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView bookmarkName, @NonNull TextView bookmarkPath,
      @NonNull ImageView folderIcon, @NonNull ImageView iconStandardUserAccess,
      @NonNull MaterialCardView navigatorBookmarkRow) {
    this.rootView = rootView;
    this.bookmarkName = bookmarkName;
    this.bookmarkPath = bookmarkPath;
    this.folderIcon = folderIcon;
    this.iconStandardUserAccess = iconStandardUserAccess;
    this.navigatorBookmarkRow = navigatorBookmarkRow;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigatorBookmarkRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigatorBookmarkRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the card itself. When
    // attachToParent is true the card is appended to parent afterwards, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.navigator_bookmark_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigatorBookmarkRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // Lookups follow field order, and id tracks the current one so the failure message is exact.
    // For example, a row layout missing only folder_icon reports folder_icon after the name and
    // path views were found.
    missingId: {
      id = R.id.bookmark_name;
      TextView bookmarkName = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkName == null) {
        break missingId;
      }

      id = R.id.bookmark_path;
      TextView bookmarkPath = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkPath == null) {
        break missingId;
      }

      id = R.id.folder_icon;
      ImageView folderIcon = ViewBindings.findChildViewById(rootView, id);
      if (folderIcon == null) {
        break missingId;
      }

      id = R.id.icon_standard_user_access;
      ImageView iconStandardUserAccess = ViewBindings.findChildViewById(rootView, id);
      if (iconStandardUserAccess == null) {
        break missingId;
      }

      // Taken from the root rather than by ID, so this step never reaches the throw.
      MaterialCardView navigatorBookmarkRow = (MaterialCardView) rootView;

      return new NavigatorBookmarkRowBinding((MaterialCardView) rootView, bookmarkName, bookmarkPath,
          folderIcon, iconStandardUserAccess, navigatorBookmarkRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
