/*
 * Gives typed access to the six views of the fragment_nearby_projects layout, so callers use
 * fields instead of repeated id lookups. The inflate overloads build the view tree and hand its
 * root to bind. bind looks up each child by id and builds the binding only when every view is
 * found. If one is missing, it throws an exception that names the first id it could not find.
 * getRoot returns the same CoordinatorLayout that bind was given.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.welsafen.uicomponents.views.DividedRecyclerView;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources10.LayoutIds;
import app.resources10.ResourceIds;

public final class DalteNorBinding implements ViewBinding {
    public final BottomSheetDragHandleView handleBarDalteNor;
    public final ImageView imageDalteNor;
    public final DividedRecyclerView listDalteNor;
    public final ProgressBar progressDalteNor;
    public final TextView textDalteNorDescription;
    public final TextView textDalteNorTitle;
    /**
     * Private so that the root is reached through getRoot, whose return type narrows ViewBinding's
     * plain View to CoordinatorLayout.
     */
    private final CoordinatorLayout rootView;
    private DalteNorBinding(CoordinatorLayout root, BottomSheetDragHandleView handleBarDalteNor, ImageView imageDalteNor, DividedRecyclerView listDalteNor, ProgressBar progressDalteNor, TextView textDalteNorDescription, TextView textDalteNorTitle) {
        this.rootView = root;
        this.handleBarDalteNor = handleBarDalteNor;
        this.imageDalteNor = imageDalteNor;
        this.listDalteNor = listDalteNor;
        this.progressDalteNor = progressDalteNor;
        this.textDalteNorDescription = textDalteNorDescription;
        this.textDalteNorTitle = textDalteNorTitle;
    }
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
    /**
     * Lookups run in a fixed order, and each one first stores its id in id. When the chain stops
     * at a null, the id left there is the one reported. rootView must itself be a
     * CoordinatorLayout, because the success path casts it to that type.
     */
    public static DalteNorBinding bind(View rootView) {
        int id;
        missingId: {
            id = ResourceIds.handle_bar_nearby_projects;
            BottomSheetDragHandleView handleBarDalteNor = ViewBindings.findChildViewById(rootView, id);
            if (handleBarDalteNor != null) {
                id = ResourceIds.image_nearby_projects;
                ImageView imageDalteNor = ViewBindings.findChildViewById(rootView, id);
                if (imageDalteNor != null) {
                    id = ResourceIds.list_nearby_projects;
                    DividedRecyclerView listDalteNor = ViewBindings.findChildViewById(rootView, id);
                    if (listDalteNor != null) {
                        id = ResourceIds.progress_nearby_projects;
                        ProgressBar progressDalteNor = ViewBindings.findChildViewById(rootView, id);
                        if (progressDalteNor != null) {
                            id = ResourceIds.text_nearby_projects_description;
                            TextView textDalteNorDescription = ViewBindings.findChildViewById(rootView, id);
                            if (textDalteNorDescription != null) {
                                id = ResourceIds.text_nearby_projects_title;
                                TextView textDalteNorTitle = ViewBindings.findChildViewById(rootView, id);
                                if (textDalteNorTitle != null) {
                                    // Reached only when all six lookups succeeded, so every public
                                    // field of the new binding is non-null.
                                    return new DalteNorBinding((CoordinatorLayout) rootView, handleBarDalteNor, imageDalteNor, listDalteNor, progressDalteNor, textDalteNorDescription, textDalteNorTitle);
                                }
                            }
                        }
                    }
                }
            }
            // Control falls out of the nested ifs only when some lookup returned null. Leaving the
            // labelled block sends control to the error path with id still holding that view's id.
            break missingId;
        }
        // getResourceName turns the numeric id into its full resource name, so the message shows
        // which view is absent. For example, a layout without the progress bar gives a name ending
        // in progress_nearby_projects.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    public static DalteNorBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }
    public static DalteNorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, because LayoutInflater would otherwise return the
        // parent instead of the new root. The parent is still passed so that the root's layout
        // params are generated for that container.
        View root = inflater.inflate(LayoutIds.fragment_nearby_projects, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since it is dereferenced
            // here.
            parent.addView(root);
        }
        return bind(root);
    }
}
