/*
 * Exposes a fragment layout that combines a GL surface, two toolbox items inside a linear toolbox
 * layout, a circular progress indicator and three text views. inflate creates the tree and passes
 * its top view to bind. bind checks all eight children by id and fails on the first one absent.
 * Unlike the other bindings in this package, the expected root here is a RelativeLayout, so
 * getRoot and the constructor use that type.
 */
package app.databinding2;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.autocad.LayoutId;
import com.welsafen.autocad.ResourceIds;
import com.welsafen.autocad.view.ToolboxItem;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentAutocadPreviewBinding implements ViewBinding {
    /**
     * Root typed as RelativeLayout; bind casts the inflated top view to this type.
     */
    private final RelativeLayout rootView;

    public final ToolboxItem buttonOrbit;

    public final ToolboxItem buttonPan;

    public final GLSurfaceView glSurface;

    public final LinearLayout layoutToolbox;

    public final CircularProgressIndicator progressView;

    public final TextView textAdditionalState;

    public final TextView textError;

    public final TextView textLoading;

    private FragmentAutocadPreviewBinding(RelativeLayout rootView, ToolboxItem buttonOrbit,
            ToolboxItem buttonPan, GLSurfaceView glSurface, LinearLayout layoutToolbox,
            CircularProgressIndicator progressView, TextView textAdditionalState,
            TextView textError, TextView textLoading) {
        this.rootView = rootView;
        this.buttonOrbit = buttonOrbit;
        this.buttonPan = buttonPan;
        this.glSurface = glSurface;
        this.layoutToolbox = layoutToolbox;
        this.progressView = progressView;
        this.textAdditionalState = textAdditionalState;
        this.textError = textError;
        this.textLoading = textLoading;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAutocadPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching; the caller places the returned
        // root into a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAutocadPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the layout's top view rather than parent because attachToRoot is false. A given
        // parent still sets that view's layout params.
        View root = inflater.inflate(LayoutId.fragment_autocad_preview, parent, false);
        if (attachToParent) {
            // Attached by hand so bind still receives the root. A true flag needs a non-null
            // parent or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAutocadPreviewBinding bind(@NonNull View rootView) {
        int id;
        // Eight lookups run in the order below, and each break keeps id at the failing one. If
        // everything through layout_toolbox exists but progress_view does not, id equals
        // ResourceIds.progress_view, and the last three text views are never searched. The
        // exception then names progress_view only, so a layout missing several views reports just
        // the earliest in this order.
        missingId: {
            id = ResourceIds.button_orbit;
            ToolboxItem buttonOrbit = ViewBindings.findChildViewById(rootView, id);
            if (buttonOrbit == null) {
                break missingId;
            }

            id = ResourceIds.button_pan;
            ToolboxItem buttonPan = ViewBindings.findChildViewById(rootView, id);
            if (buttonPan == null) {
                break missingId;
            }

            id = ResourceIds.gl_surface;
            // GLSurfaceView is the platform class. Only its presence under the root is checked
            // here; no renderer is set up by this binding.
            GLSurfaceView glSurface = ViewBindings.findChildViewById(rootView, id);
            if (glSurface == null) {
                break missingId;
            }

            id = ResourceIds.layout_toolbox;
            LinearLayout layoutToolbox = ViewBindings.findChildViewById(rootView, id);
            if (layoutToolbox == null) {
                break missingId;
            }

            id = ResourceIds.progress_view;
            CircularProgressIndicator progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = ResourceIds.text_additional_state;
            TextView textAdditionalState = ViewBindings.findChildViewById(rootView, id);
            if (textAdditionalState == null) {
                break missingId;
            }

            id = ResourceIds.text_error;
            TextView textError = ViewBindings.findChildViewById(rootView, id);
            if (textError == null) {
                break missingId;
            }

            id = ResourceIds.text_loading;
            TextView textLoading = ViewBindings.findChildViewById(rootView, id);
            if (textLoading == null) {
                break missingId;
            }

            // A layout whose top element is not a RelativeLayout throws ClassCastException here,
            // even when all eight children were found.
            return new FragmentAutocadPreviewBinding((RelativeLayout) rootView, buttonOrbit,
                    buttonPan, glSurface, layoutToolbox, progressView, textAdditionalState, textError,
                    textLoading);
        }
        // The resource name comes from the root's Resources, so the message shows the
        // package:type/entry form of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
