/*
 * Binds the beta features fragment layout. inflate builds the views and hands the root to bind,
 * which finds the app bar, an empty-state container and the toolbar by ID and stores them. The
 * container is passed on to ViewEmptySearchBinding, and that nested binding is kept instead of the
 * raw view. Lookups run in a fixed order, and the first missing view throws, so no partly filled
 * instance is ever built.
 */
package welsafen.settings.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import com.welsafen.settings.LayoutIds;
import com.welsafen.settings.ViewIds;
import listing.ViewEmptySearchBinding;

public final class FragmentBetaFeaturesBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final AppBarLayout appBarLayout;

    /**
     * Nested binding, not a View: the container's children are reached through this object's
     * fields.
     */
    public final ViewEmptySearchBinding containerEmptyState;

    public final MaterialToolbar toolbar;

    private FragmentBetaFeaturesBinding(CoordinatorLayout rootView,
            AppBarLayout appBarLayout, ViewEmptySearchBinding containerEmptyState,
            MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.containerEmptyState = containerEmptyState;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentBetaFeaturesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBetaFeaturesBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, because the root is added by hand below;
        // with true, inflate would return parent instead of the inflated root.
        View root = inflater.inflate(LayoutIds.fragment_beta_features, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if parent is null while attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBetaFeaturesBinding bind(View view) {

        int id;

        id = ViewIds.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, id);
        // findChildViewById returns null when no descendant has the ID; a view of another type
        // fails the cast with ClassCastException before this check.
        if (appBarLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = ViewIds.container_empty_state;
        // Kept as a plain View because it is handed to the nested binding rather than stored as it
        // is.
        View containerEmptyState = ViewBindings.findChildViewById(view, id);
        if (containerEmptyState == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // Delegates to the nested binding's bind, using the container as that binding's root.
        ViewEmptySearchBinding viewEmptyContainer = ViewEmptySearchBinding.bind(containerEmptyState);

        id = ViewIds.toolbar;
        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // The root is cast to CoordinatorLayout; a layout with a different root type throws
        // ClassCastException.
        return new FragmentBetaFeaturesBinding((CoordinatorLayout) view, appBarLayout,
                viewEmptyContainer, toolbar);
    }
}
