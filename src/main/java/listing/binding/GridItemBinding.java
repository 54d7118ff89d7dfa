/*
 * Binds one cell of the grid layout node_grid, which has the same fourteen children as the comfort
 * row: a more button, a checkbox, a MIME chip, seven status icons, an image in its container, and
 * title and subtitle texts. inflate builds the cell and passes its root to bind. bind resolves
 * every child by ID in a fixed order before constructing the binding. Any absent child makes bind
 * throw with that ID's resource name, so a returned binding always has all fourteen fields set.
 */
package listing.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welsafen.listing.R;
import com.welsafen.listing.ui.MimeTypeChip;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Instances come only from bind, so every final field points at a view found under the cell root.
 */
public final class GridItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView buttonMore;

    @NonNull
    public final MaterialCheckBox checkbox;

    @NonNull
    public final MimeTypeChip chipMime;

    @NonNull
    public final ImageView iconCollaboration;

    @NonNull
    public final ImageView iconComments;

    @NonNull
    public final ImageView iconLock;

    @NonNull
    public final ImageView iconMarkedOffline;

    @NonNull
    public final ImageView iconMarkedOfflineOutdated;

    @NonNull
    public final ImageView iconStandardUserAccess;

    @NonNull
    public final ImageView iconVersion;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final FrameLayout imageContainer;

    @NonNull
    public final TextView textSubtitle;

    @NonNull
    public final TextView textTitle;

    /**
     * The constructor is private, leaving bind, directly or through inflate, as the only way to
     * create a binding, which ensures each argument was found.
     */
    private GridItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView buttonMore,
            @NonNull MaterialCheckBox checkbox, @NonNull MimeTypeChip chipMime,
            @NonNull ImageView iconCollaboration, @NonNull ImageView iconComments,
            @NonNull ImageView iconLock, @NonNull ImageView iconMarkedOffline,
            @NonNull ImageView iconMarkedOfflineOutdated, @NonNull ImageView iconStandardUserAccess,
            @NonNull ImageView iconVersion, @NonNull ShapeableImageView image,
            @NonNull FrameLayout imageContainer, @NonNull TextView textSubtitle,
            @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.buttonMore = buttonMore;
        this.checkbox = checkbox;
        this.chipMime = chipMime;
        this.iconCollaboration = iconCollaboration;
        this.iconComments = iconComments;
        this.iconLock = iconLock;
        this.iconMarkedOffline = iconMarkedOffline;
        this.iconMarkedOfflineOutdated = iconMarkedOfflineOutdated;
        this.iconStandardUserAccess = iconStandardUserAccess;
        this.iconVersion = iconVersion;
        this.image = image;
        this.imageContainer = imageContainer;
        this.textSubtitle = textSubtitle;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GridItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes are dropped and the cell is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the cell root, not parent, is what gets bound. Layout params
        // are still resolved against parent when one is given.
        View root = inflater.inflate(R.layout.node_grid, parent, false);
        if (attachToParent) {
            // This runs only when attachToParent is true, and parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridItemBinding bind(@NonNull View rootView) {
        // Each lookup keeps its ID so that a missing view can be reported by name.
        int id;
        // A break here jumps past the constructor with id holding the ID that failed. For example,
        // if icon_version is missing, nine lookups have passed, id is R.id.icon_version, and the
        // image, container and texts are not searched for.
        missingId: {
            id = R.id.button_more;
            ImageView buttonMore = ViewBindings.findChildViewById(rootView, id);
            if (buttonMore == null) {
                break missingId;
            }

            id = R.id.checkbox;
            MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            // The lookup depends on the ID being named chipMime exactly as written here.
            id = R.id.chipMime;
            MimeTypeChip chipMime = ViewBindings.findChildViewById(rootView, id);
            if (chipMime == null) {
                break missingId;
            }

            id = R.id.icon_collaboration;
            ImageView iconCollaboration = ViewBindings.findChildViewById(rootView, id);
            if (iconCollaboration == null) {
                break missingId;
            }

            id = R.id.icon_comments;
            ImageView iconComments = ViewBindings.findChildViewById(rootView, id);
            if (iconComments == null) {
                break missingId;
            }

            id = R.id.icon_lock;
            ImageView iconLock = ViewBindings.findChildViewById(rootView, id);
            if (iconLock == null) {
                break missingId;
            }

            id = R.id.icon_marked_offline;
            ImageView iconMarkedOffline = ViewBindings.findChildViewById(rootView, id);
            if (iconMarkedOffline == null) {
                break missingId;
            }

            id = R.id.icon_marked_offline_outdated;
            ImageView iconMarkedOfflineOutdated = ViewBindings.findChildViewById(rootView, id);
            if (iconMarkedOfflineOutdated == null) {
                break missingId;
            }

            id = R.id.icon_standard_user_access;
            ImageView iconStandardUserAccess = ViewBindings.findChildViewById(rootView, id);
            if (iconStandardUserAccess == null) {
                break missingId;
            }

            id = R.id.icon_version;
            ImageView iconVersion = ViewBindings.findChildViewById(rootView, id);
            if (iconVersion == null) {
                break missingId;
            }

            id = R.id.image;
            // The generic result is cast at this assignment. A view with this ID that is not a
            // ShapeableImageView throws ClassCastException, not the missing-view exception.
            ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.image_container;
            FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
            if (imageContainer == null) {
                break missingId;
            }

            id = R.id.text_subtitle;
            TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (textSubtitle == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // Reached only when all fourteen children were found. The cast throws
            // ClassCastException if the cell root is not a LinearLayout.
            return new GridItemBinding((LinearLayout) rootView, buttonMore, checkbox, chipMime,
                    iconCollaboration, iconComments, iconLock, iconMarkedOffline,
                    iconMarkedOfflineOutdated, iconStandardUserAccess, iconVersion, image,
                    imageContainer, textSubtitle, textTitle);
        }
        // The message names the first missing ID in full package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
