/*
 * Binds the comfort result layout, whose root is a single FrameLayout, with no child lookups. bind
 * casts the given view and stores it as both the private root and the public container field. The
 * inflate overloads inflate the layout unattached, add it to a parent only on request, and then
 * bind it.
 */
package searchui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import app.res2.LayoutIds;

public final class ViewComfortResultBinding implements ViewBinding {
    public final FrameLayout container;
    private final FrameLayout rootView;

    private ViewComfortResultBinding(FrameLayout rootView, FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    public static ViewComfortResultBinding bind(View view) {
        // The null check matters because casting null succeeds in Java. Without it, both fields
        // would hold null instead of failing here.
        if (view != null) {
            FrameLayout frameLayout = (FrameLayout) view;
            // One FrameLayout fills both constructor slots, so container and getRoot() return the
            // same object.
            return new ViewComfortResultBinding(frameLayout, frameLayout);
        }
        throw new NullPointerException("rootView");
    }

    public static ViewComfortResultBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates unattached and adds the view to viewGroup only when attachToParent is true.
     */
    public static ViewComfortResultBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup only supplies layout params. The attach flag is false here, and the
        // view is added to the parent by hand below.
        View inflate = layoutInflater.inflate(LayoutIds.view_comfort_result, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
