/*
 * Gives typed access to the intro layout's views. inflate loads the layout unattached, optionally
 * adds it to a parent, then passes the root to bind. bind looks up six required child views by
 * resource ID in a fixed order. If all are found, it wraps them with the root in an immutable
 * binding; otherwise it throws a NullPointerException naming the first ID not found. Callers read
 * the public final fields and show getRoot.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dimens.LayoutResources;
import app.dimens.ResourceIds;

public final class IntroFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the supplied root to
   * ConstraintLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerBottom;

  @NonNull
  public final Button goToMapFragment;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView messagePermissions;

  @NonNull
  public final TextView messagePermissionsRemove;

  @NonNull
  public final TextView title;

  private IntroFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerBottom, @NonNull Button goToMapFragment,
      @NonNull ImageView image, @NonNull TextView messagePermissions,
      @NonNull TextView messagePermissionsRemove, @NonNull TextView title) {
    this.rootView = rootView;
    this.containerBottom = containerBottom;
    this.goToMapFragment = goToMapFragment;
    this.image = image;
    this.messagePermissions = messagePermissions;
    this.messagePermissionsRemove = messagePermissionsRemove;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout is inflated without layout parameters from any parent, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent fixed at false makes inflate return the layout root rather
    // than the parent, so bind always receives the right view; parent only supplies layout
    // parameters here. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(LayoutResources.fragment_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID just
    // tried; reaching the return inside means all six views were found.
    missingId: {
      id = ResourceIds.containerBottom;
      // findChildViewById is generic, so a view that has this ID but is not a LinearLayout fails
      // with ClassCastException at this assignment rather than being reported as missing.
      LinearLayout containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }

      id = ResourceIds.go_to_map_fragment;
      Button goToMapFragment = ViewBindings.findChildViewById(rootView, id);
      if (goToMapFragment == null) {
        break missingId;
      }

      id = ResourceIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.message_permissions;
      TextView messagePermissions = ViewBindings.findChildViewById(rootView, id);
      if (messagePermissions == null) {
        break missingId;
      }

      id = ResourceIds.message_permissions_remove;
      TextView messagePermissionsRemove = ViewBindings.findChildViewById(rootView, id);
      if (messagePermissionsRemove == null) {
        break missingId;
      }

      id = ResourceIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new IntroFragmentBinding((ConstraintLayout) rootView, containerBottom, goToMapFragment,
          image, messagePermissions, messagePermissionsRemove, title);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. For
    // example, if both image and title are absent, only image is reported because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
