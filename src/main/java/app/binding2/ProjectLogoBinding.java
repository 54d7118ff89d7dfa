/*
 * Binds a bottom-sheet logo layout whose root is a LinearLayout to five required views: a drag
 * handle, a title and three TextViews named as buttons for browsing, choosing a photo and removing
 * the logo. inflate builds the tree, attaches it only on request and calls bind, which resolves
 * the views in a fixed order inside a labeled block and, at the first missing one, throws a
 * NullPointerException whose message names that view's resource.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

import app.ids.LayoutIds;
import app.ids.ResourceIds;

public final class ProjectLogoBinding implements ViewBinding {

    /**
     * Declared as TextView even though named a button; bind checks only that a descendant with
     * this id exists and is a TextView.
     */
    public final TextView buttonBrowse;
    public final TextView buttonChoosePhoto;
    public final TextView buttonRemoveLogo;
    public final BottomSheetDragHandleView createUploadHandleBar;
    public final TextView textTitle;

    private final LinearLayout rootView;

    private ProjectLogoBinding(LinearLayout rootView, TextView buttonBrowse, TextView buttonChoosePhoto, TextView buttonRemoveLogo, BottomSheetDragHandleView createUploadHandleBar, TextView textTitle) {

        this.rootView = rootView;
        this.buttonBrowse = buttonBrowse;
        this.buttonChoosePhoto = buttonChoosePhoto;
        this.buttonRemoveLogo = buttonRemoveLogo;
        this.createUploadHandleBar = createUploadHandleBar;
        this.textTitle = textTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ProjectLogoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches, so root is always the inflated LinearLayout and not parent;
     * parent must be non-null when attachToParent is true.
     */
    public static ProjectLogoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.fragment_project_logo, parent, false);
        if (attachToParent) {
        parent.addView(root);
        }
        return bind(root);
    }

    public static ProjectLogoBinding bind(View rootView) {

        // Set before each lookup so that, after a break, it names the view not found; a missing
        // drag handle leaves it at create_upload_handle_bar, and textTitle is never searched.
        int id;
        missingId: {

            id = ResourceIds.button_browse;
        TextView buttonBrowse = ViewBindings.findChildViewById(rootView, id);
        if (buttonBrowse == null) {
            break missingId;
        }

        id = ResourceIds.button_choose_photo;
        TextView buttonChoosePhoto = ViewBindings.findChildViewById(rootView, id);
        if (buttonChoosePhoto == null) {
            break missingId;
        }

        id = ResourceIds.button_remove_logo;
        TextView buttonRemoveLogo = ViewBindings.findChildViewById(rootView, id);
        if (buttonRemoveLogo == null) {
            break missingId;
        }

        id = ResourceIds.create_upload_handle_bar;
        BottomSheetDragHandleView createUploadHandleBar = ViewBindings.findChildViewById(rootView, id);
        if (createUploadHandleBar == null) {
            break missingId;
        }

        id = ResourceIds.text_title;
        TextView textTitle = ViewBindings.findChildViewById(rootView, id);
        if (textTitle == null) {
            break missingId;
        }

        return new ProjectLogoBinding((LinearLayout) rootView, buttonBrowse, buttonChoosePhoto, buttonRemoveLogo, createUploadHandleBar, textTitle);
        }

        // Runs only when a break skipped the return above, so it cannot be reached with all five
        // views present.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
