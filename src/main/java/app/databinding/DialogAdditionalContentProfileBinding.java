/*
 * Wraps the dialog_additional_content_profile layout: two text views, a ProfilePicView and an
 * included sub-layout wrapped in its own ProfileViewContentBinding. bind looks up the four
 * children in order and throws a NullPointerException naming the first missing id. The included
 * view is handed to ProfileViewContentBinding.bind, so that binding's own rules for its children
 * apply as well. Both inflate overloads route through bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.mobile.R;
import com.welsafen.mobile.profilepic.ProfilePicView;

public final class DialogAdditionalContentProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView profileDialogEmail;

  @NonNull
  public final TextView profileDialogFullName;

  @NonNull
  public final ProfilePicView profileDialogPic;

  /**
   * A nested binding rather than a view; use profileViewContentInclude.getRoot() to reach the
   * included view itself.
   */
  @NonNull
  public final ProfileViewContentBinding profileViewContentInclude;

  private DialogAdditionalContentProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView profileDialogEmail, @NonNull TextView profileDialogFullName,
      @NonNull ProfilePicView profileDialogPic,
      @NonNull ProfileViewContentBinding profileViewContentInclude) {
    this.rootView = rootView;
    this.profileDialogEmail = profileDialogEmail;
    this.profileDialogFullName = profileDialogFullName;
    this.profileDialogPic = profileDialogPic;
    this.profileViewContentInclude = profileViewContentInclude;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdditionalContentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdditionalContentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so adding happens only in the branch below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_additional_content_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdditionalContentProfileBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported in the exception below.
    int id;
    // Breaking out of this block skips the return and leads to the throw, with id holding the
    // lookup that failed.
    missingId: {
      id = R.id.profile_dialog_email;
      TextView profileDialogEmail = ViewBindings.findChildViewById(rootView, id);
      if (profileDialogEmail == null) {
        break missingId;
      }

      id = R.id.profile_dialog_full_name;
      TextView profileDialogFullName = ViewBindings.findChildViewById(rootView, id);
      if (profileDialogFullName == null) {
        break missingId;
      }

      id = R.id.profile_dialog_pic;
      ProfilePicView profileDialogPic = ViewBindings.findChildViewById(rootView, id);
      if (profileDialogPic == null) {
        break missingId;
      }

      id = R.id.profile_view_content_include;
      // Looked up as a plain View because the include is wrapped by a binding class, not used as a
      // typed field.
      View profileViewContentInclude = ViewBindings.findChildViewById(rootView, id);
      if (profileViewContentInclude == null) {
        break missingId;
      }
      // Any exception from the nested bind, such as one of its own views missing, propagates out
      // of this method unchanged.
      ProfileViewContentBinding binding_profileViewContentInclude = ProfileViewContentBinding.bind(profileViewContentInclude);

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new DialogAdditionalContentProfileBinding((RelativeLayout) rootView, profileDialogEmail,
          profileDialogFullName, profileDialogPic, binding_profileViewContentInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
