/*
 * Wraps the settings activity layout. inflate builds the view tree and always passes it to bind,
 * which looks up the one required child and returns an object holding the root FrameLayout and the
 * nav host container. A layout without that child therefore throws at inflation time instead of
 * leaving a null field.
 */
package welsafen.settings.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.settings.LayoutIds;
import com.welsafen.settings.ViewIds;

public final class ActivitySettingsBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final FragmentContainerView navHostFragment;

    private ActivitySettingsBinding(FrameLayout rootView,
            FragmentContainerView navHostFragment) {
        this.rootView = rootView;
        this.navHostFragment = navHostFragment;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySettingsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so a non-null parent supplies layout params but the
        // view is added only below, when asked.
        View root = inflater.inflate(LayoutIds.activity_settings, parent, false);
        if (attachToParent) {
            // parent must be non-null here; the one-argument inflate passes null together with
            // false, so it never reaches this line.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySettingsBinding bind(View view) {

        int id;

        id = ViewIds.nav_host_fragment;
        FragmentContainerView navHostFragment = (FragmentContainerView) ViewBindings.findChildViewById(view, id);
        if (navHostFragment == null) {
            // The message carries the resource name of the missing ID, so a mismatched layout
            // shows up here rather than later at first use.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // The cast assumes the root is a FrameLayout; any other root type throws
        // ClassCastException.
        return new ActivitySettingsBinding((FrameLayout) view, navHostFragment);
    }
}
