/*
 * Wraps the views of one layout with a CoordinatorLayout root, a fragment container and a toolbar,
 * using ids from the link-file resource classes. Callers either inflate the layout through one of
 * the two inflate methods or pass an existing root to bind. bind resolves the container, then the
 * toolbar, and constructs the binding only if both exist, so neither public field is ever null.
 * Otherwise it throws, naming the first id it could not find.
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

/** View binding for {@code res/layout/activity_open_link_file.xml}. */
public final class ActivityOpenLinkFileBinding implements ViewBinding {

    /**
     * Root view as given to bind, after a cast that fails with ClassCastException if the root is
     * not a CoordinatorLayout.
     */
    @NonNull private final CoordinatorLayout rootView;

    @NonNull public final FragmentContainerView fragmentContainer;
    @NonNull public final MaterialToolbar        toolbar;

    private ActivityOpenLinkFileBinding(
            @NonNull CoordinatorLayout                    rootView,
            @NonNull FragmentContainerView                fragmentContainer,
            @NonNull MaterialToolbar                      toolbar) {
        this.rootView          = rootView;
        this.fragmentContainer = fragmentContainer;
        this.toolbar           = toolbar;
    }

    @NonNull public static ActivityOpenLinkFileBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent; the view is not attached and its root layout attributes
        // are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull public static ActivityOpenLinkFileBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup    parent,
                                                               boolean                attachToParent) {
        // attachToRoot stays false so inflate returns this layout's root; attaching is done
        // separately only on request, and then parent must be non-null.
        View view = inflater.inflate(LinkFileLayouts.activity_open_link_file, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @NonNull public static ActivityOpenLinkFileBinding bind(@NonNull View rootView) {
        // Holds the id under search: the container's first, then the toolbar's after the container
        // is found. A failure leaves the missing view's id here for the message below.
        int fragmentContainer = ViewIds.fragment_container;
        @Nullable FragmentContainerView fragmentContainerObject =
                ViewBindings.findChildViewById(rootView, fragmentContainer);
        @Nullable MaterialToolbar toolbarObject;
        if (fragmentContainerObject != null) {
            fragmentContainer = ViewIds.toolbar;
            toolbarObject = ViewBindings.findChildViewById(rootView, fragmentContainer);
            if (toolbarObject != null) {
                return new ActivityOpenLinkFileBinding(
                        (CoordinatorLayout)            rootView,
                        (FragmentContainerView)        fragmentContainerObject,
                        (MaterialToolbar)              toolbarObject);
            }
        }
        // Turns the unresolved id into its resource name; lookups after the first miss are never
        // attempted.
        String resourceName = rootView.getResources().getResourceName(fragmentContainer);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull @Override public CoordinatorLayout getRoot() { return rootView; }
}
