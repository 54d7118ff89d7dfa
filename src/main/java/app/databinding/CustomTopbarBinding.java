/*
 * Binds the custom_topbar layout: inflate creates its views, and bind looks up four children by
 * id, failing on the first one absent. The root LinearLayout is exposed twice, as getRoot() and as
 * customTopbar. The avatar container, avatar, back button and title are public final fields that
 * never change after construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.mobile.R;

import io.getstream.avatarview.AvatarView;

public final class CustomTopbarBinding implements ViewBinding {
    public final FrameLayout containerAvatar;
    public final LinearLayout customTopbar;
    private final LinearLayout rootView;
    public final AvatarView toolbarAvatar;
    public final ImageView toolbarBackButton;
    public final TextView toolbarTitle;

    private CustomTopbarBinding(LinearLayout rootView, FrameLayout containerAvatar, LinearLayout customTopbar, AvatarView toolbarAvatar, ImageView toolbarBackButton, TextView toolbarTitle) {
        this.rootView = rootView;
        this.containerAvatar = containerAvatar;
        this.customTopbar = customTopbar;
        this.toolbarAvatar = toolbarAvatar;
        this.toolbarBackButton = toolbarBackButton;
        this.toolbarTitle = toolbarTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static CustomTopbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to the inflater and then calling addView keeps the parent's layout params
     * while leaving attachment to attachToParent. A true flag with a null parent makes addView
     * throw.
     */
    public static CustomTopbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_topbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CustomTopbarBinding bind(View rootView) {
        // missingViewId tracks the id whose lookup last ran, so the final throw can name the view
        // that was not found. It starts at container_avatar because that check runs first.
        int missingViewId = R.id.container_avatar;
        FrameLayout containerAvatar = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.container_avatar);
        if (containerAvatar != null) {
            // The root itself serves as the customTopbar view, so no lookup is needed. The cast
            // throws ClassCastException if the root is not a LinearLayout.
            LinearLayout customTopbar = (LinearLayout) rootView;
            int toolbarAvatarId = R.id.toolbar_avatar;
            AvatarView toolbarAvatar = (AvatarView) ViewBindings.findChildViewById(rootView, R.id.toolbar_avatar);
            if (toolbarAvatar != null) {
                int toolbarBackButtonId = R.id.toolbar_back_button;
                ImageView toolbarBackButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.toolbar_back_button);
                if (toolbarBackButton != null) {
                    int toolbarTitleId = R.id.toolbar_title;
                    TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.toolbar_title);
                    if (toolbarTitle != null) {
                        return new CustomTopbarBinding((LinearLayout) rootView, containerAvatar, customTopbar, toolbarAvatar, toolbarBackButton, toolbarTitle);
                    }
                    missingViewId = toolbarTitleId;
                } else {
                    missingViewId = toolbarBackButtonId;
                }
            } else {
                missingViewId = toolbarAvatarId;
            }
        }
        // Reached only after a failed lookup. For example, if container_avatar and toolbar_avatar
        // are found but toolbar_back_button is not, missingViewId holds that button's id and the
        // message ends with its package-qualified resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingViewId)));
    }
}
