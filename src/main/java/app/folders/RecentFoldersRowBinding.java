/*
 * Wraps one inflated recent-folder row, keeping typed references to its LinearLayout root and four
 * child views so callers need not search for them again. Both inflate overloads end in bind, and
 * bind also serves views inflated elsewhere. bind resolves each child by id and builds the binding
 * only when all four are found; otherwise it throws. The fields are final and set once in the
 * private constructor, so each binding stays tied to the view tree it was built from.
 */
package app.folders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources3.LayoutResources;
import app.resources3.ResourceIds;

public final class RecentFoldersRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView folderDetails;

  @NonNull
  public final ImageView folderIcon;

  @NonNull
  public final TextView folderName;

  @NonNull
  public final ConstraintLayout rowHolder;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private RecentFoldersRowBinding(@NonNull LinearLayout rootView, @NonNull TextView folderDetails,
      @NonNull ImageView folderIcon, @NonNull TextView folderName,
      @NonNull ConstraintLayout rowHolder) {
    this.rootView = rootView;
    this.folderDetails = folderDetails;
    this.folderIcon = folderIcon;
    this.folderName = folderName;
    this.rowHolder = rowHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentFoldersRowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params are applied, and the row comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentFoldersRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below makes inflate return the row itself, not the
    // parent, while a non-null parent still supplies layout params.
    View root = inflater.inflate(LayoutResources.recent_folders_navigation_row, parent, false);
    // When attachToParent is true, parent must be non-null despite the annotation, or addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentFoldersRowBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Any null lookup jumps past the return to the throw, with id still holding the failed
    // lookup's id. Lookups run in a fixed order, so with several views absent only the first in
    // that order is reported.
    missingId: {
      id = ResourceIds.folder_details;
      TextView folderDetails = ViewBindings.findChildViewById(rootView, id);
      if (folderDetails == null) {
        break missingId;
      }

      id = ResourceIds.folder_icon;
      ImageView folderIcon = ViewBindings.findChildViewById(rootView, id);
      if (folderIcon == null) {
        break missingId;
      }

      id = ResourceIds.folder_name;
      TextView folderName = ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }

      id = ResourceIds.row_holder;
      ConstraintLayout rowHolder = ViewBindings.findChildViewById(rootView, id);
      if (rowHolder == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other type throws ClassCastException here.
      return new RecentFoldersRowBinding((LinearLayout) rootView, folderDetails, folderIcon,
          folderName, rowHolder);
    }
    // getResourceName gives the full "package:type/entry" form, for example "…:id/folder_icon"
    // when the icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
