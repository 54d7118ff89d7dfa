/*
 * Binds a status row whose root is a LinearLayout to a checkmark ImageView and a status TextView.
 * inflate produces the row and passes it to bind, which looks up the two children in order and
 * throws a NullPointerException naming the first one it cannot find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.LayoutIds;
import app.ids.ResourceIds;

public final class ProjectStatusItemBinding implements ViewBinding {

    public final ImageView imageCheckmark;
    public final TextView textStatus;

    private final LinearLayout rootView;

    private ProjectStatusItemBinding(LinearLayout rootView, ImageView imageCheckmark, TextView textStatus) {

        this.rootView = rootView;
        this.imageCheckmark = imageCheckmark;
        this.textStatus = textStatus;
    }


    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ProjectStatusItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProjectStatusItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.item_project_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProjectStatusItemBinding bind(View rootView) {

        int id;
                // Breaking out of this block skips the return, so control reaches the throw with
                // id still set to the failed lookup: a missing checkmark reports image_checkmark
                // even when text_status is absent too.
                missingId: {

            id = ResourceIds.image_checkmark;
        ImageView imageCheckmark = ViewBindings.findChildViewById(rootView, id);
        if (imageCheckmark == null) {
            break missingId;
        }

        id = ResourceIds.text_status;
        TextView textStatus = ViewBindings.findChildViewById(rootView, id);
        if (textStatus == null) {
            break missingId;
        }

        // The cast succeeds only for a LinearLayout root; bind is public, so a caller passing an
        // already inflated view must pass one of that type.
        return new ProjectStatusItemBinding((LinearLayout) rootView, imageCheckmark, textStatus);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
