/*
 * Binds the switch and two text views of the AdminAccessLayouts.view_group_item layout, whose root
 * is a LinearLayout. Either inflate method builds that layout and ends in bind, which checks
 * switch_group, text_group_owner and text_group_title in that order. An instance is created only
 * when all three are present, so none of its public fields is null; the first absent one is
 * reported by resource name in a NullPointerException.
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
import com.google.android.material.materialswitch.MaterialSwitch;

public final class ViewGroupItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialSwitch switchGroup;

    @NonNull
    public final TextView textGroupOwner;

    @NonNull
    public final TextView textGroupTitle;

    /**
     * Private; bind is the only caller and passes views it has already checked.
     */
    private ViewGroupItemBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialSwitch switchGroup, @NonNull TextView textGroupOwner,
            @NonNull TextView textGroupTitle) {
        this.rootView = rootView;
        this.switchGroup = switchGroup;
        this.textGroupOwner = textGroupOwner;
        this.textGroupTitle = textGroupTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, so the root gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGroupItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here so the add below can stay optional, while parent still supplies the
        // root's layout parameters.
        View root = inflater.inflate(AdminAccessLayouts.view_group_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGroupItemBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // The switch is looked up first; if it and text_group_title are both absent,
            // switch_group is the id reported.
            id = AdminAccessViewIds.switch_group;
            MaterialSwitch switchGroup = ViewBindings.findChildViewById(rootView, id);
            if (switchGroup == null) {
                break missingId;
            }

            id = AdminAccessViewIds.text_group_owner;
            TextView textGroupOwner = ViewBindings.findChildViewById(rootView, id);
            if (textGroupOwner == null) {
                break missingId;
            }

            id = AdminAccessViewIds.text_group_title;
            TextView textGroupTitle = ViewBindings.findChildViewById(rootView, id);
            if (textGroupTitle == null) {
                break missingId;
            }

            // Only reached once the switch and both text views were found.
            return new ViewGroupItemBinding((LinearLayout) rootView, switchGroup, textGroupOwner,
                    textGroupTitle);
        }
        // The id left by the failed lookup is resolved to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
