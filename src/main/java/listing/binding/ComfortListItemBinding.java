/*
 * Binds one row of the comfort list layout: a LinearLayout root with a more button, a checkbox, a
 * MIME chip, an image in its container, title and subtitle texts, and seven status icons. Callers
 * get a binding from inflate, which builds the tree and delegates to bind, or from bind directly
 * on a tree that already exists. bind checks all fourteen children in a fixed order and throws on
 * the first one it cannot find, so any binding that is returned has every field set.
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
 * All fields are final and set once in the constructor. Since only bind creates instances, each
 * field refers to a view found under the root.
 */
public final class ComfortListItemBinding implements ViewBinding {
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
     * The constructor is private, so callers must go through inflate or bind, which check every
     * argument for presence before calling it.
     */
    private ComfortListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView buttonMore,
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
    public static ComfortListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes are ignored and the row is returned
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComfortListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false resolves the layout params against parent while
        // keeping the row root as the return value. Attaching is done below only when asked.
        View root = inflater.inflate(R.layout.node_comfort_list, parent, false);
        if (attachToParent) {
            // This branch runs only when attachToParent is true, and parent is dereferenced here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComfortListItemBinding bind(@NonNull View rootView) {
        // Each lookup keeps its ID so that a missing view can be reported by name.
        int id;
        // Each failed check breaks out of this block with id set to the ID being searched for. For
        // example, if icon_lock is missing, the first five lookups have passed, id is
        // R.id.icon_lock, and the later icons are never searched for.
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

            // This lookup uses the ID chipMime exactly as spelled, so the layout must declare that
            // same name or this step reports the view as missing.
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

            // findChildViewById is generic, so the cast happens at this assignment. A view with
            // this ID but of a type other than ShapeableImageView throws ClassCastException
            // instead of the missing-view message.
            id = R.id.image;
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

            // Reached only when all fourteen lookups succeeded. The cast throws ClassCastException
            // if the root is not a LinearLayout.
            return new ComfortListItemBinding((LinearLayout) rootView, buttonMore, checkbox,
                    chipMime, iconCollaboration, iconComments, iconLock, iconMarkedOffline,
                    iconMarkedOfflineOutdated, iconStandardUserAccess, iconVersion, image,
                    imageContainer, textSubtitle, textTitle);
        }
        // The message carries the full resource name of whichever ID broke out of the block first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
