/*
 * Wraps the breadcrumb item layout, a LinearLayout holding a chevron icon and a name text, in a
 * ViewBinding whose fields give direct access to both children. The inflate overloads build the
 * view tree and pass its root to bind. bind looks up each child by ID, stops at the first one it
 * cannot find and throws with that ID's name, and constructs the binding only once both are
 * present.
 */
package listing.binding;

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
import com.welsafen.listing.R;

public final class BreadcrumbItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iconChevron;

    @NonNull
    public final TextView textName;

    private BreadcrumbItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconChevron,
            @NonNull TextView textName) {
        this.rootView = rootView;
        this.iconChevron = iconChevron;
        this.textName = textName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BreadcrumbItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater ignores the layout_ attributes on the layout's root tag,
        // and the item comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BreadcrumbItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply the layout params while the call
        // still returns the item root rather than parent. Attaching is then done by hand, so bind
        // always receives the item root.
        View root = inflater.inflate(R.layout.view_breadcrumb_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BreadcrumbItemBinding bind(@NonNull View rootView) {
        // Each lookup keeps its ID so that a missing view can be reported by name.
        int id;
        // A break leaves this block and skips the constructor, with id still holding the ID of the
        // lookup that failed. For example, if text_name is absent, the chevron check has already
        // passed and id is R.id.text_name when the error path runs.
        missingId: {
            id = R.id.icon_chevron;
            ImageView iconChevron = ViewBindings.findChildViewById(rootView, id);
            if (iconChevron == null) {
                break missingId;
            }

            id = R.id.text_name;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root view is not a LinearLayout.
            return new BreadcrumbItemBinding((LinearLayout) rootView, iconChevron, textName);
        }
        // This is reached only through a break. getResourceName returns the full
        // package:type/entry form, so the message names the exact ID that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
