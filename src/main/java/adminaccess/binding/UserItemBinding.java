/*
 * Binds a user row layout to typed view references. inflate inflates the layout, optionally adds
 * it to a parent, then hands the root to bind, which looks up eight child views by id and builds
 * the binding. The binding holds a ConstraintLayout root and one public final field per child, all
 * set once in the private constructor, so callers reach views through fields instead of repeated
 * lookups. If any child id is absent, bind throws instead of returning a partial binding.
 */
package adminaccess.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.adminaccess.AdminAccessLayouts;
import com.welsafen.adminaccess.AdminAccessViewIds;
import com.welsafen.uicomponents.views.StatusChip;

import io.getstream.avatarview.AvatarView;

public final class UserItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AvatarView avatar;
    @NonNull
    public final CheckBox checkbox;
    @NonNull
    public final StatusChip chipStatus;
    @NonNull
    public final ImageView imageMore;
    @NonNull
    public final LinearLayout layoutUserInfo;
    @NonNull
    public final TextView textUserEmail;
    @NonNull
    public final TextView textUserName;
    @NonNull
    public final TextView textUserType;
    /**
     * bind is the only caller, and it calls this only after every lookup has succeeded, so no
     * field here is ever null.
     */
    private UserItemBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatar, @NonNull CheckBox checkbox, @NonNull StatusChip chipStatus, @NonNull ImageView imageMore, @NonNull LinearLayout layoutUserInfo, @NonNull TextView textUserEmail, @NonNull TextView textUserName, @NonNull TextView textUserType) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.checkbox = checkbox;
        this.chipStatus = chipStatus;
        this.imageMore = imageMore;
        this.layoutUserInfo = layoutUserInfo;
        this.textUserEmail = textUserEmail;
        this.textUserName = textUserName;
        this.textUserType = textUserType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a parent and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when a parent is given, so the parent only supplies layout
        // params and inflate returns the layout's own root rather than the parent. Attaching is
        // done by hand below, and bind always receives the inflated root.
        View root = inflater.inflate(AdminAccessLayouts.view_user_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserItemBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the error.
        int id;
        // Labeled block: a failed lookup breaks out to the throw below and skips the constructor.
        // The lookups run in a fixed order, so the first absent view decides which id is reported.
        missingId: {
            id = AdminAccessViewIds.avatar;
            AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = AdminAccessViewIds.checkbox;
            CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = AdminAccessViewIds.chip_status;
            StatusChip chipStatus = ViewBindings.findChildViewById(rootView, id);
            if (chipStatus == null) {
                break missingId;
            }

            id = AdminAccessViewIds.image_more;
            ImageView imageMore = ViewBindings.findChildViewById(rootView, id);
            if (imageMore == null) {
                break missingId;
            }

            id = AdminAccessViewIds.layout_user_info;
            LinearLayout layoutUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutUserInfo == null) {
                break missingId;
            }

            id = AdminAccessViewIds.text_user_email;
            TextView textUserEmail = ViewBindings.findChildViewById(rootView, id);
            if (textUserEmail == null) {
                break missingId;
            }

            id = AdminAccessViewIds.text_user_name;
            TextView textUserName = ViewBindings.findChildViewById(rootView, id);
            if (textUserName == null) {
                break missingId;
            }

            id = AdminAccessViewIds.text_user_type;
            TextView textUserType = ViewBindings.findChildViewById(rootView, id);
            if (textUserType == null) {
                break missingId;
            }

            // The inflated root must be a ConstraintLayout; any other root type fails this cast
            // with a ClassCastException.
            return new UserItemBinding((ConstraintLayout) rootView, avatar, checkbox, chipStatus,
                    imageMore, layoutUserInfo, textUserEmail, textUserName, textUserType);
        }
        // Reached only through a break, so id still holds the id of the missing view;
        // getResourceName turns it into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
