/*
 * Wraps the inflated profile dialog layout and exposes its avatar, email and name views as typed
 * final fields. Both inflate overloads build the view tree and pass its root to bind, which looks
 * up each required child by id. bind returns an instance only when all three children are found
 * and throws otherwise. getRoot hands back the ConstraintLayout those views were found under.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.avatarview.AvatarView;

import app.res3.AppLayouts;
import app.res3.ResourceIds;

public final class DialogUserProfileBinding implements ViewBinding {

    public final AvatarView avatarView;

    public final TextView textEmail;

    public final TextView textName;

    private DialogUserProfileBinding(ConstraintLayout pRootView, AvatarView pAvatarView, TextView pTextEmail,
            TextView pTextName) {
        rootView = pRootView;
        avatarView = pAvatarView;
        textEmail = pTextEmail;
        textName = pTextName;
    }

    public static DialogUserProfileBinding bind(View rootView) {
        int id;

        // id is reassigned before each lookup, so when a lookup returns null the exception names
        // that view. For example, a layout with an avatar but no text_email leaves id at
        // text_email, and the message reports text_email.
        id = ResourceIds.avatar_view;
        AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
        if (avatarView != null) {
            id = ResourceIds.text_email;
            TextView textEmail = ViewBindings.findChildViewById(rootView, id);
            if (textEmail != null) {
                id = ResourceIds.text_name;
                TextView textName = ViewBindings.findChildViewById(rootView, id);
                if (textName != null) {
                    // If the layout's root isn't a ConstraintLayout, this cast throws
                    // ClassCastException.
                    return new DialogUserProfileBinding((ConstraintLayout) rootView, avatarView, textEmail, textName);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static DialogUserProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogUserProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root;

        // Inflating with attach false still lets a non-null parent supply layout params; the view
        // is attached separately. attachToParent true with a null parent fails at addView.
        root = inflater.inflate(AppLayouts.dialog_user_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private final ConstraintLayout rootView;

}
