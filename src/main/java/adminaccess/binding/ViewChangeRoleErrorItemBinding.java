/*
 * Gives typed access to the two TextViews of the AdminAccessLayouts.view_change_role_error_item
 * layout under a LinearLayout root. The inflate methods build that layout and pass it to bind,
 * which checks text_item and then text_item_footnote and throws with the resource name of
 * whichever is missing first. ViewChooseItemBinding looks up the same two ids in its own layout.
 */
package adminaccess.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.adminaccess.AdminAccessLayouts;
import com.welsafen.adminaccess.AdminAccessViewIds;

public final class ViewChangeRoleErrorItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textItem;

    @NonNull
    public final TextView textItemFootnote;

    /**
     * Private; only bind constructs instances, after confirming both text views exist.
     */
    private ViewChangeRoleErrorItemBinding(@NonNull LinearLayout rootView, @NonNull TextView textItem,
            @NonNull TextView textItemFootnote) {
        this.rootView = rootView;
        this.textItem = textItem;
        this.textItemFootnote = textItemFootnote;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewChangeRoleErrorItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewChangeRoleErrorItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false lets parent set the root's layout parameters, while the add
        // below happens only on request.
        View root = inflater.inflate(AdminAccessLayouts.view_change_role_error_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewChangeRoleErrorItemBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // text_item is checked first, so when both text views are absent the error names
            // text_item.
            id = AdminAccessViewIds.text_item;
            TextView textItem = ViewBindings.findChildViewById(rootView, id);
            if (textItem == null) {
                break missingId;
            }

            id = AdminAccessViewIds.text_item_footnote;
            TextView textItemFootnote = ViewBindings.findChildViewById(rootView, id);
            if (textItemFootnote == null) {
                break missingId;
            }

            // Reached only when both text views were found.
            return new ViewChangeRoleErrorItemBinding((LinearLayout) rootView, textItem,
                    textItemFootnote);
        }
        // The failed id is turned into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
