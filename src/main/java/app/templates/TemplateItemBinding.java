/*
 * Binds a template list row to typed view references. inflate inflates the row layout, optionally
 * adds it to a parent, and passes the root to bind, which looks up three child views by id and
 * builds the binding. The root is a LinearLayout and also serves as the row field, so the binding
 * exposes it twice. A missing child id makes bind throw instead of returning a partial binding.
 */
package app.templates;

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

import com.welsafen.templates.ResourceIds;
import com.welsafen.templates.TemplatesLayoutIds;

public final class TemplateItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView imageTemplatesItem;
    @NonNull
    public final LinearLayout rowTemplatesItem;
    @NonNull
    public final TextView textTemplatesItemDetailsLabel;
    @NonNull
    public final TextView textTemplatesItemNameLabel;
    private TemplateItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imageTemplatesItem, @NonNull LinearLayout rowTemplatesItem,
            @NonNull TextView textTemplatesItemDetailsLabel,
            @NonNull TextView textTemplatesItemNameLabel) {
        this.rootView = rootView;
        this.imageTemplatesItem = imageTemplatesItem;
        this.rowTemplatesItem = rowTemplatesItem;
        this.textTemplatesItemDetailsLabel = textTemplatesItemDetailsLabel;
        this.textTemplatesItemNameLabel = textTemplatesItemNameLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TemplateItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the row gets no layout params from one and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemplateItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params and inflate returns the
        // row root itself. The addView below attaches the row when asked, and bind always receives
        // the row root.
        View root = inflater.inflate(TemplatesLayoutIds.template_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TemplateItemBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the error.
        int id;
        // A failed lookup breaks out of this block to the throw, so the constructor runs only when
        // all three lookups succeed.
        missingId: {
            id = ResourceIds.image_templates_item;
            ImageView imageTemplatesItem = ViewBindings.findChildViewById(rootView, id);
            if (imageTemplatesItem == null) {
                break missingId;
            }

            // The row is the root view itself, taken by cast rather than by id lookup, so it has
            // no missing-view check. rowTemplatesItem and getRoot() return the same object, and a
            // root that is not a LinearLayout fails here with a ClassCastException.
            LinearLayout rowTemplatesItem = (LinearLayout) rootView;

            id = ResourceIds.text_templates_item_details_label;
            TextView textTemplatesItemDetailsLabel = ViewBindings.findChildViewById(rootView, id);
            if (textTemplatesItemDetailsLabel == null) {
                break missingId;
            }

            id = ResourceIds.text_templates_item_name_label;
            TextView textTemplatesItemNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (textTemplatesItemNameLabel == null) {
                break missingId;
            }

            return new TemplateItemBinding((LinearLayout) rootView, imageTemplatesItem,
                    rowTemplatesItem, textTemplatesItemDetailsLabel, textTemplatesItemNameLabel);
        }
        // Reached only by a break, so id names the first absent view in lookup order: image, then
        // details label, then name label.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
