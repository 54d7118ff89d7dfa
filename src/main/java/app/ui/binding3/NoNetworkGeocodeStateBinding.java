/*
 * Holds typed references to the image and title views of the no-network geocode state layout. The
 * inflate overloads build that layout and pass its root to bind. bind finds the two children by ID
 * and throws a NullPointerException naming the first one it cannot find.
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

public final class NoNetworkGeocodeStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView noNetworkImage;

  @NonNull
  public final TextView viewTitle;

  private NoNetworkGeocodeStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView noNetworkImage, @NonNull TextView viewTitle) {
    this.rootView = rootView;
    this.noNetworkImage = noNetworkImage;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoNetworkGeocodeStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoNetworkGeocodeStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params suited to
    // parent. The optional addView below is the only step that attaches it.
    View root = inflater.inflate(LayoutResources.view_no_network_geocode_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoNetworkGeocodeStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.no_network_image;
      ImageView noNetworkImage = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkImage == null) {
        break missingId;
      }

      // Reached only once the image was found, so a failure from here on names the view_title ID
      // in the message.
      id = ResourceIds.view_title;
      TextView viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      return new NoNetworkGeocodeStateBinding((ConstraintLayout) rootView, noNetworkImage,
          viewTitle);
    }
    // getResourceName yields the package-qualified name of the ID, giving a readable message
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
