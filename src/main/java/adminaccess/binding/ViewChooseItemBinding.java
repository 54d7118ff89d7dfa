/*
 * Gives typed access to the check icon and two text views of the
 * AdminAccessLayouts.view_choose_item layout, rooted at a LinearLayout. The inflate methods create
 * the layout and pass it to bind, which looks up all three children and constructs an instance
 * only when every lookup succeeds. It shares the text_item and text_item_footnote ids with
 * ViewChangeRoleErrorItemBinding and adds image_item_checked, which bind requires as well.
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

public final class ViewChooseItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageItemChecked;

    @NonNull
    public final TextView textItem;

    @NonNull
    public final TextView textItemFootnote;

    /**
     * Private, so each instance holds three views that bind has already confirmed.
     */
    private ViewChooseItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imageItemChecked, @NonNull TextView textItem,
            @NonNull TextView textItemFootnote) {
        this.rootView = rootView;
        this.imageItemChecked = imageItemChecked;
        this.textItem = textItem;
        this.textItemFootnote = textItemFootnote;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewChooseItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, if given, only provides the root's layout parameters here; the view joins parent
        // below only when attachToParent is true.
        View root = inflater.inflate(AdminAccessLayouts.view_choose_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewChooseItemBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // The image is checked before both text views, so a layout lacking the image and
            // text_item reports image_item_checked.
            id = AdminAccessViewIds.image_item_checked;
            ImageView imageItemChecked = ViewBindings.findChildViewById(rootView, id);
            if (imageItemChecked == null) {
                break missingId;
            }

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

            // All three lookups have succeeded when execution reaches this point.
            return new ViewChooseItemBinding((LinearLayout) rootView, imageItemChecked, textItem,
                    textItemFootnote);
        }
        // Builds the readable name of the missing view from the id left by the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
