/*
 * Binds the views of one nearby_projects_item row layout to typed fields. inflate creates the row
 * and passes its root to bind. bind finds the two images and two texts by id and throws, naming
 * the missing id, if any of them is absent. The row field is not looked up: it is the LinearLayout
 * root itself, so it can never be the missing view.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources10.LayoutIds;
import app.resources10.ResourceIds;

public final class DalteNorItemBinding implements ViewBinding {
    public final ImageView imageDalteNorIcon;
    public final ImageView imageDalteNorOpen;
    public final LinearLayout rowDalteNorItem;
    public final TextView textDalteNorItemDetails;
    public final TextView textDalteNorItemName;
    /**
     * Holds the same object as rowDalteNorItem once bind succeeds; getRoot exposes it with the
     * narrower LinearLayout type.
     */
    private final LinearLayout rootView;
    private DalteNorItemBinding(LinearLayout root, ImageView imageDalteNorIcon, ImageView imageDalteNorOpen, LinearLayout rowDalteNorItem, TextView textDalteNorItemDetails, TextView textDalteNorItemName) {
        this.rootView = root;
        this.imageDalteNorIcon = imageDalteNorIcon;
        this.imageDalteNorOpen = imageDalteNorOpen;
        this.rowDalteNorItem = rowDalteNorItem;
        this.textDalteNorItemDetails = textDalteNorItemDetails;
        this.textDalteNorItemName = textDalteNorItemName;
    }
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
    /**
     * Each lookup writes its id into id before searching, so the error path reports the first id
     * that failed. rootView must be a LinearLayout, because it is cast to that type once both
     * images are found.
     */
    public static DalteNorItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = ResourceIds.image_nearby_projects_icon;
            ImageView imageDalteNorIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageDalteNorIcon != null) {
                id = ResourceIds.image_nearby_projects_open;
                ImageView imageDalteNorOpen = ViewBindings.findChildViewById(rootView, id);
                if (imageDalteNorOpen != null) {
                    // The root layout itself serves as the item row
                    LinearLayout rowDalteNorItem = (LinearLayout) rootView;
                    // The row needs no null check, so the remaining lookups are only the two text
                    // views.
                    id = ResourceIds.text_nearby_projects_item_details;
                    TextView textDalteNorItemDetails = ViewBindings.findChildViewById(rootView, id);
                    if (textDalteNorItemDetails != null) {
                        id = ResourceIds.text_nearby_projects_item_name;
                        TextView textDalteNorItemName = ViewBindings.findChildViewById(rootView, id);
                        if (textDalteNorItemName != null) {
                            // The root is passed twice, as the binding's root and as its row
                            // field, so callers may use either reference.
                            return new DalteNorItemBinding((LinearLayout) rootView, imageDalteNorIcon, imageDalteNorOpen, rowDalteNorItem, textDalteNorItemDetails, textDalteNorItemName);
                        }
                    }
                }
            }
            // Reached only when one of the four id lookups returned null; leaving the block goes
            // to the exception below.
            break missingId;
        }
        // Turns the numeric id left in id into a readable resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    public static DalteNorItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    public static DalteNorItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater so that it returns the row itself rather than the parent.
        // The row is attached by hand below when asked, which requires a non-null parent.
        View root = inflater.inflate(LayoutIds.nearby_projects_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
