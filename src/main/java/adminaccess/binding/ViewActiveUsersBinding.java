/*
 * Holds typed references to the five required child views of the
 * AdminAccessLayouts.view_active_users layout, whose root is a LinearLayout. FragmentUsersBinding
 * obtains one by calling bind on its included view, while the inflate methods build the layout on
 * its own and then bind it. bind checks each child by id in a fixed order and constructs an
 * instance only when every one is present, so the public fields of a returned binding are never
 * null. Otherwise it throws a NullPointerException naming the first missing id.
 */
package adminaccess.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.adminaccess.AdminAccessLayouts;
import com.welsafen.adminaccess.AdminAccessViewIds;
import com.google.android.material.button.MaterialButton;

public final class ViewActiveUsersBinding implements ViewBinding {
    /**
     * Root view cast from the argument of bind; getRoot hands it back unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton buttonAddNewUser;

    @NonNull
    public final ProgressBar progressbarActiveUsers;

    @NonNull
    public final TextView textPowerUsersQuantity;

    @NonNull
    public final TextView textStandardUsersQuantity;

    @NonNull
    public final TextView textUsersQuantity;

    /**
     * Private, so instances come only from bind after its checks.
     */
    private ViewActiveUsersBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton buttonAddNewUser,
            @NonNull ProgressBar progressbarActiveUsers,
            @NonNull TextView textPowerUsersQuantity,
            @NonNull TextView textStandardUsersQuantity, @NonNull TextView textUsersQuantity) {
        this.rootView = rootView;
        this.buttonAddNewUser = buttonAddNewUser;
        this.progressbarActiveUsers = progressbarActiveUsers;
        this.textPowerUsersQuantity = textPowerUsersQuantity;
        this.textStandardUsersQuantity = textStandardUsersQuantity;
        this.textUsersQuantity = textUsersQuantity;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewActiveUsersBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attach, which leaves the root without
        // container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewActiveUsersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only shapes the root's layout parameters here; adding the view to it
        // happens below, and only when requested.
        View root = inflater.inflate(AdminAccessLayouts.view_active_users, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewActiveUsersBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // The order of checks decides what is reported: if both the add button and
            // text_users_quantity are absent, the button's id is named because it is checked
            // first.
            id = AdminAccessViewIds.button_add_new_user;
            MaterialButton buttonAddNewUser = ViewBindings.findChildViewById(rootView, id);
            if (buttonAddNewUser == null) {
                break missingId;
            }

            id = AdminAccessViewIds.progressbar_active_users;
            ProgressBar progressbarActiveUsers = ViewBindings.findChildViewById(rootView, id);
            if (progressbarActiveUsers == null) {
                break missingId;
            }

            id = AdminAccessViewIds.text_power_users_quantity;
            TextView textPowerUsersQuantity = ViewBindings.findChildViewById(rootView, id);
            if (textPowerUsersQuantity == null) {
                break missingId;
            }

            id = AdminAccessViewIds.text_standard_users_quantity;
            TextView textStandardUsersQuantity = ViewBindings.findChildViewById(rootView, id);
            if (textStandardUsersQuantity == null) {
                break missingId;
            }

            id = AdminAccessViewIds.text_users_quantity;
            TextView textUsersQuantity = ViewBindings.findChildViewById(rootView, id);
            if (textUsersQuantity == null) {
                break missingId;
            }

            // Execution gets here only after all five lookups found their views.
            return new ViewActiveUsersBinding((LinearLayout) rootView, buttonAddNewUser,
                    progressbarActiveUsers, textPowerUsersQuantity, textStandardUsersQuantity,
                    textUsersQuantity);
        }
        // Converts the id of the failed lookup into its resource name so the exception says which
        // view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
