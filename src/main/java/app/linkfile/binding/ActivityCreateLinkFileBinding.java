/*
 * Builds a typed holder for a layout made of a CoordinatorLayout root, a fragment container and a
 * toolbar, with ids and layout taken from the link-file resource classes. inflate creates the
 * views and calls bind, which checks the container first and the toolbar second. The constructor
 * runs only when both are present, so the two public fields are never null. A missing view ends in
 * an exception naming its resource id.
 */
package app.linkfile.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;

import app.resources2.LinkFileLayouts;
import app.resources2.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding for {@code res/layout/activity_create_link_file.xml}. */
public final class ActivityCreateLinkFileBinding implements ViewBinding {

    /**
     * Backs getRoot(); bind casts its argument to CoordinatorLayout, so passing a different root
     * type fails with a ClassCastException.
     */
    @NonNull private final CoordinatorLayout rootView;

    @NonNull public final FragmentContainerView fragmentContainer;
    @NonNull public final MaterialToolbar        toolbar;

    private ActivityCreateLinkFileBinding(
            @NonNull CoordinatorLayout                    rootView,
            @NonNull FragmentContainerView                fragmentContainer,
            @NonNull MaterialToolbar                      toolbar) {
        this.rootView          = rootView;
        this.fragmentContainer = fragmentContainer;
        this.toolbar           = toolbar;
    }

    @NonNull public static ActivityCreateLinkFileBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflate: no container is given, so nothing is attached and the root's layout
        // attributes are not applied against a parent.
        return inflate(inflater, null, false);
    }

    @NonNull public static ActivityCreateLinkFileBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup    parent,
                                                                 boolean                attachToParent) {
        // The view is inflated unattached and then added by hand, so that bind always receives the
        // layout's root. Passing true with a null parent throws a NullPointerException at addView.
        View view = inflater.inflate(LinkFileLayouts.activity_create_link_file, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @NonNull public static ActivityCreateLinkFileBinding bind(@NonNull View rootView) {
        // Reused for the toolbar lookup below, so after a failed search it holds the id that was
        // not found, either the container's or the toolbar's.
        int fragmentContainer = ViewIds.fragment_container;
        @Nullable FragmentContainerView fragmentContainerObject =
                ViewBindings.findChildViewById(rootView, fragmentContainer);
        @Nullable MaterialToolbar toolbarObject;
        if (fragmentContainerObject != null) {
            fragmentContainer = ViewIds.toolbar;
            toolbarObject = ViewBindings.findChildViewById(rootView, fragmentContainer);
            if (toolbarObject != null) {
                return new ActivityCreateLinkFileBinding(
                        (CoordinatorLayout)            rootView,
                        (FragmentContainerView)        fragmentContainerObject,
                        (MaterialToolbar)              toolbarObject);
            }
        }
        // Reached only on a failed lookup; the message carries the resource name of the id left in
        // the variable above.
        String resourceName = rootView.getResources().getResourceName(fragmentContainer);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull @Override public CoordinatorLayout getRoot() { return rootView; }
}
