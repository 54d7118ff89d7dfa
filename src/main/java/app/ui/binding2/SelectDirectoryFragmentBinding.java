package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welsafen.listing.ListingView;
import com.google.android.material.button.MaterialButton;

import app.resources11.LayoutIds;
import app.resources11.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the directory-selection fragment: a `RelativeLayout` root with cancel and
 * select buttons, a bottom layout and a listing view. `inflate` creates the layout and passes it
 * to `bind`. `bind` finds each of the four children in turn and throws a `NullPointerException`
 * naming the first one not found. Once built, the binding's view references do not change.
 */
public final class SelectDirectoryFragmentBinding implements ViewBinding {
    /**
     * Final references to the children, filled in once by the private constructor.
     */
    public final MaterialButton buttonCancel;
    public final MaterialButton buttonSelect;
    public final LinearLayout layoutBottom;
    public final ListingView listingView;
    private final RelativeLayout rootView;

    private SelectDirectoryFragmentBinding(RelativeLayout rootView, MaterialButton buttonCancel, MaterialButton buttonSelect, LinearLayout layoutBottom, ListingView listingView) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonSelect = buttonSelect;
        this.layoutBottom = layoutBottom;
        this.listingView = listingView;
    }

    public static SelectDirectoryFragmentBinding bind(View view) {
        // Each lookup first stores its id in `viewId`; if the order button_cancel, button_select,
        // layout_bottom, listing_view stops early, that variable names the failure.
        int viewId = ViewIds.button_cancel;
        MaterialButton buttonCancel = (MaterialButton) ViewBindings.findChildViewById(view, viewId);
        if (buttonCancel != null) {
            viewId = ViewIds.button_select;
            MaterialButton buttonSelect = (MaterialButton) ViewBindings.findChildViewById(view, viewId);
            if (buttonSelect != null) {
                viewId = ViewIds.layout_bottom;
                LinearLayout layoutBottom = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                if (layoutBottom != null) {
                    viewId = ViewIds.listing_view;
                    ListingView listingView = (ListingView) ViewBindings.findChildViewById(view, viewId);
                    if (listingView != null) {
                        // The root view is cast to `RelativeLayout`, so a layout with another root
                        // type fails here with `ClassCastException`.
                        return new SelectDirectoryFragmentBinding((RelativeLayout) view, buttonCancel, buttonSelect, layoutBottom, listingView);
                    }
                }
            }
        }
        // The exception message carries the resource name of the id that was not found, taken from
        // the view's own resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public static SelectDirectoryFragmentBinding inflate(LayoutInflater layoutInflater) {
        // A null parent with attaching off returns a free-standing root that has no parent layout
        // params.
        return inflate(layoutInflater, null, false);
    }

    @Override
    public RelativeLayout getRoot() {
        // The root is the same view instance given to `bind`.
        return this.rootView;
    }

    /**
     * The parent is passed only for layout params. Attaching happens through addView when
     * attachToParent is true, which requires a non-null viewGroup.
     */
    public static SelectDirectoryFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates fragment_select_directory_m3; passing false leaves attaching to the `addView`
        // call below.
        View inflate = layoutInflater.inflate(LayoutIds.fragment_select_directory_m3, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
