/*
 * Holds typed references to the four avatar views of one inflated multi-avatar layout whose root
 * is a ConstraintLayout. Both inflate overloads create the layout and pass its root to bind. bind
 * looks up every avatar by id and builds the binding only when all four are found. Otherwise it
 * throws a NullPointerException naming the first id that was not found. The fields are final, so
 * one instance stays valid for as long as its views do.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

import io.getstream.avatarview.AvatarView;

public final class MultiAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarFirst;

  @NonNull
  public final AvatarView avatarMore;

  @NonNull
  public final AvatarView avatarSecond;

  @NonNull
  public final AvatarView avatarThird;

  private MultiAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarFirst, @NonNull AvatarView avatarMore,
      @NonNull AvatarView avatarSecond, @NonNull AvatarView avatarThird) {
    this.rootView = rootView;
    this.avatarFirst = avatarFirst;
    this.avatarMore = avatarMore;
    this.avatarSecond = avatarSecond;
    this.avatarThird = avatarThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout params for the root.
    // Attaching is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.view_multi_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiAvatarBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    // A successful run returns from inside this block. Each break jumps past it to the throw,
    // where id still holds the id whose lookup failed.
    missingId: {
      id = ViewIds.avatar_first;
      AvatarView avatarFirst = ViewBindings.findChildViewById(rootView, id);
      if (avatarFirst == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so with both avatar_more and avatar_third absent the error
      // names avatar_more.
      id = ViewIds.avatar_more;
      AvatarView avatarMore = ViewBindings.findChildViewById(rootView, id);
      if (avatarMore == null) {
        break missingId;
      }

      id = ViewIds.avatar_second;
      AvatarView avatarSecond = ViewBindings.findChildViewById(rootView, id);
      if (avatarSecond == null) {
        break missingId;
      }

      id = ViewIds.avatar_third;
      AvatarView avatarThird = ViewBindings.findChildViewById(rootView, id);
      if (avatarThird == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new MultiAvatarBinding((ConstraintLayout) rootView, avatarFirst, avatarMore,
          avatarSecond, avatarThird);
    }
    // Turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
