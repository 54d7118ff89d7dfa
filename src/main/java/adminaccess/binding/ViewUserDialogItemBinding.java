/*
 * Binds an icon and a text view from the AdminAccessLayouts.view_user_dialog_item layout under a
 * LinearLayout root. The inflate methods build that layout and pass it to bind, which requires
 * icon_action and then text_action. Because the private constructor runs only after both lookups
 * succeed, every returned binding holds two non-null views; otherwise bind throws with the missing
 * view's resource name.
 */
package adminaccess.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.adminaccess.AdminAccessLayouts;
import com.welsafen.adminaccess.AdminAccessViewIds;

public final class ViewUserDialogItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iconAction;

    @NonNull
    public final TextView textAction;

    /**
     * Private, so the only path to an instance is through the checks in bind.
     */
    private ViewUserDialogItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iconAction, @NonNull TextView textAction) {
        this.rootView = rootView;
        this.iconAction = iconAction;
        this.textAction = textAction;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewUserDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewUserDialogItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the root's layout parameters here; the explicit add below runs only
        // when attachToParent is true.
        View root = inflater.inflate(AdminAccessLayouts.view_user_dialog_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewUserDialogItemBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // The icon is checked before the text, so when both are missing icon_action is the
            // reported id.
            id = AdminAccessViewIds.icon_action;
            ImageView iconAction = ViewBindings.findChildViewById(rootView, id);
            if (iconAction == null) {
                break missingId;
            }

            id = AdminAccessViewIds.text_action;
            TextView textAction = ViewBindings.findChildViewById(rootView, id);
            if (textAction == null) {
                break missingId;
            }

            // Both views were found if execution gets here.
            return new ViewUserDialogItemBinding((LinearLayout) rootView, iconAction, textAction);
        }
        // The failed id becomes a readable resource name inside the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
