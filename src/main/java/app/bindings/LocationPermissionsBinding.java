/*
 * Binds the five views of the fragment_location_permissions layout (an icon, a title, a rationale
 * text and two buttons) to typed fields. inflate builds the tree and calls bind. bind resolves
 * every view by id in a fixed order and returns a binding only when all are present; otherwise it
 * throws with the first missing id's resource name. The root must be a RelativeLayout, because
 * bind casts it to that type.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources10.LayoutIds;
import app.resources10.ResourceIds;

public final class LocationPermissionsBinding implements ViewBinding {
    public final ImageView imageLocationPermissionsIcon;
    /**
     * Bound as a Button, so the view under this id must be a Button or a subclass of one.
     */
    public final Button textLocationPermissionsAllow;
    public final TextView textLocationPermissionsRationale;
    /**
     * Also typed as Button; a layout that declares a plain TextView under this id would not match
     * the expected type.
     */
    public final Button textLocationPermissionsReject;
    public final TextView textLocationPermissionsTitle;
    /**
     * Private and exposed only through getRoot, which returns it as a RelativeLayout rather than a
     * plain View.
     */
    private final RelativeLayout rootView;
    private LocationPermissionsBinding(RelativeLayout root, ImageView imageLocationPermissionsIcon, Button textLocationPermissionsAllow, TextView textLocationPermissionsRationale, Button textLocationPermissionsReject, TextView textLocationPermissionsTitle) {
        this.rootView = root;
        this.imageLocationPermissionsIcon = imageLocationPermissionsIcon;
        this.textLocationPermissionsAllow = textLocationPermissionsAllow;
        this.textLocationPermissionsRationale = textLocationPermissionsRationale;
        this.textLocationPermissionsReject = textLocationPermissionsReject;
        this.textLocationPermissionsTitle = textLocationPermissionsTitle;
    }
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
    /**
     * Lookups run icon, allow, rationale, reject, title. Each assigns id before searching, so a
     * failure anywhere leaves id naming exactly the view that was not found. For example, if the
     * title is missing, all four earlier lookups succeed and id holds
     * text_location_permissions_title when the chain stops.
     */
    public static LocationPermissionsBinding bind(View rootView) {
        int id;
        missingId: {
            id = ResourceIds.image_location_permissions_icon;
            ImageView imageLocationPermissionsIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageLocationPermissionsIcon != null) {
                id = ResourceIds.text_location_permissions_allow;
                Button textLocationPermissionsAllow = ViewBindings.findChildViewById(rootView, id);
                if (textLocationPermissionsAllow != null) {
                    id = ResourceIds.text_location_permissions_rationale;
                    TextView textLocationPermissionsRationale = ViewBindings.findChildViewById(rootView, id);
                    if (textLocationPermissionsRationale != null) {
                        id = ResourceIds.text_location_permissions_reject;
                        Button textLocationPermissionsReject = ViewBindings.findChildViewById(rootView, id);
                        if (textLocationPermissionsReject != null) {
                            id = ResourceIds.text_location_permissions_title;
                            TextView textLocationPermissionsTitle = ViewBindings.findChildViewById(rootView, id);
                            if (textLocationPermissionsTitle != null) {
                                // Only reached after all five lookups returned non-null, so every
                                // public field of the binding is set.
                                return new LocationPermissionsBinding((RelativeLayout) rootView, imageLocationPermissionsIcon, textLocationPermissionsAllow, textLocationPermissionsRationale, textLocationPermissionsReject, textLocationPermissionsTitle);
                            }
                        }
                    }
                }
            }
            // Leaves the labelled block after a failed lookup; the successful path has already
            // returned above.
            break missingId;
        }
        // getResourceName maps the stored numeric id to its full resource name, so the exception
        // text says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    public static LocationPermissionsBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller must add the root to a
        // container itself if needed.
        return inflate(inflater, null, false);
    }
    public static LocationPermissionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so that root is the new layout and not the
        // parent. The parent is still passed so that matching layout params are created.
        View root = inflater.inflate(LayoutIds.fragment_location_permissions, parent, false);
        if (attachToParent) {
            // Attaching needs a non-null parent, because parent.addView is called only on this
            // path.
            parent.addView(root);
        }
        return bind(root);
    }
}
