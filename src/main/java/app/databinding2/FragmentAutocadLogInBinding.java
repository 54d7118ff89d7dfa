/*
 * Maps a three-view fragment layout, a button, an image and a title, onto typed fields. The static
 * inflate overloads produce a view tree and hand its root to bind. bind resolves each child by id
 * in a fixed order and either constructs the binding or throws for the first child it cannot find.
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

public final class FragmentAutocadLogInBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Button buttonLogIn;

    public final ImageView image;

    public final TextView title;

    private FragmentAutocadLogInBinding(ConstraintLayout rootView, Button buttonLogIn,
            ImageView image, TextView title) {
        this.rootView = rootView;
        this.buttonLogIn = buttonLogIn;
        this.image = image;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAutocadLogInBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, no container provides layout params for the root, and it stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAutocadLogInBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so this call returns the layout root itself. A passed parent is
        // still used to generate that root's layout params.
        View root = inflater.inflate(LayoutId.fragment_autocad_log_in, parent, false);
        if (attachToParent) {
            // With the flag true, parent must be non-null or this call fails before any lookup
            // happens.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAutocadLogInBinding bind(@NonNull View rootView) {
        int id;
        // Three lookups in order: button, image, title. If the image is missing, the block exits
        // with id equal to ResourceIds.image, and title is not searched.
        missingId: {
            id = ResourceIds.button_log_in;
            Button buttonLogIn = ViewBindings.findChildViewById(rootView, id);
            if (buttonLogIn == null) {
                break missingId;
            }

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

            // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException
            // after all three lookups have succeeded.
            return new FragmentAutocadLogInBinding((ConstraintLayout) rootView, buttonLogIn, image,
                    title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
