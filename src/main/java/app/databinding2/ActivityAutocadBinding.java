/*
 * Gives typed access to one activity layout's views. inflate builds the view tree and passes its
 * top view to bind. bind finds a frame container and a material toolbar by id beneath that root
 * and throws if either is absent, so a returned binding always has both fields set.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.autocad.LayoutId;
import com.welsafen.autocad.ResourceIds;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityAutocadBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final FrameLayout fragmentContainer;

    public final MaterialToolbar toolbar;

    private ActivityAutocadBinding(ConstraintLayout rootView, FrameLayout fragmentContainer,
            MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAutocadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAutocadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so that inflate returns the layout's own top view rather than
        // parent, which bind needs. A given parent still supplies layout params for that view.
        View root = inflater.inflate(LayoutId.activity_autocad, parent, false);
        // Attaching by hand after inflating keeps root as the value passed on. A true flag with a
        // null parent fails on this call, so callers passing true must supply a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAutocadBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id left at the view just searched. For
        // example, if the container is found but the toolbar is not, id equals ResourceIds.toolbar
        // and the message below carries that id's full resource name.
        missingId: {
            id = ResourceIds.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = ResourceIds.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a ConstraintLayout; any other root
            // type throws ClassCastException here.
            return new ActivityAutocadBinding((ConstraintLayout) rootView, fragmentContainer,
                    toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
