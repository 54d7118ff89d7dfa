/*
 * View binding for the link-expiry fragment layout. bind looks up a card container and a
 * DividedRecyclerView below the CoordinatorLayout root and throws on the first one missing.
 * inflate builds the layout first and then delegates to bind, so both entry points produce fully
 * populated bindings.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.uicomponents.views.DividedRecyclerView;
import com.google.android.material.card.MaterialCardView;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;

public final class FragmentLinkExpiryBinding implements ViewBinding {
    public final MaterialCardView containerLinkExpiryDates;
    public final DividedRecyclerView recyclerLinkExpiry;
    /**
     * Private and returned by getRoot as a CoordinatorLayout.
     */
    private final CoordinatorLayout rootView;

    private FragmentLinkExpiryBinding(CoordinatorLayout rootView2, MaterialCardView containerLinkExpiryDates2, DividedRecyclerView recyclerLinkExpiry2) {
        this.rootView = rootView2;
        this.containerLinkExpiryDates = containerLinkExpiryDates2;
        this.recyclerLinkExpiry = recyclerLinkExpiry2;
    }

    public static FragmentLinkExpiryBinding bind(View rootView2) {
        // id is updated before each lookup so the error below names whichever view was not found.
        int id = ViewIds.container_link_expiry_dates;
        MaterialCardView containerLinkExpiryDates2 = (MaterialCardView) ViewBindings.findChildViewById(rootView2, id);
        if (containerLinkExpiryDates2 != null) {
            id = ViewIds.recycler_link_expiry;
            DividedRecyclerView recyclerLinkExpiry2 = (DividedRecyclerView) ViewBindings.findChildViewById(rootView2, id);
            if (recyclerLinkExpiry2 != null) {
                // Casting to CoordinatorLayout fails with ClassCastException if the root has
                // another type.
                return new FragmentLinkExpiryBinding((CoordinatorLayout) rootView2, containerLinkExpiryDates2, recyclerLinkExpiry2);
            }
        }
        // When the container is missing, the recycler lookup is never made and the message names
        // container_link_expiry_dates.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }

    public static FragmentLinkExpiryBinding inflate(LayoutInflater inflater) {
        // A null parent is allowed because nothing is attached.
        return inflate(inflater, null, false);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static FragmentLinkExpiryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned view is the layout root that bind expects.
        View root = inflater.inflate(LayoutIds.fragment_link_expiry, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
