/*
 * Holds typed references to the image and title views of the no recent folders found layout.
 * Inflation creates that layout and hands the root to bind. bind resolves both children by ID and
 * returns a binding only when both exist, otherwise throwing a NullPointerException naming the
 * missing ID.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dimens.LayoutResources;
import app.dimens.ResourceIds;

public final class NoRecentFoldersFoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView noRecentFoldersFoundImg;

  @NonNull
  public final TextView viewTitle;

  private NoRecentFoldersFoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView noRecentFoldersFoundImg, @NonNull TextView viewTitle) {
    this.rootView = rootView;
    this.noRecentFoldersFoundImg = noRecentFoldersFoundImg;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoRecentFoldersFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoRecentFoldersFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is done separately below, so with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(LayoutResources.view_no_recent_folders_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoRecentFoldersFoundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so when both children are absent the message names the image
      // ID, not view_title.
      id = ResourceIds.no_recent_folders_found_img;
      ImageView noRecentFoldersFoundImg = ViewBindings.findChildViewById(rootView, id);
      if (noRecentFoldersFoundImg == null) {
        break missingId;
      }

      id = ResourceIds.view_title;
      TextView viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      return new NoRecentFoldersFoundBinding((ConstraintLayout) rootView, noRecentFoldersFoundImg,
          viewTitle);
    }
    // Only reached through a break, so id holds the ID of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
