/*
 * Binds one row of the compact list layout, a LinearLayout holding eight children. It has the same
 * more button, checkbox, MIME chip, image, container, title and subtitle as the comfort and grid
 * rows, and among the status icons only the standard user access one. inflate builds the tree from
 * node_compact_list and hands its root to bind. bind finds each child in a fixed order and either
 * returns a fully populated binding or throws naming the first missing ID.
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
 * Only bind creates instances, so each public field is non-null and refers to a view inside the
 * root.
 */
public final class CompactListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView buttonMore;

    @NonNull
    public final MaterialCheckBox checkbox;

    @NonNull
    public final MimeTypeChip chipMime;

    @NonNull
    public final ImageView iconStandardUserAccess;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final FrameLayout imageContainer;

    @NonNull
    public final TextView textSubtitle;

    @NonNull
    public final TextView textTitle;

    /**
     * The constructor is private, so every instance has passed the lookups in bind.
     */
    private CompactListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView buttonMore,
            @NonNull MaterialCheckBox checkbox, @NonNull MimeTypeChip chipMime,
            @NonNull ImageView iconStandardUserAccess, @NonNull ShapeableImageView image,
            @NonNull FrameLayout imageContainer, @NonNull TextView textSubtitle,
            @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.buttonMore = buttonMore;
        this.checkbox = checkbox;
        this.chipMime = chipMime;
        this.iconStandardUserAccess = iconStandardUserAccess;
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
    public static CompactListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root tag's layout_ attributes are not applied and the row stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CompactListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the row root. When attachToParent is true,
        // attachment follows by hand, and parent must then be non-null.
        View root = inflater.inflate(R.layout.node_compact_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CompactListItemBinding bind(@NonNull View rootView) {
        // Each lookup keeps its ID so that a missing view can be reported by name.
        int id;
        // The first failed check breaks out of this block with id left at that lookup's ID. For
        // example, a missing image stops the search after four successes, and image_container and
        // the texts are never checked.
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

            // The ID is spelled chipMime as it stands, and the layout must use that exact name.
            id = R.id.chipMime;
            MimeTypeChip chipMime = ViewBindings.findChildViewById(rootView, id);
            if (chipMime == null) {
                break missingId;
            }

            id = R.id.icon_standard_user_access;
            ImageView iconStandardUserAccess = ViewBindings.findChildViewById(rootView, id);
            if (iconStandardUserAccess == null) {
                break missingId;
            }

            id = R.id.image;
            // The cast to ShapeableImageView happens at this assignment, so a view of another type
            // with this ID throws ClassCastException rather than reaching the missing-view
            // message.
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

            // Reached only after all eight lookups succeed. A root that is not a LinearLayout
            // throws ClassCastException.
            return new CompactListItemBinding((LinearLayout) rootView, buttonMore, checkbox,
                    chipMime, iconStandardUserAccess, image, imageContainer, textSubtitle,
                    textTitle);
        }
        // This runs only after a break, and it reports the full package:type/entry name of the
        // first ID that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
