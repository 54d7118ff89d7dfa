package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.welsafen.listing.ui.breadcrumbs.BreadCrumbsView;
import com.welsafen.uicomponents.views.CustomColorAppBar;
import com.google.android.material.appbar.MaterialToolbar;

import app.resources11.LayoutIds;
import app.resources11.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the directory-selection screen: a `LinearLayout` root with an app bar, a
 * breadcrumbs view, a fragment container and a toolbar. `inflate` creates the layout and passes it
 * to `bind`. `bind` checks the four children one at a time and builds the binding only when every
 * one is present. Otherwise it throws a `NullPointerException` naming the first missing id.
 */
public final class SelectDirectoryBinding implements ViewBinding {
    /**
     * Public final references, assigned only in the constructor after `bind` has found each view.
     */
    public final CustomColorAppBar appBar;
    public final BreadCrumbsView breadcrumbs;
    public final FrameLayout fragmentContainer;
    private final LinearLayout rootView;
    public final MaterialToolbar toolbar;

    private SelectDirectoryBinding(LinearLayout rootView, CustomColorAppBar appBar, BreadCrumbsView breadcrumbs, FrameLayout fragmentContainer, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.breadcrumbs = breadcrumbs;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    public static SelectDirectoryBinding bind(View view) {
        // Lookup order is app_bar, breadcrumbs, fragment_container, toolbar; `viewId` tracks the
        // current id so the thrown message names the first one absent.
        int viewId = ViewIds.app_bar;
        CustomColorAppBar appBar = (CustomColorAppBar) ViewBindings.findChildViewById(view, viewId);
        if (appBar != null) {
            viewId = ViewIds.breadcrumbs;
            BreadCrumbsView breadcrumbs = (BreadCrumbsView) ViewBindings.findChildViewById(view, viewId);
            if (breadcrumbs != null) {
                viewId = ViewIds.fragment_container;
                FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(view, viewId);
                if (fragmentContainer != null) {
                    viewId = ViewIds.toolbar;
                    MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, viewId);
                    if (toolbar != null) {
                        // Casting the passed view to `LinearLayout` means `bind` only accepts a
                        // layout whose root has that type.
                        return new SelectDirectoryBinding((LinearLayout) view, appBar, breadcrumbs, fragmentContainer, toolbar);
                    }
                }
            }
        }
        // Reached whenever any lookup returns null; `getResourceName` gives the readable name of
        // `viewId` at that moment.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public static SelectDirectoryBinding inflate(LayoutInflater layoutInflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the view that `bind` received, not a copy.
        return this.rootView;
    }

    /**
     * Inflation never attaches the view directly, and the parent only supplies layout params. When
     * attachToParent is true the view is added by hand, so viewGroup must then be non-null.
     */
    public static SelectDirectoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The layout is the activity_select_directory_m3 resource; `bind` then checks its
        // children.
        View inflate = layoutInflater.inflate(LayoutIds.activity_select_directory_m3, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
