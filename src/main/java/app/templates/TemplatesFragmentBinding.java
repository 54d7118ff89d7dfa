/*
 * Binds the templates screen layout to typed view references. The layout has a CoordinatorLayout
 * root with a top container, a bottom sheet drag handle, a back image, a RecyclerView list, a
 * progress bar and two labels. inflate inflates the layout, optionally attaches it to a parent,
 * and hands the root to bind. bind looks up all seven children by id before building the binding,
 * or throws naming the first one absent. The fields are public final and set once, so they keep
 * pointing at the views of this one inflation.
 */
package app.templates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.templates.ResourceIds;
import com.welsafen.templates.TemplatesLayoutIds;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

public final class TemplatesFragmentBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final LinearLayout containerTemplatesTop;
    @NonNull
    public final BottomSheetDragHandleView handleBarTemplates;
    @NonNull
    public final ImageView imageTemplatesBack;
    @NonNull
    public final RecyclerView listTemplates;
    @NonNull
    public final ProgressBar progressTemplates;
    @NonNull
    public final TextView textTemplatesEmptyListLabel;
    @NonNull
    public final TextView textTemplatesLabel;
    /**
     * Private. bind is its only caller and calls it only when all seven lookups have succeeded, so
     * no field is null.
     */
    private TemplatesFragmentBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LinearLayout containerTemplatesTop,
            @NonNull BottomSheetDragHandleView handleBarTemplates,
            @NonNull ImageView imageTemplatesBack, @NonNull RecyclerView listTemplates,
            @NonNull ProgressBar progressTemplates,
            @NonNull TextView textTemplatesEmptyListLabel,
            @NonNull TextView textTemplatesLabel) {
        this.rootView = rootView;
        this.containerTemplatesTop = containerTemplatesTop;
        this.handleBarTemplates = handleBarTemplates;
        this.imageTemplatesBack = imageTemplatesBack;
        this.listTemplates = listTemplates;
        this.progressTemplates = progressTemplates;
        this.textTemplatesEmptyListLabel = textTemplatesEmptyListLabel;
        this.textTemplatesLabel = textTemplatesLabel;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TemplatesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: no parent, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemplatesFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root; with true it would
        // return the parent, which bind cannot use. Attaching is then done with addView when
        // asked.
        View root = inflater.inflate(TemplatesLayoutIds.fragment_templates, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TemplatesFragmentBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the error.
        int id;
        // Every lookup follows the same pattern: set id, look up the view, and break out of the
        // block on null. The order fixes which id is reported when several are missing, with the
        // container checked first and the title label last.
        missingId: {
            id = ResourceIds.container_templates_top;
            LinearLayout containerTemplatesTop = ViewBindings.findChildViewById(rootView, id);
            if (containerTemplatesTop == null) {
                break missingId;
            }

            id = ResourceIds.handle_bar_templates;
            // findChildViewById is generic, so its result takes the type of the variable it is
            // assigned to. A view with this id but of another type fails here with a
            // ClassCastException.
            BottomSheetDragHandleView handleBarTemplates = ViewBindings.findChildViewById(rootView, id);
            if (handleBarTemplates == null) {
                break missingId;
            }

            id = ResourceIds.image_templates_back;
            ImageView imageTemplatesBack = ViewBindings.findChildViewById(rootView, id);
            if (imageTemplatesBack == null) {
                break missingId;
            }

            id = ResourceIds.list_templates;
            RecyclerView listTemplates = ViewBindings.findChildViewById(rootView, id);
            if (listTemplates == null) {
                break missingId;
            }

            id = ResourceIds.progress_templates;
            ProgressBar progressTemplates = ViewBindings.findChildViewById(rootView, id);
            if (progressTemplates == null) {
                break missingId;
            }

            id = ResourceIds.text_templates_empty_list_label;
            TextView textTemplatesEmptyListLabel = ViewBindings.findChildViewById(rootView, id);
            if (textTemplatesEmptyListLabel == null) {
                break missingId;
            }

            id = ResourceIds.text_templates_label;
            TextView textTemplatesLabel = ViewBindings.findChildViewById(rootView, id);
            if (textTemplatesLabel == null) {
                break missingId;
            }

            // The root must be a CoordinatorLayout; any other root type fails this cast.
            return new TemplatesFragmentBinding((CoordinatorLayout) rootView, containerTemplatesTop,
                    handleBarTemplates, imageTemplatesBack, listTemplates, progressTemplates,
                    textTemplatesEmptyListLabel, textTemplatesLabel);
        }
        // Reached only by a break, so id holds the missing view's id. getResourceName turns it
        // into a full name of the form package:id/list_templates when the list is the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        // The fixed message text is followed directly by that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
