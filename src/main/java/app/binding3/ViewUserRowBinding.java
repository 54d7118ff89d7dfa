/*
 * Binds the row layout's avatar, hint, email and name views to final fields, so callers don't
 * repeat view lookups. inflate builds the view tree from the row layout, adds it to a parent only
 * when asked, then passes it to bind. bind also works on a root that is already inflated. An
 * instance exists only when all four children were found.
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

public final class ViewUserRowBinding implements ViewBinding {

    public final AvatarView avatarView;

    public final TextView textHint;

    public final TextView textUserEmail;

    public final TextView textUserName;

    private ViewUserRowBinding(ConstraintLayout pRootView, AvatarView pAvatarView, TextView pTextHint,
            TextView pTextUserEmail, TextView pTextUserName) {
        rootView = pRootView;
        avatarView = pAvatarView;
        textHint = pTextHint;
        textUserEmail = pTextUserEmail;
        textUserName = pTextUserName;
    }

    public static ViewUserRowBinding bind(View rootView) {
        int id;

        // Lookups run in the order avatar, hint, email, name, and the first null ends the chain.
        // id still holds that view's id, so the exception message reports it. For example, a row
        // lacking text_hint reports text_hint even if the later views are present.
        id = ResourceIds.avatar_view;
        AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
        if (avatarView != null) {
            id = ResourceIds.text_hint;
            TextView textHint = ViewBindings.findChildViewById(rootView, id);
            if (textHint != null) {
                id = ResourceIds.text_user_email;
                TextView textUserEmail = ViewBindings.findChildViewById(rootView, id);
                if (textUserEmail != null) {
                    id = ResourceIds.text_user_name;
                    TextView textUserName = ViewBindings.findChildViewById(rootView, id);
                    if (textUserName != null) {
                        // The root must be a ConstraintLayout, or this cast throws.
                        return new ViewUserRowBinding((ConstraintLayout) rootView, avatarView, textHint, textUserEmail, textUserName);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ViewUserRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewUserRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root;

        // Attach is always false here, and the view is added by hand only when attachToParent is
        // true. In that case parent must not be null.
        root = inflater.inflate(AppLayouts.view_user_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private final ConstraintLayout rootView;

}
