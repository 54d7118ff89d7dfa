/*
 * Binds a frame layout that stacks three image views and an included initials layout. bind finds
 * the images by id, then finds the include's root and hands it to ProfilePicInitialsBinding.bind,
 * so a successful result carries a nested binding for the initials. A missing view at either level
 * ends in a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.mobile.R;

public final class ProfileViewContentBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView profilePicCircle;

  public final ImageView profilePicImageFallback;

  public final ImageView profilePicImageView;

  /**
   * Nested binding whose getRoot() is the included view found under profile_pic_initials_include.
   */
  public final ProfilePicInitialsBinding profilePicInitialsInclude;

  private ProfileViewContentBinding(FrameLayout rootView,
      ImageView profilePicCircle, ImageView profilePicImageFallback,
      ImageView profilePicImageView,
      ProfilePicInitialsBinding profilePicInitialsInclude) {
    this.rootView = rootView;
    this.profilePicCircle = profilePicCircle;
    this.profilePicImageFallback = profilePicImageFallback;
    this.profilePicImageView = profilePicImageView;
    this.profilePicInitialsInclude = profilePicInitialsInclude;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ProfileViewContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProfileViewContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_view_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProfileViewContentBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of checks decides which id is reported when several are absent: circle, then
    // fallback image, then main image, then the include.
    missingId: {
      id = R.id.profile_pic_circle;
      ImageView profilePicCircle = ViewBindings.findChildViewById(rootView, id);
      if (profilePicCircle == null) {
        break missingId;
      }

      id = R.id.profile_pic_image_fallback;
      ImageView profilePicImageFallback = ViewBindings.findChildViewById(rootView, id);
      if (profilePicImageFallback == null) {
        break missingId;
      }

      id = R.id.profile_pic_image_view;
      ImageView profilePicImageView = ViewBindings.findChildViewById(rootView, id);
      if (profilePicImageView == null) {
        break missingId;
      }

      id = R.id.profile_pic_initials_include;
      View profilePicInitialsInclude = ViewBindings.findChildViewById(rootView, id);
      if (profilePicInitialsInclude == null) {
        break missingId;
      }
      // The nested bind repeats the search inside the included view. If, say, its top guideline is
      // missing, it throws its own exception naming that id, and the throw below is not reached.
      ProfilePicInitialsBinding profilePicInitialsIncludeBinding = ProfilePicInitialsBinding.bind(profilePicInitialsInclude);

      // The root cast requires a FrameLayout; this object's fields and the nested binding all
      // refer to views of the same inflated tree.
      return new ProfileViewContentBinding((FrameLayout) rootView, profilePicCircle,
          profilePicImageFallback, profilePicImageView, profilePicInitialsIncludeBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
