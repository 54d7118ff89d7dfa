/*
 * View binding for the new-folder dialog: a `LinearLayout` root holding an input layout, a
 * progress bar and a name field. `inflate` builds the layout and hands it to `bind`, which looks
 * up each required child by id. A missing child makes `bind` throw a `NullPointerException` that
 * names it. The references are fixed in the constructor and exposed as final fields.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.welsafen.uicomponents.views.WelsafenTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import app.resources11.LayoutIds;
import app.resources11.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewFolderDialogBinding implements ViewBinding {
    /**
     * Set once by the private constructor, which only `bind` calls after all three lookups
     * succeed.
     */
    public final WelsafenTextInputLayout inputLayout;
    public final ProgressBar progressView;
    private final LinearLayout rootView;
    public final TextInputEditText textName;

    private NewFolderDialogBinding(LinearLayout rootView, WelsafenTextInputLayout inputLayout, ProgressBar progressView, TextInputEditText textName) {
        this.rootView = rootView;
        this.inputLayout = inputLayout;
        this.progressView = progressView;
        this.textName = textName;
    }

    public static NewFolderDialogBinding bind(View view) {
        // `viewId` is reassigned before each lookup, so if one fails it still holds the id that
        // was not found; the lookups go input_layout, progress_view, text_name.
        int viewId = ViewIds.input_layout;
        WelsafenTextInputLayout inputLayout = (WelsafenTextInputLayout) ViewBindings.findChildViewById(view, viewId);
        if (inputLayout != null) {
            viewId = ViewIds.progress_view;
            ProgressBar progressView = (ProgressBar) ViewBindings.findChildViewById(view, viewId);
            if (progressView != null) {
                viewId = ViewIds.text_name;
                TextInputEditText textName = (TextInputEditText) ViewBindings.findChildViewById(view, viewId);
                if (textName != null) {
                    // The given view itself becomes the root and must be a `LinearLayout`, or the
                    // cast throws `ClassCastException`.
                    return new NewFolderDialogBinding((LinearLayout) view, inputLayout, progressView, textName);
                }
            }
        }
        // `getResourceName` turns the failed numeric id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public static NewFolderDialogBinding inflate(LayoutInflater layoutInflater) {
        // Passes no parent and no attaching, so the root gets no layout params from a parent.
        return inflate(layoutInflater, null, false);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without attaching, then adds the view to viewGroup only when attachToParent is true.
     * viewGroup must be non-null in that case.
     */
    public static NewFolderDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // False keeps the inflater from attaching, while a non-null `viewGroup` still supplies
        // layout params.
        View inflate = layoutInflater.inflate(LayoutIds.new_folder_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
