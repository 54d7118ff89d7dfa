/*
 * Holds typed references to the change-directory button, the two chosen text views and the image
 * of the upload to folder layout. Both inflate overloads create the layout and pass its root to
 * bind. bind resolves four child IDs in a fixed order and returns a binding only when all are
 * found; otherwise it throws a NullPointerException naming the first missing ID.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dimens.LayoutResources;
import app.dimens.ResourceIds;

public final class UploadToFolderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as Button, so bind needs the view under change_directory to be a Button or a subclass of
   * it.
   */
  @NonNull
  public final Button changeDirectory;

  @NonNull
  public final TextView chosenDirectory;

  @NonNull
  public final TextView chosenLocation;

  @NonNull
  public final ImageView image;

  private UploadToFolderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button changeDirectory, @NonNull TextView chosenDirectory,
      @NonNull TextView chosenLocation, @NonNull ImageView image) {
    this.rootView = rootView;
    this.changeDirectory = changeDirectory;
    this.chosenDirectory = chosenDirectory;
    this.chosenLocation = chosenLocation;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadToFolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadToFolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent supplied only for layout params. Attaching, if asked for,
    // is the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(LayoutResources.layout_upload_to_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadToFolderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.change_directory;
      Button changeDirectory = ViewBindings.findChildViewById(rootView, id);
      if (changeDirectory == null) {
        break missingId;
      }

      id = ResourceIds.chosen_directory;
      TextView chosenDirectory = ViewBindings.findChildViewById(rootView, id);
      if (chosenDirectory == null) {
        break missingId;
      }

      id = ResourceIds.chosen_location;
      TextView chosenLocation = ViewBindings.findChildViewById(rootView, id);
      if (chosenLocation == null) {
        break missingId;
      }

      // Checked last, so if both chosen_location and image are missing the message names
      // chosen_location, since the first failed lookup breaks out.
      id = ResourceIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new UploadToFolderLayoutBinding((ConstraintLayout) rootView, changeDirectory,
          chosenDirectory, chosenLocation, image);
    }
    // id here holds the ID whose lookup returned null, because each step sets id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
