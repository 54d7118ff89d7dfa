/*
 * Binds the layout LayoutIds.view_account_details, whose top view is a ConstraintLayout, to typed
 * fields for an avatar, a radio button and two text views. The inflate overloads inflate the
 * layout and pass its root to bind. bind resolves the four children in a fixed order and builds
 * the binding only when all are present. Otherwise it throws a NullPointerException naming the
 * first child it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources5.LayoutIds;
import resources.ResourceIds;

import io.getstream.avatarview.AvatarView;

public final class ViewAccountDetailsBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, whose return type is ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView textDomainName;

  @NonNull
  public final TextView textEmail;

  private ViewAccountDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatar,
      @NonNull RadioButton radioButton, @NonNull TextView textDomainName,
      @NonNull TextView textEmail) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.radioButton = radioButton;
    this.textDomainName = textDomainName;
    this.textEmail = textEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the root has no container layout params until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand when asked, so bind always receives the
    // inflated ConstraintLayout; this path needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.view_account_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view's id.
    int id;
    missingId: {
      // Each lookup searches the descendants of rootView; if rootView is not a ViewGroup, the
      // first lookup finds nothing and avatar is reported missing.
      id = ResourceIds.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // If only radioButton is missing, id still holds ResourceIds.radioButton at the break, so
      // the message names that id rather than avatar's.
      id = ResourceIds.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = ResourceIds.text_domain_name;
      TextView textDomainName = ViewBindings.findChildViewById(rootView, id);
      if (textDomainName == null) {
        break missingId;
      }

      id = ResourceIds.text_email;
      TextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      // Reached only once all four children are non-null; the cast fails with ClassCastException
      // if the layout's top view is not a ConstraintLayout.
      return new ViewAccountDetailsBinding((ConstraintLayout) rootView, avatar, radioButton,
          textDomainName, textEmail);
    }
    // getResourceName gives the package:type/entry name of the failed id; an id with no resource
    // behind it would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
