/*
 * Turns a fragment layout with a button, a description text, an image and a title into typed
 * fields. inflate produces the tree from its layout id and passes the root to bind. bind locates
 * each child by id and returns a fully populated binding or throws for the first missing child.
 * Callers reach the views only through the public final fields set once in the constructor.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.autocad.LayoutId;
import com.welsafen.autocad.ResourceIds;

public final class FragmentAutocadUnavailableBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Button buttonDownload;

    public final TextView description;

    public final ImageView image;

    public final TextView title;

    private FragmentAutocadUnavailableBinding(ConstraintLayout rootView, Button buttonDownload,
            TextView description, ImageView image, TextView title) {
        this.rootView = rootView;
        this.buttonDownload = buttonDownload;
        this.description = description;
        this.image = image;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAutocadUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and is returned detached for
        // the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAutocadUnavailableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root that bind casts to
        // ConstraintLayout, not the parent.
        View root = inflater.inflate(LayoutId.fragment_autocad_unavailable, parent, false);
        if (attachToParent) {
            // Attaching is a separate step; with attachToParent true, parent must be non-null or
            // this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAutocadUnavailableBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go button, description, image, title, and a break keeps id at the failing view.
        // For example, with the button and description present but no image, id equals
        // ResourceIds.image, title is skipped, and the exception names the image id.
        missingId: {
            id = ResourceIds.button_download;
            Button buttonDownload = ViewBindings.findChildViewById(rootView, id);
            if (buttonDownload == null) {
                break missingId;
            }

            id = ResourceIds.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            // This constant is also used by other bindings in this package. findChildViewById
            // searches only under this root, so sharing the id across layouts is harmless.
            id = ResourceIds.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = ResourceIds.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here after all four
            // lookups succeed.
            return new FragmentAutocadUnavailableBinding((ConstraintLayout) rootView,
                    buttonDownload, description, image, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
