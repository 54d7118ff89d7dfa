/*
 * View binding for the upload-links activity layout. inflate builds the layout and hands the root
 * to bind, which looks up the fragment container and the toolbar by id and throws if either is
 * absent. The resulting object holds those views along with the CoordinatorLayout root.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;

public final class ActivityUploadLinksBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final FragmentContainerView fragmentContainer;
    public final MaterialToolbar toolbar;

    private ActivityUploadLinksBinding(CoordinatorLayout rootView, FragmentContainerView fragmentContainer, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    public static ActivityUploadLinksBinding bind(View rootView) {
        int id = ViewIds.fragment_container;
        // findChildViewById searches the views below rootView, not rootView itself.
        FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
        if (fragmentContainer != null) {
            id = ViewIds.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                // The root is cast to CoordinatorLayout, so binding a root of any other type
                // throws ClassCastException.
                return new ActivityUploadLinksBinding((CoordinatorLayout) rootView, fragmentContainer, toolbar);
            }
        }
        // id still holds the lookup that failed, so the message names the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ActivityUploadLinksBinding inflate(LayoutInflater inflater) {
        // A null parent is allowed here because attachToParent is false and the parent is never
        // used.
        return inflate(inflater, null, false);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static ActivityUploadLinksBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Attaching is done by hand below so that
        // bind always receives the inflated layout root rather than the parent.
        View root = inflater.inflate(LayoutIds.activity_upload_links, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
