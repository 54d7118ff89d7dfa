/*
 * Gives typed access to the views of one inflated layout, a CoordinatorLayout root with a fragment
 * container and a toolbar as descendants. Both inflate methods build the view tree and pass its
 * root to bind. bind finds each child by id and calls the private constructor only when both are
 * found, so an instance never holds a null view. When a child is absent, bind throws instead of
 * returning a partial binding.
 */
package app.accessrequests.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.welsafen.accessrequests.AccessRequestLayouts;
import com.welsafen.accessrequests.AccessRequestViewIds;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding for {@code res/layout/activity_access_request.xml}. */
public final class ActivityAccessRequestBinding implements ViewBinding {

    /**
     * Root of the layout, taken from the view given to bind; a root of any other type fails the
     * cast there with a ClassCastException.
     */
    @NonNull private final CoordinatorLayout rootView;

    @NonNull public final FragmentContainerView fragmentContainer;
    @NonNull public final MaterialToolbar       toolbar;

    private ActivityAccessRequestBinding(
            @NonNull CoordinatorLayout                    rootView,
            @NonNull FragmentContainerView                fragmentContainer,
            @NonNull MaterialToolbar                      toolbar) {
        this.rootView          = rootView;
        this.fragmentContainer = fragmentContainer;
        this.toolbar           = toolbar;
    }

    @NonNull public static ActivityAccessRequestBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not resolved against any container and
        // the view is left unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull public static ActivityAccessRequestBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup    parent,
                                                                boolean                attachToParent) {
        // Always inflates with attachToRoot false, then adds the view itself, so the view handed
        // to bind is the layout's own root and not the parent. When attachToParent is true, parent
        // must be non-null or addView throws a NullPointerException.
        View view = inflater.inflate(AccessRequestLayouts.activity_access_request, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @NonNull public static ActivityAccessRequestBinding bind(@NonNull View rootView) {
        // One int holds the id of whichever lookup is running, so on failure it still names the
        // first missing view. For example, a found container and an absent toolbar leave the
        // toolbar's id here for the exception message.
        int fragmentContainer = AccessRequestViewIds.fragment_container;
        @Nullable FragmentContainerView fragmentContainerObject =
                ViewBindings.findChildViewById(rootView, fragmentContainer);
        @Nullable MaterialToolbar toolbarObject;
        if (fragmentContainerObject != null) {
            fragmentContainer = AccessRequestViewIds.toolbar;
            toolbarObject = ViewBindings.findChildViewById(rootView, fragmentContainer);
            if (toolbarObject != null) {
                return new ActivityAccessRequestBinding(
                        (CoordinatorLayout)            rootView,
                        (FragmentContainerView)        fragmentContainerObject,
                        (MaterialToolbar)              toolbarObject);
            }
        }
        // Only reached when a lookup returned null; lookups stop at the first miss, so later views
        // are never checked.
        String resourceName = rootView.getResources().getResourceName(fragmentContainer);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull @Override public CoordinatorLayout getRoot() { return rootView; }
}
